/*
 * Binds the view_holder_no_data layout, exposing a GifImageView from the pl.droidsonroids.gif
 * library and a title text view under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind. bind requires both children and reports the first one missing by resource name,
 * otherwise it returns a binding with fixed references.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewHolderNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GifImageView errorImageView;

    @NonNull
    public final AppCompatTextView tvErrorTitle;

    private ViewHolderNoDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull GifImageView errorImageView, @NonNull AppCompatTextView tvErrorTitle) {
        this.rootView = rootView;
        this.errorImageView = errorImageView;
        this.tvErrorTitle = tvErrorTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView. The inflater itself never
        // attaches, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.view_holder_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderNoDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // errorImageView is checked first, so if both children are absent the exception names
        // errorImageView. The child must be a GifImageView for the assignment to hold.
        missingId: {
            id = R.id.errorImageView;
            GifImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
            if (errorImageView == null) {
                break missingId;
            }

            id = R.id.tvErrorTitle;
            AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ViewHolderNoDataBinding((ConstraintLayout) rootView, errorImageView,
                    tvErrorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
