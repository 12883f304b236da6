/*
 * Holds typed references to the views of the activity_other_profile layout, so callers read fields
 * instead of searching the view tree. Instances come only from bind, either directly or through
 * inflate, which inflates the layout without attaching it and then passes the root to bind. bind
 * looks up each child by id and wraps the error_view child in a ViewHolderNoInternetBinding before
 * the private constructor stores everything. The object never changes after construction, and
 * getRoot returns the same ConstraintLayout that bind received.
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

import com.app.maktoub.utils.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOtherProfileBinding implements ViewBinding {
    /**
     * Root of the inflated tree, which is the view handed to bind; it is not looked up by id like
     * the other fields.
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
    public final ConstraintLayout clLayout;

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
     * Holds the nested binding built from the error_view child rather than the view itself, so
     * that layout's children are reached through this object.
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

    @NonNull
    public final CardView imgInterested;

    @NonNull
    public final AppCompatImageView imgProfileVerified;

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

    /**
     * bind only locates this list; no adapter or layout manager is attached here, so the owning
     * screen must supply both before any rows appear.
     */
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

    /**
     * Typed as a plain View, so callers that need a subtype must cast it themselves.
     */
    @NonNull
    public final View view4;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; it only stores references and neither searches nor changes any view.
     */
    private ActivityOtherProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
            @NonNull TextView bio, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clAge,
            @NonNull ConstraintLayout clBio, @NonNull ConstraintLayout clGender,
            @NonNull ConstraintLayout clHeight, @NonNull ConstraintLayout clLayout,
            @NonNull ConstraintLayout clMyAccount, @NonNull ConstraintLayout clName,
            @NonNull ConstraintLayout clOccupation, @NonNull ConstraintLayout clRelationship,
            @NonNull DotsIndicator dotsIndicator, @NonNull ViewHolderNoInternetBinding errorView,
            @NonNull TextView gender, @NonNull TextView height, @NonNull AppCompatImageView imgBack,
            @NonNull CardView imgCancel, @NonNull CardView imgFavourite,
            @NonNull CardView imgInterested, @NonNull AppCompatImageView imgProfileVerified,
            @NonNull AppCompatImageView imgThreeDot, @NonNull TextView interestedIn,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView name,
            @NonNull TextView occupation, @NonNull TextView relationship,
            @NonNull RecyclerView rvInterested, @NonNull TextView txtAge, @NonNull TextView txtBio,
            @NonNull TextView txtCountry, @NonNull TextView txtGender,
            @NonNull AppCompatTextView txtHeader, @NonNull TextView txtHeight,
            @NonNull TextView txtMyName, @NonNull TextView txtOccupation,
            @NonNull TextView txtRelationshipStatus, @NonNull TextView txtname, @NonNull View view4,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.age = age;
        this.bio = bio;
        this.bottomLayout = bottomLayout;
        this.clAge = clAge;
        this.clBio = clBio;
        this.clGender = clGender;
        this.clHeight = clHeight;
        this.clLayout = clLayout;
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
        this.imgProfileVerified = imgProfileVerified;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the root that bind cast to ConstraintLayout; this is
        // the view a screen passes to setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container;
        // suits a screen that sets the result as its content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root and not parent;
        // parent is still passed so the root gets layout params suited to that container.
        View root = inflater.inflate(com.app.maktoub.R.layout.activity_other_profile, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on it.
        // Attaching here, after inflating, keeps root pointing at the inflated view that bind
        // needs as its search root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout; it only performs lookups and never
     * inflates anything.
     */
    @NonNull
    public static ActivityOtherProfileBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labelled block gives a single exit: a failed lookup breaks out while id still holds
        // the id that failed, and reaching the return inside means every view was found.
        missingId: {
            // id is set before each lookup so that a break reports the view being searched for,
            // not the last one that was found.
            id = com.app.maktoub.R.id.age;
            // The result is assigned to the declared type, so a view of another class with this id
            // throws ClassCastException here instead of taking the missing-id path.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.bio;
            TextView bio = ViewBindings.findChildViewById(rootView, id);
            if (bio == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clAge;
            ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
            if (clAge == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clBio;
            ConstraintLayout clBio = ViewBindings.findChildViewById(rootView, id);
            if (clBio == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clGender;
            ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
            if (clGender == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clHeight;
            ConstraintLayout clHeight = ViewBindings.findChildViewById(rootView, id);
            if (clHeight == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.cl_layout;
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clMyAccount;
            ConstraintLayout clMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (clMyAccount == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clName;
            ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clOccupation;
            ConstraintLayout clOccupation = ViewBindings.findChildViewById(rootView, id);
            if (clOccupation == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.clRelationship;
            ConstraintLayout clRelationship = ViewBindings.findChildViewById(rootView, id);
            if (clRelationship == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.error_view;
            // Looked up as a plain View because the field keeps the binding produced from it, not
            // the view.
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any exception from the nested bind propagates
            // from here before later ids are checked.
            ViewHolderNoInternetBinding binding_errorView = ViewHolderNoInternetBinding.bind(errorView);

            id = com.app.maktoub.R.id.gender;
            TextView gender = ViewBindings.findChildViewById(rootView, id);
            if (gender == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.height;
            TextView height = ViewBindings.findChildViewById(rootView, id);
            if (height == null) {
                break missingId;
            }

            id = com.twilio.video.quickstart.kotlin.R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.imgCancel;
            CardView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.imgFavourite;
            CardView imgFavourite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavourite == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.imgInterested;
            CardView imgInterested = ViewBindings.findChildViewById(rootView, id);
            if (imgInterested == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.imgProfileVerified;
            AppCompatImageView imgProfileVerified = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileVerified == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.imgThreeDot;
            AppCompatImageView imgThreeDot = ViewBindings.findChildViewById(rootView, id);
            if (imgThreeDot == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.interested_in;
            TextView interestedIn = ViewBindings.findChildViewById(rootView, id);
            if (interestedIn == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.occupation;
            TextView occupation = ViewBindings.findChildViewById(rootView, id);
            if (occupation == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.relationship;
            TextView relationship = ViewBindings.findChildViewById(rootView, id);
            if (relationship == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.rvInterested;
            RecyclerView rvInterested = ViewBindings.findChildViewById(rootView, id);
            if (rvInterested == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtAge;
            TextView txtAge = ViewBindings.findChildViewById(rootView, id);
            if (txtAge == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtBio;
            TextView txtBio = ViewBindings.findChildViewById(rootView, id);
            if (txtBio == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtCountry;
            TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtCountry == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtGender;
            TextView txtGender = ViewBindings.findChildViewById(rootView, id);
            if (txtGender == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtHeader;
            AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtHeight;
            TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
            if (txtHeight == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtMyName;
            TextView txtMyName = ViewBindings.findChildViewById(rootView, id);
            if (txtMyName == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtOccupation;
            TextView txtOccupation = ViewBindings.findChildViewById(rootView, id);
            if (txtOccupation == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtRelationshipStatus;
            TextView txtRelationshipStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtRelationshipStatus == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.txtname;
            TextView txtname = ViewBindings.findChildViewById(rootView, id);
            if (txtname == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.view4;
            // Only presence is checked; any view class is accepted for this id.
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = com.app.maktoub.R.id.viewPager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout's root
            // element to be a ConstraintLayout; otherwise ClassCastException is thrown here rather
            // than the missing-view error.
            return new ActivityOtherProfileBinding((ConstraintLayout) rootView, age, bio, bottomLayout, clAge,
                    clBio, clGender, clHeight, clLayout, clMyAccount, clName, clOccupation,
                    clRelationship, dotsIndicator, binding_errorView, gender, height, imgBack,
                    imgCancel, imgFavourite, imgInterested, imgProfileVerified, imgThreeDot,
                    interestedIn, mainLayout, name, occupation, relationship, rvInterested, txtAge,
                    txtBio, txtCountry, txtGender, txtHeader, txtHeight, txtMyName, txtOccupation,
                    txtRelationshipStatus, txtname, view4, viewPager);
        }
        // getResourceName turns the int id into its package:type/name form. For example, a failed
        // bio lookup yields a name ending in id/bio, which is easier to match to the layout than
        // the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
