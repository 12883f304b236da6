/*
 * Holds typed references to the views of the item_forum_general layout, so callers reach its
 * twenty child views without looking each one up again. Callers get an instance from inflate,
 * which builds the layout and hands the root to bind, or from bind directly when they already have
 * an inflated root. bind looks up every child id in a fixed order and builds the object only once
 * all twenty are found; otherwise it throws, naming the first id it could not find. Every field is
 * final and is set once in the private constructor, so a binding always matches the one root it
 * was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ItemForumGeneralBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so the ViewBinding contract hands it back typed
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnComment;

  @NonNull
  public final ConstraintLayout btnLike;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgCoverPhoto;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgReact;

  @NonNull
  public final AppCompatImageView imgReaction;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final ConstraintLayout reactionLayout;

  @NonNull
  public final ConstraintLayout reactions;

  @NonNull
  public final RecyclerView rvOtherComment;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForumTitle;

  @NonNull
  public final TextView tvReact;

  @NonNull
  public final TextView tvTotalReaction;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked every
   * argument for null. The parameter order must match the call in bind, so adding a view means
   * changing both places together.
   */
  private ItemForumGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnComment, @NonNull ConstraintLayout btnLike,
      @NonNull CardView card, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgCoverPhoto, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgReact,
      @NonNull AppCompatImageView imgReaction, @NonNull AppCompatImageView imgTick,
      @NonNull AppCompatImageView imgView, @NonNull ConstraintLayout reactionLayout,
      @NonNull ConstraintLayout reactions, @NonNull RecyclerView rvOtherComment,
      @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvForumTitle,
      @NonNull TextView tvReact, @NonNull TextView tvTotalReaction, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.card = card;
    this.imgComment = imgComment;
    this.imgCoverPhoto = imgCoverPhoto;
    this.imgPhoto = imgPhoto;
    this.imgPlay = imgPlay;
    this.imgReact = imgReact;
    this.imgReaction = imgReaction;
    this.imgTick = imgTick;
    this.imgView = imgView;
    this.reactionLayout = reactionLayout;
    this.reactions = reactions;
    this.rvOtherComment = rvOtherComment;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvForumTitle = tvForumTitle;
    this.tvReact = tvReact;
    this.tvTotalReaction = tvTotalReaction;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root that bind received, typed narrower than View because bind casts it to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemForumGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false and the root is attached by hand afterwards. The parent
   * therefore only supplies layout parameters during inflation, and the root joins it only when
   * attachToParent is true. For example, an adapter that passes its RecyclerView with false gets a
   * root sized for that list but left detached.
   */
  @NonNull
  public static ItemForumGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forum_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a child is missing, the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Each id is looked up in declaration order, and id is set before each lookup so that after a
   * break it still holds the id that failed. For example, if btnComment and btnLike are found but
   * card is not, id is R.id.card when the block is left.
   */
  @NonNull
  public static ItemForumGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnComment;
      // The lookup searches only the root's children and their descendants, and returns null if
      // the root is not a ViewGroup, so the root's own id never matches here.
      ConstraintLayout btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ConstraintLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.imgComment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgCoverPhoto;
      AppCompatImageView imgCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverPhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgReact;
      AppCompatImageView imgReact = ViewBindings.findChildViewById(rootView, id);
      if (imgReact == null) {
        break missingId;
      }

      id = R.id.imgReaction;
      AppCompatImageView imgReaction = ViewBindings.findChildViewById(rootView, id);
      if (imgReaction == null) {
        break missingId;
      }

      id = R.id.imgTick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.reactionLayout;
      ConstraintLayout reactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionLayout == null) {
        break missingId;
      }

      id = R.id.reactions;
      ConstraintLayout reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.rvOtherComment;
      RecyclerView rvOtherComment = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherComment == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvForumTitle;
      TextView tvForumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForumTitle == null) {
        break missingId;
      }

      id = R.id.tvReact;
      TextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tvTotalReaction;
      TextView tvTotalReaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReaction == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The ConstraintLayout cast happens here,
      // after the child checks, so a wrong root type whose children are all present fails with
      // ClassCastException rather than the missing-view message.
      return new ItemForumGeneralBinding((ConstraintLayout) rootView, btnComment, btnLike, card,
          imgComment, imgCoverPhoto, imgPhoto, imgPlay, imgReact, imgReaction, imgTick, imgView,
          reactionLayout, reactions, rvOtherComment, tvCategory, tvDate, tvForumTitle, tvReact,
          tvTotalReaction, tvUserName);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/card, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries this failure, so callers that catch layout mismatches must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
