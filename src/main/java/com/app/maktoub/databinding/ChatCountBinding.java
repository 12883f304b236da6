/*
 * Declares the data binding type for the chat_count layout, exposing one image view field and
 * static factories. Each factory resolves the binding component, then delegates to
 * ViewDataBinding's inflateInternal or bind together with R.layout.chat_count. Those calls return
 * a concrete subclass of this abstract type.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.R;

public abstract class ChatCountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnSubmit;

  /**
   * The constructor is protected because only a concrete subclass calls it. _localFieldCount is
   * passed to the ViewDataBinding constructor unchanged.
   */
  protected ChatCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static ChatCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component, so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_count with the given root and attach flag, and
    // returns the binding typed as ChatCountBinding.
    return ViewDataBinding.<ChatCountBinding>inflateInternal(inflater, R.layout.chat_count, root, attachToRoot, component);
  }

  @NonNull
  public static ChatCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant always inflates without a parent and without attaching.
    return ViewDataBinding.<ChatCountBinding>inflateInternal(inflater, R.layout.chat_count, null, false, component);
  }

  public static ChatCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatCountBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind with the component, view and layout ID, then casts
    // the result to ChatCountBinding.
    return (ChatCountBinding)bind(component, view, R.layout.chat_count);
  }
}
