/*
 * Binds list_item_menu_logo: a ConstraintLayout root holding one ImageView. Both inflate overloads
 * funnel into bind, which finds the ImageView or throws a NullPointerException naming its id. A
 * successful call therefore always yields non-null fields.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ListItemMenuLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemMenuLogoItemImage;

  /**
   * Private constructor; instances come only from bind after the lookup succeeds.
   */
  private ListItemMenuLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemMenuLogoItemImage) {
    this.rootView = rootView;
    this.listItemMenuLogoItemImage = listItemMenuLogoItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching, if requested, happens on the next
    // lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_menu_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuLogoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id to the error path, skipping the return.
    missingId: {
      id = R.id.listItemMenuLogoItemImage;
      ImageView listItemMenuLogoItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuLogoItemImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new ListItemMenuLogoBinding((ConstraintLayout) rootView, listItemMenuLogoItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
