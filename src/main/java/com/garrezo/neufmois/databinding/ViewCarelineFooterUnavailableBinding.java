/*
 * Wraps an inflated view_careline_footer_unavailable layout whose root is a single TextView with
 * no children. inflate inflates it, adds it to parent on request, and passes it to bind, which
 * only checks for null and casts.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.neufmois.R;

import java.util.Objects;

public final class ViewCarelineFooterUnavailableBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewCarelineFooterUnavailableBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCarelineFooterUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCarelineFooterUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the TextView itself rather than parent, so the cast in bind
        // sees the right view.
        View root = inflater.inflate(R.layout.view_careline_footer_unavailable, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCarelineFooterUnavailableBinding bind(@NonNull View rootView) {
        // With no child ids to look up, a null root is the only case rejected here, and it raises
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the view passed in is not a TextView.
        return new ViewCarelineFooterUnavailableBinding((TextView) rootView);
    }
}
