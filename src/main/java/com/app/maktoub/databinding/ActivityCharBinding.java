/*
 * Binds the activity_char layout to seventeen public fields. Sixteen of them are found by id: an
 * emoji-capable edit text, nine AppCompatImageViews, one CircleImageView, a RecyclerView, a text
 * view, a plain view and two nested ConstraintLayouts. The seventeenth, the public rootView, is
 * not looked up at all: bind fills it with the layout root itself, the same object that getRoot
 * returns through the private rootView_. As with the other bindings, both inflate overloads end in
 * bind, which throws naming the first absent id.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class ActivityCharBinding implements ViewBinding {
  /**
   * Backs getRoot. Its trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final EmojiconEditText edtText;

  @NonNull
  public final ConstraintLayout headerTitle;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgGallery;

  @NonNull
  public final AppCompatImageView imgPhoneCall;

  @NonNull
  public final AppCompatImageView imgProfileVerified;

  @NonNull
  public final AppCompatImageView imgQuestion;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSmily;

  @NonNull
  public final AppCompatImageView imgThreeDot;

  @NonNull
  public final CircleImageView imgUserProfile;

  @NonNull
  public final AppCompatImageView imgVideoCall;

  @NonNull
  public final RecyclerView rcyMessageBullet;

  /**
   * Not found by id: bind passes the same root it passes as rootView_, so this field and getRoot()
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtVisible;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewText;

  /**
   * rootView_ and rootView receive the same object from bind; the argument order must match the
   * call there, since many parameters share the AppCompatImageView type.
   */
  private ActivityCharBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clView, @NonNull EmojiconEditText edtText,
      @NonNull ConstraintLayout headerTitle, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgGallery, @NonNull AppCompatImageView imgPhoneCall,
      @NonNull AppCompatImageView imgProfileVerified, @NonNull AppCompatImageView imgQuestion,
      @NonNull AppCompatImageView imgSend, @NonNull AppCompatImageView imgSmily,
      @NonNull AppCompatImageView imgThreeDot, @NonNull CircleImageView imgUserProfile,
      @NonNull AppCompatImageView imgVideoCall, @NonNull RecyclerView rcyMessageBullet,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView txtVisible,
      @NonNull View viewText) {
    this.rootView_ = rootView_;
    this.clView = clView;
    this.edtText = edtText;
    this.headerTitle = headerTitle;
    this.imgBack = imgBack;
    this.imgGallery = imgGallery;
    this.imgPhoneCall = imgPhoneCall;
    this.imgProfileVerified = imgProfileVerified;
    this.imgQuestion = imgQuestion;
    this.imgSend = imgSend;
    this.imgSmily = imgSmily;
    this.imgThreeDot = imgThreeDot;
    this.imgUserProfile = imgUserProfile;
    this.imgVideoCall = imgVideoCall;
    this.rcyMessageBullet = rcyMessageBullet;
    this.rootView = rootView;
    this.txtVisible = txtVisible;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCharBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Sixteen lookups run in the order written, from clView to viewText, and only the first absent
    // one is named.
    missingId: {
      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.edtText;
      EmojiconEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.header_title;
      ConstraintLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      AppCompatImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgPhoneCall;
      AppCompatImageView imgPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneCall == null) {
        break missingId;
      }

      id = R.id.imgProfileVerified;
      AppCompatImageView imgProfileVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileVerified == null) {
        break missingId;
      }

      id = R.id.imgQuestion;
      AppCompatImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.imgSend;
      AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.imgSmily;
      AppCompatImageView imgSmily = ViewBindings.findChildViewById(rootView, id);
      if (imgSmily == null) {
        break missingId;
      }

      id = R.id.imgThreeDot;
      AppCompatImageView imgThreeDot = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeDot == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      CircleImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.imgVideoCall;
      AppCompatImageView imgVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCall == null) {
        break missingId;
      }

      id = R.id.rcy_MessageBullet;
      RecyclerView rcyMessageBullet = ViewBindings.findChildViewById(rootView, id);
      if (rcyMessageBullet == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, before txt_Visible and viewText are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txt_Visible;
      AppCompatTextView txtVisible = ViewBindings.findChildViewById(rootView, id);
      if (txtVisible == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Repeats the cast already done for rootLayout on the same object, so both root arguments
      // are one view.
      return new ActivityCharBinding((ConstraintLayout) rootView, clView, edtText, headerTitle, imgBack,
          imgGallery, imgPhoneCall, imgProfileVerified, imgQuestion, imgSend, imgSmily, imgThreeDot,
          imgUserProfile, imgVideoCall, rcyMessageBullet, rootLayout, txtVisible, viewText);
    }
    // If imgSmily is absent, the break happens with id equal to R.id.imgSmily, so the message
    // names imgSmily even if later views such as viewText are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
