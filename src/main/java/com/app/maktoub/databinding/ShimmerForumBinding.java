/*
 * Wraps the shimmer_forum layout, exposing its card and four text views as final fields. Both
 * inflate overloads end in bind, which can also be called on a tree inflated elsewhere. bind
 * requires every child to be present and the root to be a ConstraintLayout. A missing child aborts
 * with a NullPointerException naming the first one not found.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class ShimmerForumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvForumTitle;

    @NonNull
    public final TextView tvUserName;

    private ShimmerForumBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull TextView tvCategory, @NonNull TextView tvDate, @NonNull TextView tvForumTitle,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.card = card;
        this.tvCategory = tvCategory;
        this.tvDate = tvDate;
        this.tvForumTitle = tvForumTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerForumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and its
        // layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attaching is done separately by addView.
        // Calling with attachToParent true and a null parent fails at that addView.
        View root = inflater.inflate(R.layout.shimmer_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerForumBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups go card, tvCategory, tvDate, tvForumTitle, tvUserName, and id is reassigned
        // before each one. With card and tvCategory present but tvDate absent, the break leaves id
        // at tvDate's id and the later two are never searched.
        missingId: {
            id = 2131296512;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131297414;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = 2131297417;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = 2131297425;
            TextView tvForumTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvForumTitle == null) {
                break missingId;
            }

            id = 2131297444;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root is cast to ConstraintLayout, so
            // a layout whose top view is another type fails here with ClassCastException rather
            // than with the missing-view message.
            return new ShimmerForumBinding((ConstraintLayout) rootView, card, tvCategory, tvDate,
                    tvForumTitle, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
