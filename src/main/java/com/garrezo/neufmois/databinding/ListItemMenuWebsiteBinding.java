/*
 * Wraps an inflated list_item_menu_website layout, exposing its ConstraintLayout root and the
 * single TextView inside it. Both inflate overloads inflate the layout and hand the result to
 * bind, which can also be called on an existing view. bind resolves the one child by id and then
 * either returns the instance or throws with that id's resource name.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ListItemMenuWebsiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView listItemMenuWebsiteItemText;

    private ListItemMenuWebsiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView listItemMenuWebsiteItemText) {
        this.rootView = rootView;
        this.listItemMenuWebsiteItemText = listItemMenuWebsiteItemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMenuWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMenuWebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root instead of parent, so bind gets the
        // ConstraintLayout it casts; parent is used only for layout params.
        View root = inflater.inflate(R.layout.list_item_menu_website, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMenuWebsiteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.listItemMenuWebsiteItemText;
            TextView listItemMenuWebsiteItemText = ViewBindings.findChildViewById(rootView, id);
            if (listItemMenuWebsiteItemText == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new ListItemMenuWebsiteBinding((ConstraintLayout) rootView,
                    listItemMenuWebsiteItemText);
        }
        // With only one child checked, id can only be R.id.listItemMenuWebsiteItemText at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
