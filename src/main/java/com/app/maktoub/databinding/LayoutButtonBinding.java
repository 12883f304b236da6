package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.R;

/**
 * Data-binding form of layout_button, the shared submit button. It is included by many screens;
 * the view-binding classes reach it through bind(View) on the include's root, which must carry the
 * tag "layout/layout_button_0".
 */
public abstract class LayoutButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  protected LayoutButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonBinding>inflateInternal(inflater, R.layout.layout_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonBinding>inflateInternal(inflater, R.layout.layout_button, null, false, component);
  }

  public static LayoutButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view is the root of an inflated or included layout_button; the layout id picks this
    // binding through the mapper.
    return (LayoutButtonBinding)bind(component, view, R.layout.layout_button);
  }
}
