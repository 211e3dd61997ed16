/*
 * Holds the views of list_item_menu_category, namely the ConstraintLayout root and the TextView
 * listItemMenuLeftItemText, found by a single lookup. Callers get an instance either from inflate,
 * which inflates and then calls bind, or from bind on a view tree they already have.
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

public final class ListItemMenuCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuLeftItemText;

  private ListItemMenuCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuLeftItemText) {
    this.rootView = rootView;
    this.listItemMenuLeftItemText = listItemMenuLeftItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false here means the inflater returns the layout's own root rather
    // than the parent, and bind depends on that. The parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.list_item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the views under rootView. A null result breaks to the exception below
      // instead of leaving a null field.
      id = R.id.listItemMenuLeftItemText;
      TextView listItemMenuLeftItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuLeftItemText == null) {
        break missingId;
      }

      return new ListItemMenuCategoryBinding((ConstraintLayout) rootView, listItemMenuLeftItemText);
    }
    // The message carries the resource name of the id that failed, so a layout missing this view
    // can be found quickly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
