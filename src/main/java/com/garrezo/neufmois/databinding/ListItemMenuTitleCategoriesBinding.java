/*
 * Binds list_item_menu_title_categories, keeping its ConstraintLayout root and one TextView as
 * final fields. Both inflate overloads build the tree and delegate to bind. bind finds the
 * TextView by id and constructs the binding, or throws a NullPointerException that names the
 * missing view.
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

public final class ListItemMenuTitleCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuTitleCategoriesText;

  /**
   * Private; reached only from bind once the TextView is known to exist.
   */
  private ListItemMenuTitleCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuTitleCategoriesText) {
    this.rootView = rootView;
    this.listItemMenuTitleCategoriesText = listItemMenuTitleCategoriesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuTitleCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuTitleCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned View. A requested attachment happens
    // just after, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_menu_title_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuTitleCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, carrying id to the error path below.
    missingId: {
      id = R.id.listItemMenuTitleCategoriesText;
      TextView listItemMenuTitleCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuTitleCategoriesText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ListItemMenuTitleCategoriesBinding((ConstraintLayout) rootView,
          listItemMenuTitleCategoriesText);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
