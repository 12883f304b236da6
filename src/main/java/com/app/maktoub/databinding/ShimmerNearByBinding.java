/*
 * Binds the shimmer_near_by layout to two required LinearLayout children under a ConstraintLayout
 * root. inflate creates the detached tree and calls bind. bind finds layout1, then layout2, and
 * throws naming the first one missing. Otherwise it returns an instance holding both views and the
 * root.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ShimmerNearByBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    private ShimmerNearByBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layout1, @NonNull LinearLayout layout2) {
        this.rootView = rootView;
        this.layout1 = layout1;
        this.layout2 = layout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerNearByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerNearByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only by the explicit addView below. This lets bind always receive
        // the inflated root itself, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.shimmer_near_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerNearByBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // layout1 is checked before layout2, so when both are missing the exception names layout1
        // only.
        missingId: {
            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout top view, otherwise this throws
            // ClassCastException.
            return new ShimmerNearByBinding((ConstraintLayout) rootView, layout1, layout2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
