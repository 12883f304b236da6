/*
 * Binds the view_holder_no_internet layout: an ImageView and two AppCompatTextViews under a
 * ConstraintLayout root. inflate creates a detached tree, optionally adds it to a parent, and
 * passes it to bind. bind finds the three children in order, stops at the first that is absent,
 * and throws a NullPointerException with its resource name. Otherwise it returns an instance whose
 * fields keep those views for the binding's lifetime.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ViewHolderNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView errorImageView;

    @NonNull
    public final AppCompatTextView tvErrorMessage;

    @NonNull
    public final AppCompatTextView tvErrorTitle;

    private ViewHolderNoInternetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView errorImageView, @NonNull AppCompatTextView tvErrorMessage,
            @NonNull AppCompatTextView tvErrorTitle) {
        this.rootView = rootView;
        this.errorImageView = errorImageView;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without layout params resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that root stays the layout's own top view. addView
        // attaches it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_holder_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderNoInternetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run errorImageView, tvErrorMessage, tvErrorTitle. If the image and message
        // resolve but the title does not, id holds tvErrorTitle's id when the block is left.
        missingId: {
            id = R.id.errorImageView;
            ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            id = R.id.tvErrorTitle;
            AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            // Runs only when all three children were found. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ViewHolderNoInternetBinding((ConstraintLayout) rootView, errorImageView,
                    tvErrorMessage, tvErrorTitle);
        }
        // Resolves the recorded id to its resource name so the thrown message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
