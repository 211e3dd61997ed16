/*
 * Wraps an inflated view_careline_footer_info layout, exposing its LinearLayout root and the one
 * TextView inside it. Both inflate overloads inflate the layout without attaching it, add it to
 * parent on request, and hand the root to bind. bind looks up the single child by id and throws
 * with its resource name when it is absent.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ViewCarelineFooterInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView viewCarelineFooterInfoLink;

    private ViewCarelineFooterInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView viewCarelineFooterInfoLink) {
        this.rootView = rootView;
        this.viewCarelineFooterInfoLink = viewCarelineFooterInfoLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCarelineFooterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCarelineFooterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's LinearLayout root instead of parent, which is
        // the view bind casts.
        View root = inflater.inflate(R.layout.view_careline_footer_info, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it with
            // no check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCarelineFooterInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.viewCarelineFooterInfoLink;
            TextView viewCarelineFooterInfoLink = ViewBindings.findChildViewById(rootView, id);
            if (viewCarelineFooterInfoLink == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException at this
            // cast.
            return new ViewCarelineFooterInfoBinding((LinearLayout) rootView,
                    viewCarelineFooterInfoLink);
        }
        // Only one lookup exists, so id here is always R.id.viewCarelineFooterInfoLink.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
