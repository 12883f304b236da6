/*
 * Binds the views of the activity_profile layout to typed, final fields so callers reach them
 * without repeated id lookups. There are two entry paths: callers either inflate the layout
 * through one of the inflate overloads, or pass an already inflated root to bind. Both paths end
 * in bind, which looks up each child by id in a fixed order, casts the root to ConstraintLayout
 * and hands everything to the private constructor. A missing child stops the lookups at the first
 * gap and throws NullPointerException naming that id, so a returned binding never holds a null
 * view. The included incSubmit view is wrapped in its own LayoutButtonBinding.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.app.maktoub.utils.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Implements ViewBinding by returning the root passed to bind from getRoot; every field is final
 * and assigned once in the constructor, so a binding stays tied to one inflated view tree for its
 * whole lifetime.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot; it is the same object given to bind,
     * cast to ConstraintLayout, so the layout's root element must be a ConstraintLayout or bind
     * fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is filled from the child with the matching R.id; its declared type
     * must agree with the view class in the layout, because the value returned by the id lookup is
     * cast to this type when bind assigns it.
     */
    @NonNull
    public final ConstraintLayout clBlockedUser;

    @NonNull
    public final ConstraintLayout clBoostProfile;

    @NonNull
    public final ConstraintLayout clChangeLanguage;

    @NonNull
    public final ConstraintLayout clChangePassword;

    @NonNull
    public final ConstraintLayout clDeleteAccount;

    @NonNull
    public final ConstraintLayout clFilter;

    @NonNull
    public final ConstraintLayout clMyAccount;

    @NonNull
    public final ConstraintLayout clNotificationSettings;

    @NonNull
    public final ConstraintLayout clPrivacyPolicy;

    @NonNull
    public final ConstraintLayout clProfileVerified;

    @NonNull
    public final ConstraintLayout clReferral;

    @NonNull
    public final ConstraintLayout clReward;

    @NonNull
    public final ConstraintLayout clSubscription;

    @NonNull
    public final ConstraintLayout clTerms;

    /**
     * As with the other fields, a view of some other class under this id makes bind throw
     * ClassCastException on the assignment rather than reporting a missing id.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgBlockUser;

    @NonNull
    public final AppCompatImageView imgBoost;

    @NonNull
    public final AppCompatImageView imgChangePassword;

    @NonNull
    public final AppCompatImageView imgDeleteAccount;

    @NonNull
    public final AppCompatImageView imgFilter;

    @NonNull
    public final AppCompatImageView imgLanguage;

    @NonNull
    public final AppCompatImageView imgNotificationSettings;

    @NonNull
    public final AppCompatImageView imgPrivacyPolicy;

    @NonNull
    public final AppCompatImageView imgPro;

    @NonNull
    public final AppCompatImageView imgProfileVerified;

    @NonNull
    public final AppCompatImageView imgRefer;

    @NonNull
    public final AppCompatImageView imgReferral;

    @NonNull
    public final AppCompatImageView imgSubscription;

    @NonNull
    public final AppCompatImageView imgTerms;

    /**
     * Holds a nested binding rather than a raw View: bind finds the child with R.id.incSubmit and
     * wraps it with LayoutButtonBinding.bind, so views inside the included layout are reached as
     * incSubmit's own fields.
     */
    @NonNull
    public final LayoutButtonBinding incSubmit;

    /**
     * Typed SwitchCompat, so the layout element under this id must be a SwitchCompat or a subclass
     * of it; a platform Switch there would fail the cast in bind.
     */
    @NonNull
    public final SwitchCompat switchNotification;

    /**
     * The plain TextView fields accept any TextView subclass from the layout, including
     * AppCompatTextView, since the cast only requires TextView.
     */
    @NonNull
    public final TextView txtBlockUser;

    @NonNull
    public final TextView txtBoostProfile;

    @NonNull
    public final TextView txtChangePassword;

    @NonNull
    public final TextView txtDeleteAccount;

    @NonNull
    public final TextView txtFilter;

    /**
     * Unlike the other text fields this one is typed AppCompatTextView, so a plain TextView
     * carrying the txtHeader id would fail the cast in bind.
     */
    @NonNull
    public final AppCompatTextView txtHeader;

    @NonNull
    public final TextView txtLanguage;

    @NonNull
    public final TextView txtMyAccount;

    @NonNull
    public final TextView txtNotificationSettings;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final TextView txtProfileVerified;

    @NonNull
    public final TextView txtReferral;

    @NonNull
    public final TextView txtReward;

    @NonNull
    public final TextView txtSubscription;

    @NonNull
    public final TextView txtTerms;

    /**
     * Looked up last in bind, so it is the final id checked before the constructor runs.
     */
    @NonNull
    public final CustomViewPager viewPager;

    private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBlockedUser, @NonNull ConstraintLayout clBoostProfile,
            @NonNull ConstraintLayout clChangeLanguage,
            @NonNull ConstraintLayout clChangePassword,
            @NonNull ConstraintLayout clDeleteAccount, @NonNull ConstraintLayout clFilter,
            @NonNull ConstraintLayout clMyAccount,
            @NonNull ConstraintLayout clNotificationSettings,
            @NonNull ConstraintLayout clPrivacyPolicy,
            @NonNull ConstraintLayout clProfileVerified, @NonNull ConstraintLayout clReferral,
            @NonNull ConstraintLayout clReward, @NonNull ConstraintLayout clSubscription,
            @NonNull ConstraintLayout clTerms, @NonNull DotsIndicator dotsIndicator,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgBlockUser,
            @NonNull AppCompatImageView imgBoost, @NonNull AppCompatImageView imgChangePassword,
            @NonNull AppCompatImageView imgDeleteAccount, @NonNull AppCompatImageView imgFilter,
            @NonNull AppCompatImageView imgLanguage,
            @NonNull AppCompatImageView imgNotificationSettings,
            @NonNull AppCompatImageView imgPrivacyPolicy, @NonNull AppCompatImageView imgPro,
            @NonNull AppCompatImageView imgProfileVerified, @NonNull AppCompatImageView imgRefer,
            @NonNull AppCompatImageView imgReferral, @NonNull AppCompatImageView imgSubscription,
            @NonNull AppCompatImageView imgTerms, @NonNull LayoutButtonBinding incSubmit,
            @NonNull SwitchCompat switchNotification, @NonNull TextView txtBlockUser,
            @NonNull TextView txtBoostProfile, @NonNull TextView txtChangePassword,
            @NonNull TextView txtDeleteAccount, @NonNull TextView txtFilter,
            @NonNull AppCompatTextView txtHeader, @NonNull TextView txtLanguage,
            @NonNull TextView txtMyAccount, @NonNull TextView txtNotificationSettings,
            @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtProfileVerified,
            @NonNull TextView txtReferral, @NonNull TextView txtReward,
            @NonNull TextView txtSubscription, @NonNull TextView txtTerms,
            @NonNull CustomViewPager viewPager) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind, since
        // the constructor never tests its arguments.
        this.rootView = rootView;
        this.clBlockedUser = clBlockedUser;
        this.clBoostProfile = clBoostProfile;
        this.clChangeLanguage = clChangeLanguage;
        this.clChangePassword = clChangePassword;
        this.clDeleteAccount = clDeleteAccount;
        this.clFilter = clFilter;
        this.clMyAccount = clMyAccount;
        this.clNotificationSettings = clNotificationSettings;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clProfileVerified = clProfileVerified;
        this.clReferral = clReferral;
        this.clReward = clReward;
        this.clSubscription = clSubscription;
        this.clTerms = clTerms;
        this.dotsIndicator = dotsIndicator;
        this.imgBack = imgBack;
        this.imgBlockUser = imgBlockUser;
        this.imgBoost = imgBoost;
        this.imgChangePassword = imgChangePassword;
        this.imgDeleteAccount = imgDeleteAccount;
        this.imgFilter = imgFilter;
        this.imgLanguage = imgLanguage;
        this.imgNotificationSettings = imgNotificationSettings;
        this.imgPrivacyPolicy = imgPrivacyPolicy;
        this.imgPro = imgPro;
        this.imgProfileVerified = imgProfileVerified;
        this.imgRefer = imgRefer;
        this.imgReferral = imgReferral;
        this.imgSubscription = imgSubscription;
        this.imgTerms = imgTerms;
        this.incSubmit = incSubmit;
        this.switchNotification = switchNotification;
        this.txtBlockUser = txtBlockUser;
        this.txtBoostProfile = txtBoostProfile;
        this.txtChangePassword = txtChangePassword;
        this.txtDeleteAccount = txtDeleteAccount;
        this.txtFilter = txtFilter;
        this.txtHeader = txtHeader;
        this.txtLanguage = txtLanguage;
        this.txtMyAccount = txtMyAccount;
        this.txtNotificationSettings = txtNotificationSettings;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtProfileVerified = txtProfileVerified;
        this.txtReferral = txtReferral;
        this.txtReward = txtReward;
        this.txtSubscription = txtSubscription;
        this.txtTerms = txtTerms;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root on every call; the ConstraintLayout return type narrows ViewBinding's
     * View, so callers need no cast to use it as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated without layout params from any
        // parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true; the inflater still
        // uses parent to build layout params for the root, and attaching is done by hand on the
        // next lines.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing the root has already been added to
        // parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Works with any view whose tree matches activity_profile, whether inflated here or elsewhere.
     * Lookups use ViewBindings.findChildViewById, which searches the root's descendants rather
     * than the root itself and returns null when nothing carries the id.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing id is reported below.
        int id;
        // The labeled block lets each failed check jump to the error path with a single break,
        // skipping the remaining lookups and the constructor call; id is declared outside the
        // block so it still holds the last looked-up id after the break.
        missingId: {
            // Each step stores the id it is about to search for before searching, and that order
            // is what lets the error path name the right view. Example: if clReward is absent, id
            // holds R.id.clReward when the break fires, and the lookups from clSubscription onward
            // never run.
            id = R.id.clBlockedUser;
            ConstraintLayout clBlockedUser = ViewBindings.findChildViewById(rootView, id);
            if (clBlockedUser == null) {
                break missingId;
            }

            id = R.id.clBoostProfile;
            ConstraintLayout clBoostProfile = ViewBindings.findChildViewById(rootView, id);
            if (clBoostProfile == null) {
                break missingId;
            }

            id = R.id.clChangeLanguage;
            ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clChangeLanguage == null) {
                break missingId;
            }

            id = R.id.clChangePassword;
            ConstraintLayout clChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (clChangePassword == null) {
                break missingId;
            }

            id = R.id.clDeleteAccount;
            ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (clDeleteAccount == null) {
                break missingId;
            }

            id = R.id.clFilter;
            ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
            if (clFilter == null) {
                break missingId;
            }

            id = R.id.clMyAccount;
            ConstraintLayout clMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (clMyAccount == null) {
                break missingId;
            }

            id = R.id.clNotificationSettings;
            ConstraintLayout clNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (clNotificationSettings == null) {
                break missingId;
            }

            id = R.id.clPrivacyPolicy;
            ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (clPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.clProfileVerified;
            ConstraintLayout clProfileVerified = ViewBindings.findChildViewById(rootView, id);
            if (clProfileVerified == null) {
                break missingId;
            }

            id = R.id.clReferral;
            ConstraintLayout clReferral = ViewBindings.findChildViewById(rootView, id);
            if (clReferral == null) {
                break missingId;
            }

            id = R.id.clReward;
            ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
            if (clReward == null) {
                break missingId;
            }

            id = R.id.clSubscription;
            ConstraintLayout clSubscription = ViewBindings.findChildViewById(rootView, id);
            if (clSubscription == null) {
                break missingId;
            }

            id = R.id.clTerms;
            ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
            if (clTerms == null) {
                break missingId;
            }

            // Checks run in field order, so when several ids are missing only the first in this
            // sequence is reported; with both dotsIndicator and txtTerms absent, the message names
            // dotsIndicator.
            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBlockUser;
            AppCompatImageView imgBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (imgBlockUser == null) {
                break missingId;
            }

            id = R.id.imgBoost;
            AppCompatImageView imgBoost = ViewBindings.findChildViewById(rootView, id);
            if (imgBoost == null) {
                break missingId;
            }

            id = R.id.imgChangePassword;
            AppCompatImageView imgChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (imgChangePassword == null) {
                break missingId;
            }

            id = R.id.imgDeleteAccount;
            AppCompatImageView imgDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteAccount == null) {
                break missingId;
            }

            id = R.id.imgFilter;
            AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.imgLanguage;
            AppCompatImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgLanguage == null) {
                break missingId;
            }

            id = R.id.imgNotificationSettings;
            AppCompatImageView imgNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationSettings == null) {
                break missingId;
            }

            id = R.id.imgPrivacyPolicy;
            AppCompatImageView imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (imgPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.imgPro;
            AppCompatImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.imgProfileVerified;
            AppCompatImageView imgProfileVerified = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileVerified == null) {
                break missingId;
            }

            id = R.id.imgRefer;
            AppCompatImageView imgRefer = ViewBindings.findChildViewById(rootView, id);
            if (imgRefer == null) {
                break missingId;
            }

            id = R.id.imgReferral;
            AppCompatImageView imgReferral = ViewBindings.findChildViewById(rootView, id);
            if (imgReferral == null) {
                break missingId;
            }

            id = R.id.imgSubscription;
            AppCompatImageView imgSubscription = ViewBindings.findChildViewById(rootView, id);
            if (imgSubscription == null) {
                break missingId;
            }

            id = R.id.imgTerms;
            AppCompatImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
            if (imgTerms == null) {
                break missingId;
            }

            // The include is found as a plain View and null-checked here like the others; only
            // then is it handed to LayoutButtonBinding.bind.
            id = R.id.incSubmit;
            View incSubmit = ViewBindings.findChildViewById(rootView, id);
            if (incSubmit == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates straight out of this method,
            // bypassing the missingId error path below.
            LayoutButtonBinding binding_incSubmit = LayoutButtonBinding.bind(incSubmit);

            id = R.id.switchNotification;
            SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.txtBlockUser;
            TextView txtBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockUser == null) {
                break missingId;
            }

            id = R.id.txtBoostProfile;
            TextView txtBoostProfile = ViewBindings.findChildViewById(rootView, id);
            if (txtBoostProfile == null) {
                break missingId;
            }

            id = R.id.txtChangePassword;
            TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (txtChangePassword == null) {
                break missingId;
            }

            id = R.id.txtDeleteAccount;
            TextView txtDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtDeleteAccount == null) {
                break missingId;
            }

            id = R.id.txtFilter;
            TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtFilter == null) {
                break missingId;
            }

            // The assignment to AppCompatTextView is where a mismatched view class would throw,
            // before the null check is reached.
            id = R.id.txtHeader;
            AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtLanguage;
            TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
            if (txtLanguage == null) {
                break missingId;
            }

            id = R.id.txtMyAccount;
            TextView txtMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (txtMyAccount == null) {
                break missingId;
            }

            id = R.id.txtNotificationSettings;
            TextView txtNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationSettings == null) {
                break missingId;
            }

            id = R.id.txtPrivacyPolicy;
            TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.txtProfileVerified;
            TextView txtProfileVerified = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileVerified == null) {
                break missingId;
            }

            id = R.id.txtReferral;
            TextView txtReferral = ViewBindings.findChildViewById(rootView, id);
            if (txtReferral == null) {
                break missingId;
            }

            id = R.id.txtReward;
            TextView txtReward = ViewBindings.findChildViewById(rootView, id);
            if (txtReward == null) {
                break missingId;
            }

            id = R.id.txtSubscription;
            TextView txtSubscription = ViewBindings.findChildViewById(rootView, id);
            if (txtSubscription == null) {
                break missingId;
            }

            id = R.id.txtTerms;
            TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            id = R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout
            // happens only here, so a wrong root type surfaces after all child lookups pass.
            // Arguments must stay in the constructor's parameter order; many neighbours share a
            // type, so a swap would still compile and bind one field to another view.
            return new ActivityProfileBinding((ConstraintLayout) rootView, clBlockedUser,
                    clBoostProfile, clChangeLanguage, clChangePassword, clDeleteAccount, clFilter,
                    clMyAccount, clNotificationSettings, clPrivacyPolicy, clProfileVerified,
                    clReferral, clReward, clSubscription, clTerms, dotsIndicator, imgBack,
                    imgBlockUser, imgBoost, imgChangePassword, imgDeleteAccount, imgFilter,
                    imgLanguage, imgNotificationSettings, imgPrivacyPolicy, imgPro,
                    imgProfileVerified, imgRefer, imgReferral, imgSubscription, imgTerms,
                    binding_incSubmit, switchNotification, txtBlockUser, txtBoostProfile,
                    txtChangePassword, txtDeleteAccount, txtFilter, txtHeader, txtLanguage,
                    txtMyAccount, txtNotificationSettings, txtPrivacyPolicy, txtProfileVerified,
                    txtReferral, txtReward, txtSubscription, txtTerms, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:type/entry, for example one ending in id/clReward, so the message names the view
        // instead of showing a number; it throws Resources.NotFoundException if the id is not
        // found in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to recover from a layout lacking
        // one of these views must catch that type; the message carries the resource name resolved
        // on the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
