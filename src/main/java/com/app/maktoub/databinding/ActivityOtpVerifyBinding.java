/*
 * Declares the fields for the views of the activity_otp_verify layout under the data binding
 * framework, leaving view mapping and change tracking to a concrete subclass such as
 * ActivityOtpVerifyBindingImpl. Every static inflate and bind form passes
 * R.layout.activity_otp_verify to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.maktoub.R;

public abstract class ActivityOtpVerifyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatEditText editText2;

    @NonNull
    public final AppCompatEditText editText3;

    @NonNull
    public final AppCompatEditText editText4;

    @NonNull
    public final AppCompatEditText editText5;

    @NonNull
    public final AppCompatEditText editText6;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgInfo;

    /**
     * The included button layout is exposed as its own binding, so its views are reached through
     * this field rather than directly.
     */
    @NonNull
    public final LayoutButtonBinding incVerifyNow;

    @NonNull
    public final ConstraintLayout lnr;

    @NonNull
    public final AppCompatTextView tvIf;

    @NonNull
    public final TextView txt;

    @NonNull
    public final AppCompatTextView txtResend;

    @NonNull
    public final AppCompatTextView txtTimer;

    @NonNull
    public final AppCompatTextView txtVerifyNumber;

    /**
     * _localFieldCount goes to the base class, which sizes its table of observed fields from it;
     * ActivityOtpVerifyBindingImpl passes 1, for the included button binding.
     */
    protected ActivityOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText editText, AppCompatEditText editText2, AppCompatEditText editText3,
            AppCompatEditText editText4, AppCompatEditText editText5, AppCompatEditText editText6,
            AppCompatImageView imgBack, AppCompatImageView imgInfo, LayoutButtonBinding incVerifyNow,
            ConstraintLayout lnr, AppCompatTextView tvIf, TextView txt, AppCompatTextView txtResend,
            AppCompatTextView txtTimer, AppCompatTextView txtVerifyNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.imgBack = imgBack;
        this.imgInfo = imgInfo;
        this.incVerifyNow = incVerifyNow;
        this.lnr = lnr;
        this.tvIf = tvIf;
        this.txt = txt;
        this.txtResend = txtResend;
        this.txtTimer = txtTimer;
        this.txtVerifyNumber = txtVerifyNumber;
    }

    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The framework chooses the concrete binding class from the layout id passed here, and
        // attachToRoot is applied during inflation.
        return ViewDataBinding.<ActivityOtpVerifyBinding>inflateInternal(inflater, R.layout.activity_otp_verify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the root's XML layout params are not applied against
        // any container.
        return ViewDataBinding.<ActivityOtpVerifyBinding>inflateInternal(inflater, R.layout.activity_otp_verify, null, false, component);
    }

    public static ActivityOtpVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the framework returning the binding registered for
        // R.layout.activity_otp_verify for this view.
        return (ActivityOtpVerifyBinding)bind(component, view, R.layout.activity_otp_verify);
    }
}
