/*
 * Gives typed access to the adapter_auto_complete_item layout, a RelativeLayout holding two text
 * views for a place's address and area. inflate hands the root to bind, which finds both text
 * views by id and returns the binding, or throws naming the first missing one. placeItemView is
 * the root itself, so it and getRoot always return the same object.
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

public final class AdapterAutoCompleteItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView placeAddress;

    @NonNull
    public final TextView placeArea;

    @NonNull
    public final RelativeLayout placeItemView;

    private AdapterAutoCompleteItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView placeAddress, @NonNull TextView placeArea,
            @NonNull RelativeLayout placeItemView) {
        this.rootView = rootView;
        this.placeAddress = placeAddress;
        this.placeArea = placeArea;
        this.placeItemView = placeItemView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the returned view as the RelativeLayout root that
        // bind casts; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_auto_complete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAutoCompleteItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so with both text views missing the error names
            // R.id.place_address.
            id = R.id.place_address;
            TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
            if (placeAddress == null) {
                break missingId;
            }

            id = R.id.place_area;
            TextView placeArea = ViewBindings.findChildViewById(rootView, id);
            if (placeArea == null) {
                break missingId;
            }

            // The root is cast rather than found by id, since the child search skips the root; a
            // root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout placeItemView = (RelativeLayout) rootView;

            return new AdapterAutoCompleteItemBinding((RelativeLayout) rootView, placeAddress,
                    placeArea, placeItemView);
        }
        // Reached only by a break; getResourceName turns the failing id into the name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
