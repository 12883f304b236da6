/*
 * Binds the shimmer_interested layout, giving typed access to two LinearLayouts and two
 * AppCompatTextViews under a ConstraintLayout root. Inflation always goes through bind. bind
 * checks each child in a fixed sequence and throws a NullPointerException carrying the resource
 * name of the first one missing. The resulting fields are final, so a binding stays tied to the
 * tree it was built from.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ShimmerInterestedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final AppCompatTextView tvChild;

    @NonNull
    public final AppCompatTextView tvHeader;

    private ShimmerInterestedBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layout1, @NonNull LinearLayout topLayout,
            @NonNull AppCompatTextView tvChild, @NonNull AppCompatTextView tvHeader) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.topLayout = topLayout;
        this.tvChild = tvChild;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerInterestedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is created detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerInterestedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here. It is added to only when attachToParent
        // is true, and then it must be non-null.
        View root = inflater.inflate(R.layout.shimmer_interested, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerInterestedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run layout1, top_layout, tv_child, tv_header. If layout1 and top_layout exist but
        // tv_child does not, id holds tv_child's id at the break and tv_header is not examined.
        missingId: {
            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_child;
            AppCompatTextView tvChild = ViewBindings.findChildViewById(rootView, id);
            if (tvChild == null) {
                break missingId;
            }

            id = R.id.tv_header;
            AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            return new ShimmerInterestedBinding((ConstraintLayout) rootView, layout1, topLayout,
                    tvChild, tvHeader);
        }
        // Converts the failing id to its resource name for the exception text. This runs only
        // after a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
