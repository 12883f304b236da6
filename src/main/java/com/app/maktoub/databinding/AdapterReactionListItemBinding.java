/*
 * Binds the adapter_reaction_list_item layout to typed fields for one reaction entry: a reaction
 * icon, the user's round image and the user's name. The inflate methods inflate the row and pass
 * it to bind, which looks up the three children in order. bind returns an instance only when every
 * child is found and otherwise throws with the missing resource name.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class AdapterReactionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed AppCompatImageView, so the layout's imgCommentReaction view must be that
   * type or a subclass.
   */
  @NonNull
  public final AppCompatImageView imgCommentReaction;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView txtName;

  private AdapterReactionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCommentReaction, @NonNull CircleImageView imgUser,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgCommentReaction = imgCommentReaction;
    this.imgUser = imgUser;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent contribute layout params without adding
    // the view. addView follows only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_reaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReactionListItemBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one ends in the exception below.
    int id;
    // After a break, id still holds the ID of the lookup that found nothing. For example, a
    // missing txtName leaves id equal to R.id.txtName.
    missingId: {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterReactionListItemBinding((ConstraintLayout) rootView, imgCommentReaction,
          imgUser, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
