/*
 * Wraps an inflated view_about_item layout whose root is an AboutItemView and exposes the two
 * TextViews inside it. Both inflate overloads inflate without attaching, attach by hand if asked,
 * and then pass the root to bind. bind finds the content view and then the title view by id, and
 * only when both exist does it build the binding with the root cast to AboutItemView. If a child
 * is missing, it throws with the resource name of the first id that was not found.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.page.presentation.AboutItemView;

public final class ViewAboutItemBinding implements ViewBinding {
    @NonNull
    private final AboutItemView rootView;

    @NonNull
    public final TextView viewAboutItemContent;

    @NonNull
    public final TextView viewAboutItemTitle;

    private ViewAboutItemBinding(@NonNull AboutItemView rootView,
            @NonNull TextView viewAboutItemContent, @NonNull TextView viewAboutItemTitle) {
        this.rootView = rootView;
        this.viewAboutItemContent = viewAboutItemContent;
        this.viewAboutItemTitle = viewAboutItemTitle;
    }

    @Override
    @NonNull
    public AboutItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAboutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the AboutItemView root itself, not parent, which
        // matters because bind casts that root.
        View root = inflater.inflate(R.layout.view_about_item, parent, false);
        if (attachToParent) {
            // Only safe with a non-null parent; a null one here throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAboutItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Content is checked before title, so if both are absent the message names
            // view_about_item_content.
            id = R.id.view_about_item_content;
            TextView viewAboutItemContent = ViewBindings.findChildViewById(rootView, id);
            if (viewAboutItemContent == null) {
                break missingId;
            }

            id = R.id.view_about_item_title;
            TextView viewAboutItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewAboutItemTitle == null) {
                break missingId;
            }

            // The layout's root element must be an AboutItemView; any other type throws
            // ClassCastException.
            return new ViewAboutItemBinding((AboutItemView) rootView, viewAboutItemContent,
                    viewAboutItemTitle);
        }
        // id still holds the lookup that failed, and its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
