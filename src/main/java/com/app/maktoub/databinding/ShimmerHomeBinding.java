/*
 * Maps the shimmer_home layout, whose top view is a CardView, to typed fields for a frame, an
 * image card, a picture and two text views. inflate produces the detached tree and passes it to
 * bind. bind finds each child in turn and either returns a filled instance or throws naming the
 * first absent view. getRoot hands back the same CardView that bind received.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ShimmerHomeBinding implements ViewBinding {
    /**
     * The layout's top view is a CardView, so getRoot returns that type and bind casts the root to
     * it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout clFrame;

    @NonNull
    public final CardView clImage;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTitle;

    private ShimmerHomeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clFrame,
            @NonNull CardView clImage, @NonNull ImageView imgPicture, @NonNull TextView tvLocation,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clFrame = clFrame;
        this.clImage = clImage;
        this.imgPicture = imgPicture;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps bind working on the layout's
        // own root. Letting the inflater attach would return the parent instead of the root.
        View root = inflater.inflate(R.layout.shimmer_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order is clFrame, clImage, imgPicture, tvLocation, tvTitle. The first null leaves id at
        // that child's id, so the exception names exactly one view even when several are missing.
        missingId: {
            id = R.id.clFrame;
            ConstraintLayout clFrame = ViewBindings.findChildViewById(rootView, id);
            if (clFrame == null) {
                break missingId;
            }

            id = 2131296553;
            CardView clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            id = 2131296875;
            ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = 2131297428;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = 2131297468;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five children were found. The cast requires the root to be a CardView, otherwise
            // a ClassCastException is thrown here.
            return new ShimmerHomeBinding((CardView) rootView, clFrame, clImage, imgPicture,
                    tvLocation, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
