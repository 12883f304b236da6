/*
 * Gives typed access to the adapter_blocked_user_item layout: a ConstraintLayout root containing a
 * card, an unblock icon, a circular photo, a nested profile layout, a name text and a tick icon.
 * inflate hands the root to bind, which looks up all six children by id in a fixed order. When
 * every view is found, it builds the binding; otherwise it throws naming the first absent one.
 * Unlike the root, the profile ConstraintLayout is a separate child view reached by its own id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterBlockedUserItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvView;

    @NonNull
    public final AppCompatImageView imgUnBlockUser;

    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final ConstraintLayout profile;

    @NonNull
    public final TextView textViewNAme;

    @NonNull
    public final AppCompatImageView tickMark;

    /**
     * Private, so each instance comes from bind with all six children already found.
     */
    private AdapterBlockedUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvView, @NonNull AppCompatImageView imgUnBlockUser,
            @NonNull CircleImageView ivPhoto, @NonNull ConstraintLayout profile,
            @NonNull TextView textViewNAme, @NonNull AppCompatImageView tickMark) {
        this.rootView = rootView;
        this.cvView = cvView;
        this.imgUnBlockUser = imgUnBlockUser;
        this.ivPhoto = ivPhoto;
        this.profile = profile;
        this.textViewNAme = textViewNAme;
        this.tickMark = tickMark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root for bind; parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.adapter_blocked_user_item, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBlockedUserItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id tracks the current lookup so a break leaves it on the missing view; e.g. if
            // cvView and imgUnBlockUser are found but iv_photo is not, the error names
            // R.id.iv_photo.
            id = R.id.cvView;
            CardView cvView = ViewBindings.findChildViewById(rootView, id);
            if (cvView == null) {
                break missingId;
            }

            id = R.id.imgUnBlockUser;
            AppCompatImageView imgUnBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUnBlockUser == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // profile is searched for like any other child, so it must sit below the root; an id
            // on the root layout alone would not be found here.
            id = R.id.profile;
            ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.textViewNAme;
            TextView textViewNAme = ViewBindings.findChildViewById(rootView, id);
            if (textViewNAme == null) {
                break missingId;
            }

            id = R.id.tickMark;
            AppCompatImageView tickMark = ViewBindings.findChildViewById(rootView, id);
            if (tickMark == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; it only runs once all six lookups have
            // succeeded.
            return new AdapterBlockedUserItemBinding((ConstraintLayout) rootView, cvView,
                    imgUnBlockUser, ivPhoto, profile, textViewNAme, tickMark);
        }
        // Only a break leads here; the name of the id held in id becomes part of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
