package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

/**
 * Declares the views of R.layout.fragment_home that HomeFragment reaches through its binding.
 * FragmentHomeBindingImpl fills these fields, and instances come only through inflate or bind.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnimation;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final SwipeFlingAdapterView frame;

  @NonNull
  public final AppCompatImageView imgAnimation;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final AppCompatImageView imgInterested;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final AppCompatImageView imgSubscription;

  @NonNull
  public final AppCompatImageView imgUndo;

  @NonNull
  public final AppCompatImageView imgUserProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clAnimation, @NonNull CardView clImage,
      @NonNull SwipeFlingAdapterView frame, @NonNull AppCompatImageView imgAnimation,
      @NonNull AppCompatImageView imgCancel, @NonNull AppCompatImageView imgFav,
      @NonNull AppCompatImageView imgInterested, @NonNull AppCompatImageView imgNotification,
      @NonNull AppCompatImageView imgSubscription, @NonNull AppCompatImageView imgUndo,
      @NonNull AppCompatImageView imgUserProfile, @NonNull ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnimation = clAnimation;
    this.clImage = clImage;
    this.frame = frame;
    this.imgAnimation = imgAnimation;
    this.imgCancel = imgCancel;
    this.imgFav = imgFav;
    this.imgInterested = imgInterested;
    this.imgNotification = imgNotification;
    this.imgSubscription = imgSubscription;
    this.imgUndo = imgUndo;
    this.imgUserProfile = imgUserProfile;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, as HomeFragment does; the fragment attaches root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
