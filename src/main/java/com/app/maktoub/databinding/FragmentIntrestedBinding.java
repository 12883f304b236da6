package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.maktoub.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Declares the views of R.layout.fragment_intrested: the tabs and the pager they drive.
 * FragmentIntrestedBindingImpl fills these fields.
 */
public abstract class FragmentIntrestedBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentIntrestedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentIntrestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static FragmentIntrestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntrestedBinding>inflateInternal(inflater, R.layout.fragment_intrested, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntrestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  @NonNull
  public static FragmentIntrestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntrestedBinding>inflateInternal(inflater, R.layout.fragment_intrested, null, false, component);
  }

  public static FragmentIntrestedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This method is deprecated and should not be used.
   */
  @Deprecated
  public static FragmentIntrestedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIntrestedBinding)bind(component, view, R.layout.fragment_intrested);
  }
}
