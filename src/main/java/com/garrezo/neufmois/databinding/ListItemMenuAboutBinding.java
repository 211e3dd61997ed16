/*
 * Gives typed access to the list_item_menu_about layout: a ConstraintLayout root and one TextView.
 * Both inflate overloads end in bind. bind fails fast with a NullPointerException naming the
 * missing id when the TextView is not found, so the fields are never null.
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

public final class ListItemMenuAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuAboutItemText;

  /**
   * Reachable only through bind, after the TextView lookup has succeeded.
   */
  private ListItemMenuAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuAboutItemText) {
    this.rootView = rootView;
    this.listItemMenuAboutItemText = listItemMenuAboutItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. When attachToParent is true,
    // the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.list_item_menu_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuAboutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the error, with id still
    // set.
    missingId: {
      id = R.id.listItemMenuAboutItemText;
      TextView listItemMenuAboutItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuAboutItemText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListItemMenuAboutBinding((ConstraintLayout) rootView, listItemMenuAboutItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
