/*
 * Binds the activity_filter_forum layout to typed fields: a toolbar with a back image, header and
 * reset text, a RecyclerView and an apply Button. inflate builds the layout and passes its root to
 * bind. bind checks six ids in order and either returns a filled binding or throws, naming the
 * first one missing.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

/**
 * Instances come only from bind, so each public field is non-null. Nothing here sets an adapter or
 * layout manager on rvInterested; the caller supplies them.
 */
public final class ActivityFilterForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvInterested;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView txtHeader;

  private ActivityFilterForumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rvInterested,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.imgBack = imgBack;
    this.rvInterested = rvInterested;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand below, so the return is always the binding;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_filter_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterForumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in field order, and each sets id first, so a break leaves id at the missing
    // view.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvInterested;
      RecyclerView rvInterested = ViewBindings.findChildViewById(rootView, id);
      if (rvInterested == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; toolbar is a separate
      // ConstraintLayout found below it, not the root.
      return new ActivityFilterForumBinding((ConstraintLayout) rootView, btnApply, imgBack,
          rvInterested, toolbar, tvReset, txtHeader);
    }
    // For example, if only tvReset is absent, the first four lookups succeed, txtHeader is never
    // tried, and the message ends with the resource name of tvReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
