/*
 * Declares the typed view fields of the item_congratulations layout for the data binding library,
 * together with the static entry points that create instances. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind with that id. The library then picks the concrete subclass,
 * ItemCongratulationsBindingImpl, which supplies the views to the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so those callers never
 * handle the component themselves.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.R;

public abstract class ItemCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final CardView clImage;

  @NonNull
  public final CardView clImage2;

  @NonNull
  public final ConstraintLayout fullCard;

  @NonNull
  public final AppCompatImageView imgHeart;

  @NonNull
  public final AppCompatImageView imgMatchedUser;

  @NonNull
  public final AppCompatImageView imgUserProfile;

  /**
   * This is a nested binding for the included layout_button layout, not a view; its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutButtonBinding incSend;

  @NonNull
  public final AppCompatTextView txtCongratulations;

  @NonNull
  public final AppCompatTextView txtMutualSympathy;

  /**
   * Only subclasses call this constructor; _localFieldCount is the number of observable fields the
   * subclass tracks, and it is passed on to ViewDataBinding.
   */
  protected ItemCongratulationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView backButton, @NonNull AppCompatImageView backgroundImage,
      @NonNull CardView clImage, @NonNull CardView clImage2,
      @NonNull ConstraintLayout fullCard, @NonNull AppCompatImageView imgHeart,
      @NonNull AppCompatImageView imgMatchedUser, @NonNull AppCompatImageView imgUserProfile,
      @NonNull LayoutButtonBinding incSend, @NonNull AppCompatTextView txtCongratulations,
      @NonNull AppCompatTextView txtMutualSympathy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.clImage = clImage;
    this.clImage2 = clImage2;
    this.fullCard = fullCard;
    this.imgHeart = imgHeart;
    this.imgMatchedUser = imgMatchedUser;
    this.imgUserProfile = imgUserProfile;
    this.incSend = incSend;
    this.txtCongratulations = txtCongratulations;
    this.txtMutualSympathy = txtMutualSympathy;
  }

  @NonNull
  public static ItemCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This path uses the default binding component and forwards the parent and attach flag
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static ItemCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to item_congratulations; the returned object's runtime class is
    // the subclass the library maps to that layout.
    return ViewDataBinding.<ItemCongratulationsBinding>inflateInternal(inflater, R.layout.item_congratulations, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // This path uses no parent and no attachment, via the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static ItemCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCongratulationsBinding>inflateInternal(inflater, R.layout.item_congratulations, null, false, component);
  }

  /**
   * Binds an already inflated tree; the view should come from item_congratulations, since the
   * lookup is keyed by that layout id.
   */
  public static ItemCongratulationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  public static ItemCongratulationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base class's bind to this layout's
    // type.
    return (ItemCongratulationsBinding)bind(component, view, R.layout.item_congratulations);
  }
}
