/*
 * Binds list_item_menu_experiences, keeping its ConstraintLayout root and one TextView in final
 * fields. Inflation always passes through bind, which confirms the TextView exists before
 * construction. Callers that already hold an inflated view can call bind directly with the same
 * guarantee.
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

public final class ListItemMenuExperiencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuExperiencesItemText;

  /**
   * The constructor does no checks of its own; it relies on bind having resolved both views.
   */
  private ListItemMenuExperiencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuExperiencesItemText) {
    this.rootView = rootView;
    this.listItemMenuExperiencesItemText = listItemMenuExperiencesItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards yields the same result as attaching
    // directly, but keeps the returned View as the layout root for bind.
    View root = inflater.inflate(R.layout.list_item_menu_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuExperiencesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip straight to the error handling with the failing
    // id still held.
    missingId: {
      id = R.id.listItemMenuExperiencesItemText;
      TextView listItemMenuExperiencesItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuExperiencesItemText == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws before any binding is returned.
      return new ListItemMenuExperiencesBinding((ConstraintLayout) rootView,
          listItemMenuExperiencesItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
