/*
 * Wraps an inflated view_careline_footer layout whose root is a CarelineFooterView, and exposes
 * that root plus six children: two TextViews, a plain View container, an ImageView and two
 * ConstraintLayouts. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and pass it to bind. bind first casts the root to CarelineFooterView. It then looks up
 * the children one by one in a fixed order and stops at the first id not found, reporting it by
 * resource name. Only when all six are present is the instance built, with the root stored twice:
 * once as rootView and once as viewCarelineFooter.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.careline.presentation.CarelineFooterView;

public final class ViewCarelineFooterBinding implements ViewBinding {
    @NonNull
    private final CarelineFooterView rootView;

    /**
     * Holds the same object as rootView; bind fills both from the one root, so callers can reach
     * the root under its layout id as well as through getRoot.
     */
    @NonNull
    public final CarelineFooterView viewCarelineFooter;

    @NonNull
    public final TextView viewCarelineFooterBottomText;

    /**
     * Declared as plain View, so callers get only View methods through this field.
     */
    @NonNull
    public final View viewCarelineFooterContainer;

    @NonNull
    public final ImageView viewCarelineFooterOpenContact;

    @NonNull
    public final ConstraintLayout viewCarelineFooterSubContainer;

    @NonNull
    public final ConstraintLayout viewCarelineFooterTopContainer;

    @NonNull
    public final TextView viewCarelineFooterTopText;

    private ViewCarelineFooterBinding(@NonNull CarelineFooterView rootView,
            @NonNull CarelineFooterView viewCarelineFooter,
            @NonNull TextView viewCarelineFooterBottomText,
            @NonNull View viewCarelineFooterContainer,
            @NonNull ImageView viewCarelineFooterOpenContact,
            @NonNull ConstraintLayout viewCarelineFooterSubContainer,
            @NonNull ConstraintLayout viewCarelineFooterTopContainer,
            @NonNull TextView viewCarelineFooterTopText) {
        this.rootView = rootView;
        this.viewCarelineFooter = viewCarelineFooter;
        this.viewCarelineFooterBottomText = viewCarelineFooterBottomText;
        this.viewCarelineFooterContainer = viewCarelineFooterContainer;
        this.viewCarelineFooterOpenContact = viewCarelineFooterOpenContact;
        this.viewCarelineFooterSubContainer = viewCarelineFooterSubContainer;
        this.viewCarelineFooterTopContainer = viewCarelineFooterTopContainer;
        this.viewCarelineFooterTopText = viewCarelineFooterTopText;
    }

    @Override
    @NonNull
    public CarelineFooterView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCarelineFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCarelineFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the CarelineFooterView root rather than parent, which bind
        // needs for its cast; parent only provides layout params.
        View root = inflater.inflate(R.layout.view_careline_footer, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCarelineFooterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        CarelineFooterView viewCarelineFooter = (CarelineFooterView) rootView;
        int id;
        // The root is cast before this block, so a root of the wrong type throws
        // ClassCastException before any child lookup runs.
        missingId: {
            // Lookups run in this order: bottom text, container, open contact, sub container, top
            // container, top text. If both the container and the top text are missing, only the
            // container's id is reported.
            id = R.id.viewCarelineFooterBottomText;
            TextView viewCarelineFooterBottomText = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterBottomText == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterContainer;
            View viewCarelineFooterContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContainer == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterOpenContact;
            ImageView viewCarelineFooterOpenContact = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterOpenContact == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterSubContainer;
            ConstraintLayout viewCarelineFooterSubContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterSubContainer == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterTopContainer;
            ConstraintLayout viewCarelineFooterTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterTopContainer == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterTopText;
            TextView viewCarelineFooterTopText = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterTopText == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object already held in
            // viewCarelineFooter.
            return new ViewCarelineFooterBinding((CarelineFooterView) rootView, viewCarelineFooter,
                    viewCarelineFooterBottomText, viewCarelineFooterContainer,
                    viewCarelineFooterOpenContact, viewCarelineFooterSubContainer,
                    viewCarelineFooterTopContainer, viewCarelineFooterTopText);
        }
        // id holds the last id assigned before the break, which is the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
