/*
 * Wraps one inflated list_item_menu_today layout and gives typed access to its LinearLayout root,
 * one ImageView and one TextView. Both inflate overloads inflate the layout and end in bind; bind
 * can also be called directly on a view that is already inflated. bind looks up each child by id
 * under the root in a fixed order and builds the instance only once all of them are found. The
 * constructor is private and only bind calls it, so every field is set once and is non-null
 * afterwards.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ListItemMenuTodayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView menuLeftLogoToday;

    @NonNull
    public final TextView menuLeftTextToday;

    private ListItemMenuTodayBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView menuLeftLogoToday, @NonNull TextView menuLeftTextToday) {
        this.rootView = rootView;
        this.menuLeftLogoToday = menuLeftLogoToday;
        this.menuLeftTextToday = menuLeftTextToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMenuTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so the root's layout_* attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMenuTodayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent,
        // which is the view bind expects; parent only supplies layout params.
        View root = inflater.inflate(R.layout.list_item_menu_today, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMenuTodayBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.menuLeftLogoToday;
            ImageView menuLeftLogoToday = ViewBindings.findChildViewById(rootView, id);
            if (menuLeftLogoToday == null) {
                break missingId;
            }

            id = R.id.menuLeftTextToday;
            TextView menuLeftTextToday = ViewBindings.findChildViewById(rootView, id);
            if (menuLeftTextToday == null) {
                break missingId;
            }

            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ListItemMenuTodayBinding((LinearLayout) rootView, menuLeftLogoToday,
                    menuLeftTextToday);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, a
        // found logo but a missing text gives the resource name of R.id.menuLeftTextToday in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
