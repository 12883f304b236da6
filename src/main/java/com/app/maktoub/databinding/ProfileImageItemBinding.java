/*
 * Gives typed access to the views of the profile_image_item layout. Each inflate overload builds
 * the view tree and hands it to bind. bind looks up every required child, throws if one is absent,
 * and otherwise stores the views in final fields that callers read afterwards.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ProfileImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icPlay;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout mainLayout;

    private ProfileImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icPlay,
            @NonNull ImageView imageView, @NonNull ConstraintLayout mainLayout) {
        this.rootView = rootView;
        this.icPlay = icPlay;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching is done by addView when asked, and that needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileImageItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first lookup that returns null breaks out with id still set to that view's id. If
        // icPlay is found but imageView is not, the message names imageView.
        missingId: {
            id = R.id.icPlay;
            ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }

            id = 2131296822;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // mainLayout is the root itself, cast rather than looked up, so it never takes the
            // missing-view path. A root that is not a ConstraintLayout throws ClassCastException
            // here instead.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            return new ProfileImageItemBinding((ConstraintLayout) rootView, icPlay, imageView,
                    mainLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
