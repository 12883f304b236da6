/*
 * Binds the adapter_other_comment_item layout to typed fields for a comment row: the commenter's
 * round image and name, the comment text, a reaction button, a total-reaction label and two linear
 * containers. The inflate overloads inflate the row and all route through bind. bind looks up the
 * seven children in a fixed order and throws on the first one that is absent. The instance exposes
 * the views, and only getRoot returns the RelativeLayout root.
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

/**
 * Instances come only from bind through the private constructor. All fields are final.
 */
public final class AdapterOtherCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is declared as an AppCompatImageView. It holds the view, and the binding attaches no
   * click handling to it.
   */
  @NonNull
  public final AppCompatImageView btnReaction;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * llLayout and reactionLayout are both LinearLayouts found by separate IDs, so the layout must
   * contain both.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout reactionLayout;

  @NonNull
  public final TextView tvTotalReaction;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPersonComment;

  private AdapterOtherCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnReaction, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout reactionLayout,
      @NonNull TextView tvTotalReaction, @NonNull TextView txtName,
      @NonNull TextView txtPersonComment) {
    this.rootView = rootView;
    this.btnReaction = btnReaction;
    this.imgUser = imgUser;
    this.llLayout = llLayout;
    this.reactionLayout = reactionLayout;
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
  public static AdapterOtherCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOtherCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, which keeps the parent's layout params while leaving the
    // decision to attach to attachToParent and the addView below. A true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.adapter_other_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOtherCommentItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // A break leaves id holding the ID just searched. For example, if tvTotalReaction is missing,
    // the first four lookups succeed, id becomes R.id.tvTotalReaction, and the block exits there.
    missingId: {
      id = R.id.btnReaction;
      AppCompatImageView btnReaction = ViewBindings.findChildViewById(rootView, id);
      if (btnReaction == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.reactionLayout;
      LinearLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new AdapterOtherCommentItemBinding((RelativeLayout) rootView, btnReaction, imgUser,
          llLayout, reactionLayout, tvTotalReaction, txtName, txtPersonComment);
    }
    // getResourceName turns the int id into a readable resource name. It runs only on the failure
    // path, after the labeled block ends without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
