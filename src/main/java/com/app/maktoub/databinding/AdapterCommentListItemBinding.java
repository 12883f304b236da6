/*
 * Gives typed access to the adapter_comment_list_item layout, a RelativeLayout row for one
 * comment. The row holds the commenter's circular photo, name, comment text and time, plus a
 * reaction button, a reaction icon and a total-reaction count inside two LinearLayouts. Both
 * inflate overloads end in bind, which looks up all nine children by id in a fixed order. It
 * returns an immutable binding only when each child is found, and otherwise throws naming the
 * first missing id. getRoot returns the RelativeLayout passed to bind.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterCommentListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView btnReaction;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final AppCompatImageView imgCommentReaction;

    @NonNull
    public final CircleImageView imgUser;

    @NonNull
    public final LinearLayout reactionLayout;

    @NonNull
    public final TextView tvCommentTime;

    @NonNull
    public final TextView tvTotalReaction;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPersonComment;

    /**
     * Private, so bind is the only way to obtain an instance, and it calls this only after all
     * nine lookups succeed.
     */
    private AdapterCommentListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView btnReaction, @NonNull LinearLayout commentLayout,
            @NonNull AppCompatImageView imgCommentReaction, @NonNull CircleImageView imgUser,
            @NonNull LinearLayout reactionLayout, @NonNull TextView tvCommentTime,
            @NonNull TextView tvTotalReaction, @NonNull TextView txtName,
            @NonNull TextView txtPersonComment) {
        this.rootView = rootView;
        this.btnReaction = btnReaction;
        this.commentLayout = commentLayout;
        this.imgCommentReaction = imgCommentReaction;
        this.imgUser = imgUser;
        this.reactionLayout = reactionLayout;
        this.tvCommentTime = tvCommentTime;
        this.tvTotalReaction = tvTotalReaction;
        this.txtName = txtName;
        this.txtPersonComment = txtPersonComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, leaving the caller to add the row to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root bind needs, while parent, if
        // given, supplies the row's layout params.
        View root = inflater.inflate(R.layout.adapter_comment_list_item, parent, false);
        // A true attachToParent requires parent to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommentListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so a break leaves it on the view that failed; e.g. if
            // the first four views exist but reactionLayout does not, the message names
            // R.id.reactionLayout.
            id = R.id.btnReaction;
            AppCompatImageView btnReaction = ViewBindings.findChildViewById(rootView, id);
            if (btnReaction == null) {
                break missingId;
            }

            id = R.id.commentLayout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.imgCommentReaction;
            AppCompatImageView imgCommentReaction = ViewBindings.findChildViewById(rootView, id);
            if (imgCommentReaction == null) {
                break missingId;
            }

            id = R.id.imgUser;
            CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
            if (imgUser == null) {
                break missingId;
            }

            // reactionLayout and commentLayout are found like any other child, so both must be
            // descendants of the root, not the root itself.
            id = R.id.reactionLayout;
            LinearLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (reactionLayout == null) {
                break missingId;
            }

            id = R.id.tvCommentTime;
            TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tvTotalReaction;
            TextView tvTotalReaction = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalReaction == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPersonComment;
            TextView txtPersonComment = ViewBindings.findChildViewById(rootView, id);
            if (txtPersonComment == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, so a layout with another root type throws
            // ClassCastException even when all nine children exist.
            return new AdapterCommentListItemBinding((RelativeLayout) rootView, btnReaction,
                    commentLayout, imgCommentReaction, imgUser, reactionLayout, tvCommentTime,
                    tvTotalReaction, txtName, txtPersonComment);
        }
        // Only reached through a break; the resource name of the id left in id is put into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
