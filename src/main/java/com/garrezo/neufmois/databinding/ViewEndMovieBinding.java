/*
 * Wraps an inflated view_end_movie layout, exposing its RelativeLayout root and two TextViews, a
 * date view and a name view. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to parent, and then call bind, which can also take an already inflated root.
 * bind finds the date view and then the name view by id. It builds the instance once both are
 * found, and otherwise throws with the resource name of the first missing id.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ViewEndMovieBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textViewMonFilmPlayerDate;

    @NonNull
    public final TextView textViewMonFilmPlayerName;

    private ViewEndMovieBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView textViewMonFilmPlayerDate, @NonNull TextView textViewMonFilmPlayerName) {
        this.rootView = rootView;
        this.textViewMonFilmPlayerDate = textViewMonFilmPlayerDate;
        this.textViewMonFilmPlayerName = textViewMonFilmPlayerName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEndMovieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEndMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false gives back the RelativeLayout root rather than parent, which is the
        // view bind casts; parent is used only for layout params.
        View root = inflater.inflate(R.layout.view_end_movie, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEndMovieBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The date is checked before the name, so a layout lacking both reports
            // R.id.textViewMonFilmPlayerDate.
            id = R.id.textViewMonFilmPlayerDate;
            TextView textViewMonFilmPlayerDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonFilmPlayerDate == null) {
                break missingId;
            }

            id = R.id.textViewMonFilmPlayerName;
            TextView textViewMonFilmPlayerName = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonFilmPlayerName == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ViewEndMovieBinding((RelativeLayout) rootView, textViewMonFilmPlayerDate,
                    textViewMonFilmPlayerName);
        }
        // id keeps the value from the failed lookup, and that id's resource name is put in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
