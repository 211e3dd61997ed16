/*
 * Binds the list_item_careline_contact_period_selector layout, exposing its CardView root and the
 * single MaterialButton inside it. inflate builds the view tree and hands it to bind. bind looks
 * up the button once and throws when it is absent, so a returned binding always carries both
 * views.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemCarelineContactPeriodSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton listItemCarelineContactPeriodSelectorButton;

  private ListItemCarelineContactPeriodSelectorBinding(@NonNull CardView rootView,
      @NonNull MaterialButton listItemCarelineContactPeriodSelectorButton) {
    this.rootView = rootView;
    this.listItemCarelineContactPeriodSelectorButton = listItemCarelineContactPeriodSelectorButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCarelineContactPeriodSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCarelineContactPeriodSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below instead.
    // That step throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_careline_contact_period_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCarelineContactPeriodSelectorBinding bind(@NonNull View rootView) {
    // Only one view is required, so the lookup and the error sit inline rather than in a labelled
    // block. The id is read again to build the message.
    MaterialButton listItemCarelineContactPeriodSelectorButton = ViewBindings.findChildViewById(rootView, R.id.listItemCarelineContactPeriodSelectorButton);
    if (listItemCarelineContactPeriodSelectorButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listItemCarelineContactPeriodSelectorButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException when rootView is not a CardView.
    return new ListItemCarelineContactPeriodSelectorBinding((CardView) rootView,
        listItemCarelineContactPeriodSelectorButton);
  }
}
