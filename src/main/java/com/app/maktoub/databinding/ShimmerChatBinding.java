/*
 * Binds the shimmer_chat layout to typed fields for its six child views. inflate creates the tree
 * without attaching it and passes it to bind. bind resolves the children in a fixed order, stops
 * at the first absent one and reports it by resource name. Otherwise it builds an instance whose
 * fields are final and are not looked up again.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShimmerChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatDialog;

    @NonNull
    public final CardView cvView;

    @NonNull
    public final TextView date;

    @NonNull
    public final CircleImageView ivPhoto;

    @NonNull
    public final ConstraintLayout profile;

    @NonNull
    public final TextView textViewNAme;

    private ShimmerChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatDialog,
            @NonNull CardView cvView, @NonNull TextView date, @NonNull CircleImageView ivPhoto,
            @NonNull ConstraintLayout profile, @NonNull TextView textViewNAme) {
        this.rootView = rootView;
        this.chatDialog = chatDialog;
        this.cvView = cvView;
        this.date = date;
        this.ivPhoto = ivPhoto;
        this.profile = profile;
        this.textViewNAme = textViewNAme;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout params have no container to be
        // resolved against. Use the three-argument overload when the view will be placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind runs on the new root whether or not it is
        // added. addView then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.shimmer_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerChatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Checks run chatDialog, cvView, date, ivPhoto, profile, textViewNAme. The first null
        // breaks out with id holding that view's id. So if the first three resolve and ivPhoto
        // does not, only ivPhoto is reported, even if later views are also missing.
        missingId: {
            id = 2131296525;
            TextView chatDialog = ViewBindings.findChildViewById(rootView, id);
            if (chatDialog == null) {
                break missingId;
            }

            id = 2131296631;
            CardView cvView = ViewBindings.findChildViewById(rootView, id);
            if (cvView == null) {
                break missingId;
            }

            id = 2131296636;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = 2131296933;
            CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.profile;
            ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = 2131297348;
            TextView textViewNAme = ViewBindings.findChildViewById(rootView, id);
            if (textViewNAme == null) {
                break missingId;
            }

            return new ShimmerChatBinding((ConstraintLayout) rootView, chatDialog, cvView, date,
                    ivPhoto, profile, textViewNAme);
        }
        // getResourceName turns the recorded integer id into its package:type/name form, so the
        // NullPointerException message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
