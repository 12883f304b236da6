/*
 * Wraps the small_notification_item layout, a RelativeLayout holding two button text views and a
 * call-type label. Both inflate paths funnel into bind. bind looks up the children, reuses the
 * root as mainLayout, and either builds the binding or throws naming the first absent child. The
 * root and mainLayout fields end up referring to the same view.
 */
package com.app.maktoub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.maktoub.R;

public final class SmallNotificationItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAnswer;

    @NonNull
    public final TextView btnDecline;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView tvCallType;

    private SmallNotificationItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnAnswer, @NonNull TextView btnDecline,
            @NonNull RelativeLayout mainLayout, @NonNull TextView tvCallType) {
        this.rootView = rootView;
        this.btnAnswer = btnAnswer;
        this.btnDecline = btnDecline;
        this.mainLayout = mainLayout;
        this.tvCallType = tvCallType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmallNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation without layout params from a parent. Use the three-argument form when
        // a container is available.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmallNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root equal to the layout's own top view for bind.
        // addView then does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.small_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmallNotificationItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run btnAnswer, btnDecline, then tvCallType. The first null leaves id set to that
        // child's id for the message below.
        missingId: {
            id = R.id.btnAnswer;
            TextView btnAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnAnswer == null) {
                break missingId;
            }

            id = R.id.btnDecline;
            TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
            if (btnDecline == null) {
                break missingId;
            }

            // The cast happens before tvCallType is checked, so a root that is not a
            // RelativeLayout throws ClassCastException even if tvCallType is also missing.
            // mainLayout itself never takes the missing-view path.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.tvCallType;
            TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
            if (tvCallType == null) {
                break missingId;
            }

            return new SmallNotificationItemBinding((RelativeLayout) rootView, btnAnswer, btnDecline,
                    mainLayout, tvCallType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
