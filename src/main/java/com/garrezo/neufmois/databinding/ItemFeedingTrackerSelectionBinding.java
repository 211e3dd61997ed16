/*
 * Binds the item_feeding_tracker_selection layout: a ConstraintLayout root with one month text
 * view and two plain views, all three required. Either inflate overload funnels into bind. bind
 * checks the divider, the month text and the second view in that order. It then either builds the
 * binding or throws naming the first missing id.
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

public final class ItemFeedingTrackerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both View-typed fields accept any view class with the matching id; only the month field
   * imposes a type, TextView.
   */
  @NonNull
  public final View itemFeedingTrackerSelectionDividerOne;

  @NonNull
  public final TextView itemFeedingTrackerSelectionMonth;

  @NonNull
  public final View itemFeedingTrackerSelectionViewTwo;

  private ItemFeedingTrackerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemFeedingTrackerSelectionDividerOne,
      @NonNull TextView itemFeedingTrackerSelectionMonth,
      @NonNull View itemFeedingTrackerSelectionViewTwo) {
    this.rootView = rootView;
    this.itemFeedingTrackerSelectionDividerOne = itemFeedingTrackerSelectionDividerOne;
    this.itemFeedingTrackerSelectionMonth = itemFeedingTrackerSelectionMonth;
    this.itemFeedingTrackerSelectionViewTwo = itemFeedingTrackerSelectionViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedingTrackerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have nothing to build params against;
    // prefer the parent overload when the result will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedingTrackerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when asked, so the return value is
    // always the root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feeding_tracker_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedingTrackerSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemFeedingTrackerSelectionDividerOne;
      View itemFeedingTrackerSelectionDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerSelectionDividerOne == null) {
        break missingId;
      }

      // Reached only after the divider was found; with both missing, the divider's id is the one
      // reported.
      id = R.id.itemFeedingTrackerSelectionMonth;
      TextView itemFeedingTrackerSelectionMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerSelectionMonth == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerSelectionViewTwo;
      View itemFeedingTrackerSelectionViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerSelectionViewTwo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fixes the getRoot type and throws ClassCastException for any
      // other root class.
      return new ItemFeedingTrackerSelectionBinding((ConstraintLayout) rootView,
          itemFeedingTrackerSelectionDividerOne, itemFeedingTrackerSelectionMonth,
          itemFeedingTrackerSelectionViewTwo);
    }
    // id holds the id of the failed lookup. The message gives its full name, e.g.
    // "com.garrezo.neufmois:id/itemFeedingTrackerSelectionMonth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
