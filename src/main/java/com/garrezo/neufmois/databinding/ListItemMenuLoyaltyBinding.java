/*
 * Binds list_item_menu_loyalty, giving direct access to its ConstraintLayout root and one
 * TextView. inflate creates the tree and passes it to bind. bind checks for the TextView and
 * either constructs the binding or throws with the missing view's resource name.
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

public final class ListItemMenuLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuLoyaltyItemText;

  /**
   * Stores views that bind has already verified; it performs no checks itself.
   */
  private ListItemMenuLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuLoyaltyItemText) {
    this.rootView = rootView;
    this.listItemMenuLoyaltyItemText = listItemMenuLoyaltyItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned View is this layout's root. A true attachToParent
    // is honoured by addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_menu_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // If the TextView lookup returns null, control leaves this block and reaches the exception
    // with id unchanged.
    missingId: {
      id = R.id.listItemMenuLoyaltyItemText;
      TextView listItemMenuLoyaltyItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuLoyaltyItemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemMenuLoyaltyBinding((ConstraintLayout) rootView, listItemMenuLoyaltyItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
