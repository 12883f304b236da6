/*
 * Declares the data-binding holder for layout_button_answer, which exposes a single btnSubmit
 * button. The static inflate and bind methods route through ViewDataBinding, which picks the
 * concrete implementation class for the layout. Overloads without a component argument use
 * DataBindingUtil's default component, and the deprecated overloads let the caller pass one
 * explicitly.
 */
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

public abstract class LayoutButtonAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the implementation supplies 0, as it
   * observes no fields.
   */
  protected LayoutButtonAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static LayoutButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the view-binding classes, attachToParent is forwarded to inflateInternal rather than
    // being handled with addView here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutButtonAnswerBinding>inflateInternal(inflater, R.layout.layout_button_answer, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static LayoutButtonAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach flag mean the root receives no container layout params and is
    // attached nowhere.
    return ViewDataBinding.<LayoutButtonAnswerBinding>inflateInternal(inflater, R.layout.layout_button_answer, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutButtonAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonAnswerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The static ViewDataBinding bind looks up the binding registered for this layout id, so the
    // cast holds only when the view was inflated from layout_button_answer.
    return (LayoutButtonAnswerBinding)bind(bindingComponent, view, R.layout.layout_button_answer);
  }
}
