/*
 * Binds one inflated screen layout to typed references for its child views, so callers use fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child id in a fixed order and builds the object only when all of them are found;
 * otherwise it throws with the resource name of the first id that failed. Once built, the instance
 * only holds final references, and the view tree it points to is owned by whoever holds the root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;
import com.app.maktoub.utils.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every view field is final and non-null by construction, because the only constructor is private
 * and bind calls it only after every lookup succeeded.
 */
public final class ActivityOtherInterestedProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object passed to bind,
     * narrowed to ConstraintLayout by the cast there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView bio;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout clAge;

    @NonNull
    public final ConstraintLayout clBio;

    @NonNull
    public final ConstraintLayout clGender;

    @NonNull
    public final ConstraintLayout clHeight;

    @NonNull
    public final ConstraintLayout clMyAccount;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ConstraintLayout clOccupation;

    @NonNull
    public final ConstraintLayout clRelationship;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Holds a nested binding rather than a View, so callers reach the included layout's own
     * children through this object instead of looking them up again.
     */
    @NonNull
    public final ViewHolderNoInternetBinding errorView;

    @NonNull
    public final TextView gender;

    @NonNull
    public final TextView height;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final CardView imgCancel;

    @NonNull
    public final CardView imgFavourite;

    /**
     * Declared as plain View, so any view class placed under this id satisfies the lookup; callers
     * needing a specific subtype must cast it themselves.
     */
    @NonNull
    public final View imgInterested;

    @NonNull
    public final AppCompatImageView imgThreeDot;

    @NonNull
    public final TextView interestedIn;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView occupation;

    @NonNull
    public final TextView relationship;

    @NonNull
    public final RecyclerView rvInterested;

    @NonNull
    public final TextView txtAge;

    @NonNull
    public final TextView txtBio;

    @NonNull
    public final TextView txtCountry;

    @NonNull
    public final TextView txtGender;

    /**
     * Typed as AppCompatTextView, unlike the other text fields, so the view under this id must be
     * that class or a subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView txtHeader;

    @NonNull
    public final TextView txtHeight;

    @NonNull
    public final TextView txtMyName;

    @NonNull
    public final TextView txtOccupation;

    @NonNull
    public final TextView txtRelationshipStatus;

    @NonNull
    public final TextView txtname;

    @NonNull
    public final View view4;

    /**
     * The lookup for this field returns the view under view_pager, which must be a CustomViewPager
     * or subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Argument order must match the single call in bind exactly; many parameters share a type, so
     * a swapped pair would still compile and silently bind the wrong views.
     */
    private ActivityOtherInterestedProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull TextView bio, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clAge,
            @NonNull ConstraintLayout clBio, @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clHeight,
            @NonNull ConstraintLayout clMyAccount, @NonNull ConstraintLayout clName,
            @NonNull ConstraintLayout clOccupation, @NonNull ConstraintLayout clRelationship,
            @NonNull DotsIndicator dotsIndicator, @NonNull ViewHolderNoInternetBinding errorView,
            @NonNull TextView gender, @NonNull TextView height, @NonNull AppCompatImageView imgBack,
            @NonNull CardView imgCancel, @NonNull CardView imgFavourite, @NonNull View imgInterested,
            @NonNull AppCompatImageView imgThreeDot, @NonNull TextView interestedIn,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView name, @NonNull TextView occupation,
            @NonNull TextView relationship, @NonNull RecyclerView rvInterested, @NonNull TextView txtAge,
            @NonNull TextView txtBio, @NonNull TextView txtCountry, @NonNull TextView txtGender,
            @NonNull AppCompatTextView txtHeader, @NonNull TextView txtHeight, @NonNull TextView txtMyName,
            @NonNull TextView txtOccupation, @NonNull TextView txtRelationshipStatus, @NonNull TextView txtname,
            @NonNull View view4, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.age = age;
        this.bio = bio;
        this.bottomLayout = bottomLayout;
        this.clAge = clAge;
        this.clBio = clBio;
        this.clGender = clGender;
        this.clHeight = clHeight;
        this.clMyAccount = clMyAccount;
        this.clName = clName;
        this.clOccupation = clOccupation;
        this.clRelationship = clRelationship;
        this.dotsIndicator = dotsIndicator;
        this.errorView = errorView;
        this.gender = gender;
        this.height = height;
        this.imgBack = imgBack;
        this.imgCancel = imgCancel;
        this.imgFavourite = imgFavourite;
        this.imgInterested = imgInterested;
        this.imgThreeDot = imgThreeDot;
        this.interestedIn = interestedIn;
        this.mainLayout = mainLayout;
        this.name = name;
        this.occupation = occupation;
        this.relationship = relationship;
        this.rvInterested = rvInterested;
        this.txtAge = txtAge;
        this.txtBio = txtBio;
        this.txtCountry = txtCountry;
        this.txtGender = txtGender;
        this.txtHeader = txtHeader;
        this.txtHeight = txtHeight;
        this.txtMyName = txtMyName;
        this.txtOccupation = txtOccupation;
        this.txtRelationshipStatus = txtRelationshipStatus;
        this.txtname = txtname;
        this.view4 = view4;
        this.viewPager = viewPager;
    }

    /**
     * Returns the narrowed ConstraintLayout rather than View, which the ViewBinding interface
     * allows through a covariant return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience for screens that set the root as their content view themselves: no parent is
     * given, so the root is created detached and without layout parameters from a container.
     */
    @NonNull
    public static ActivityOtherInterestedProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherInterestedProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attachment it would return the
        // parent instead of the layout root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.activity_other_interested_profile, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since the root is
        // added to it directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after it has been added, so a lookup failure still throws, but the
        // root stays inside parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the root of this layout and a ConstraintLayout; if every
     * lookup succeeds but the root is another type, the cast in the return statement throws a
     * ClassCastException.
     */
    @NonNull
    public static ActivityOtherInterestedProfileBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one is reported.
        int id;
        // A labeled block lets each failed lookup jump past the return straight to the throw
        // below, while id still holds the id that failed.
        missingId: {
            id = R.id.age;
            // Each lookup yields null when no descendant carries the id; the check order decides
            // which id is reported when several are missing, for example age is reported ahead of
            // view4 if both are absent.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.bio;
            TextView bio = ViewBindings.findChildViewById(rootView, id);
            if (bio == null) {
                break missingId;
            }

            // Resource ids in snake case map to camelCase fields, so bottom_layout becomes
            // bottomLayout, as do interested_in and view_pager below.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.clAge;
            ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
            if (clAge == null) {
                break missingId;
            }

            id = R.id.clBio;
            ConstraintLayout clBio = ViewBindings.findChildViewById(rootView, id);
            if (clBio == null) {
                break missingId;
            }

            id = R.id.clGender;
            ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
            if (clGender == null) {
                break missingId;
            }

            id = R.id.clHeight;
            ConstraintLayout clHeight = ViewBindings.findChildViewById(rootView, id);
            if (clHeight == null) {
                break missingId;
            }

            id = R.id.clMyAccount;
            ConstraintLayout clMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (clMyAccount == null) {
                break missingId;
            }

            id = R.id.clName;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.clOccupation;
            ConstraintLayout clOccupation = ViewBindings.findChildViewById(rootView, id);
            if (clOccupation == null) {
                break missingId;
            }

            id = R.id.clRelationship;
            ConstraintLayout clRelationship = ViewBindings.findChildViewById(rootView, id);
            if (clRelationship == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.errorView;
            // Fetched as plain View because the included layout is wrapped in its own binding on
            // the next step rather than used directly.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // The nested binding is built at once from the found view, before the remaining
            // lookups run, so its own checks take place at this point in the sequence.
            ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

            id = R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = R.id.height;
            TextView height = ViewBindings.findChildViewById(rootView, id);
            if (height == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgCancel;
            CardView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.imgFavourite;
            CardView imgFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavourite == null) {
                break missingId;
            }

            id = R.id.imgInterested;
            View imgInterested = ViewBindings.findChildViewById(rootView, id);
            if (imgInterested == null) {
                break missingId;
            }

            id = R.id.imgThreeDot;
            AppCompatImageView imgThreeDot = ViewBindings.findChildViewById(rootView, id);
            if (imgThreeDot == null) {
                break missingId;
            }

            id = R.id.interested_in;
            TextView interestedIn = ViewBindings.findChildViewById(rootView, id);
            if (interestedIn == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.occupation;
            TextView occupation = ViewBindings.findChildViewById(rootView, id);
            if (occupation == null) {
                break missingId;
            }

            id = R.id.relationship;
            TextView relationship = ViewBindings.findChildViewById(rootView, id);
            if (relationship == null) {
                break missingId;
            }

            id = R.id.rvInterested;
            RecyclerView rvInterested = ViewBindings.findChildViewById(rootView, id);
            if (rvInterested == null) {
                break missingId;
            }

            id = R.id.txtAge;
            TextView txtAge = ViewBindings.findChildViewById(rootView, id);
            if (txtAge == null) {
                break missingId;
            }

            id = R.id.txtBio;
            TextView txtBio = ViewBindings.findChildViewById(rootView, id);
            if (txtBio == null) {
                break missingId;
            }

            id = R.id.txtCountry;
            TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtCountry == null) {
                break missingId;
            }

            id = R.id.txtGender;
            TextView txtGender = ViewBindings.findChildViewById(rootView, id);
            if (txtGender == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtHeight;
            TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
            if (txtHeight == null) {
                break missingId;
            }

            id = R.id.txtMyName;
            TextView txtMyName = ViewBindings.findChildViewById(rootView, id);
            if (txtMyName == null) {
                break missingId;
            }

            id = R.id.txtOccupation;
            TextView txtOccupation = ViewBindings.findChildViewById(rootView, id);
            if (txtOccupation == null) {
                break missingId;
            }

            id = R.id.txtRelationshipStatus;
            TextView txtRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtRelationshipStatus == null) {
                break missingId;
            }

            id = R.id.txtname;
            TextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all listed ids were resolved under this
            // root.
            id = R.id.view_pager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Only here is rootView narrowed to ConstraintLayout, after all children were found,
            // so a wrong root type surfaces as a cast failure rather than a missing-id message.
            return new ActivityOtherInterestedProfileBinding((ConstraintLayout) rootView, age, bio, bottomLayout, clAge,
                    clBio, clGender, clHeight, clMyAccount, clName, clOccupation, clRelationship, dotsIndicator,
                    binding_errorView, gender, height, imgBack, imgCancel, imgFavourite, imgInterested, imgThreeDot,
                    interestedIn, mainLayout, name, occupation, relationship, rvInterested, txtAge, txtBio, txtCountry,
                    txtGender, txtHeader, txtHeight, txtMyName, txtOccupation, txtRelationshipStatus, txtname, view4,
                    viewPager);
        }
        // Reached only through a break, so id is the first id that came back null; the name takes
        // the package:type/entry form, so a missing txtCountry gives com.app.maktoub:id/txtCountry
        // when the resource package matches the R class package.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of inflate and bind are not forced to catch it,
        // and the message names the id to look for in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
