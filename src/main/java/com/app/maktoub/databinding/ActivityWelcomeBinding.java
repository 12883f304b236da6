/*
 * Gives typed access to the welcome screen layout, activity_welcome: two buttons, two images, two
 * text views and the root ConstraintLayout. Callers either use an inflate overload, which inflates
 * the layout and hands its root to bind, or call bind on a view inflated elsewhere. bind looks up
 * each child by id in a fixed order. It either returns a binding whose final fields are all set,
 * or throws naming the first id it could not find. mainLayout and the value of getRoot are the
 * same object, the layout root itself.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatImageView txtHeader;

    @NonNull
    public final AppCompatTextView txtMatch;

    @NonNull
    public final AppCompatTextView txtPeople;

    /**
     * Private, so instances only come from bind, which passes a view only after it was found and
     * checked against null.
     */
    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnSignup,
            @NonNull AppCompatImageView imgLogo, @NonNull ConstraintLayout mainLayout,
            @NonNull AppCompatImageView txtHeader, @NonNull AppCompatTextView txtMatch,
            @NonNull AppCompatTextView txtPeople) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSignup = btnSignup;
        this.imgLogo = imgLogo;
        this.mainLayout = mainLayout;
        this.txtHeader = txtHeader;
        this.txtMatch = txtMatch;
        this.txtPeople = txtPeople;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, so
        // none are generated until a caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets matching LayoutParams; attachToRoot stays false so
        // that inflate returns the layout root rather than the parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before every lookup so that after a break it still holds the failing view;
            // for example, if btnLogin and btnSignup exist but imgLogo does not, id ends as
            // R.id.imgLogo.
            id = R.id.btnLogin;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnSignup;
            AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
            if (btnSignup == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, never the root itself, so
            // the root is taken by a cast; this throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.txtHeader;
            AppCompatImageView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtMatch;
            AppCompatTextView txtMatch = ViewBindings.findChildViewById(rootView, id);
            if (txtMatch == null) {
                break missingId;
            }

            id = R.id.txtPeople;
            AppCompatTextView txtPeople = ViewBindings.findChildViewById(rootView, id);
            if (txtPeople == null) {
                break missingId;
            }

            return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnLogin, btnSignup,
                    imgLogo, mainLayout, txtHeader, txtMatch, txtPeople);
        }
        // Reached only through a break; the resource name of the id left in id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
