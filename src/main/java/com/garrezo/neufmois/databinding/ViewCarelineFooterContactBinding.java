/*
 * Wraps an inflated view_careline_footer_contact layout with a ConstraintLayout root and exposes
 * seven children: three MaterialButtons, an ImageView logo, a TextView, a Guideline and a plain
 * View. Each inflate overload inflates the layout without attaching it, adds it to parent only on
 * request, and then calls bind. bind can also be called directly on an existing root. It finds
 * each child by id in a fixed order, breaks out at the first one missing and throws with that id's
 * resource name, and otherwise builds the instance. The root is cast to ConstraintLayout only on
 * the success path, so a missing child is reported before any type mismatch.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class ViewCarelineFooterContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the three button fields is a MaterialButton; a child with the same id but a
     * different type would fail when its lookup result is assigned.
     */
    @NonNull
    public final MaterialButton viewCarelineFooterContactDeafButton;

    @NonNull
    public final MaterialButton viewCarelineFooterContactEmailButton;

    @NonNull
    public final ImageView viewCarelineFooterContactLogo;

    @NonNull
    public final MaterialButton viewCarelineFooterContactPhoneButton;

    @NonNull
    public final TextView viewCarelineFooterContactText;

    /**
     * A Guideline is a View in the tree, so it is found by id like any other child and must be
     * present for bind to succeed.
     */
    @NonNull
    public final Guideline viewCarelineFooterGuideline;

    /**
     * Declared as plain View, so only View methods are reachable through it.
     */
    @NonNull
    public final View viewCarelineFooterViewBack;

    private ViewCarelineFooterContactBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton viewCarelineFooterContactDeafButton,
            @NonNull MaterialButton viewCarelineFooterContactEmailButton,
            @NonNull ImageView viewCarelineFooterContactLogo,
            @NonNull MaterialButton viewCarelineFooterContactPhoneButton,
            @NonNull TextView viewCarelineFooterContactText,
            @NonNull Guideline viewCarelineFooterGuideline, @NonNull View viewCarelineFooterViewBack) {
        this.rootView = rootView;
        this.viewCarelineFooterContactDeafButton = viewCarelineFooterContactDeafButton;
        this.viewCarelineFooterContactEmailButton = viewCarelineFooterContactEmailButton;
        this.viewCarelineFooterContactLogo = viewCarelineFooterContactLogo;
        this.viewCarelineFooterContactPhoneButton = viewCarelineFooterContactPhoneButton;
        this.viewCarelineFooterContactText = viewCarelineFooterContactText;
        this.viewCarelineFooterGuideline = viewCarelineFooterGuideline;
        this.viewCarelineFooterViewBack = viewCarelineFooterViewBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCarelineFooterContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCarelineFooterContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the ConstraintLayout root rather than parent, which is what
        // bind casts; parent only lends layout params.
        View root = inflater.inflate(R.layout.view_careline_footer_contact, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCarelineFooterContactBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Order of checks: deaf button, email button, logo, phone button, text, guideline,
            // back view. For example, if the logo and guideline are both missing, the message
            // names the logo's id.
            id = R.id.viewCarelineFooterContactDeafButton;
            MaterialButton viewCarelineFooterContactDeafButton = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContactDeafButton == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterContactEmailButton;
            MaterialButton viewCarelineFooterContactEmailButton = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContactEmailButton == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterContactLogo;
            ImageView viewCarelineFooterContactLogo = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContactLogo == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterContactPhoneButton;
            MaterialButton viewCarelineFooterContactPhoneButton = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContactPhoneButton == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterContactText;
            TextView viewCarelineFooterContactText = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterContactText == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterGuideline;
            Guideline viewCarelineFooterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterGuideline == null) {
                break missingId;
            }

            id = R.id.viewCarelineFooterViewBack;
            View viewCarelineFooterViewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterViewBack == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, and it throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ViewCarelineFooterContactBinding((ConstraintLayout) rootView,
                    viewCarelineFooterContactDeafButton, viewCarelineFooterContactEmailButton,
                    viewCarelineFooterContactLogo, viewCarelineFooterContactPhoneButton,
                    viewCarelineFooterContactText, viewCarelineFooterGuideline,
                    viewCarelineFooterViewBack);
        }
        // id still holds the lookup that failed; its resource name becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
