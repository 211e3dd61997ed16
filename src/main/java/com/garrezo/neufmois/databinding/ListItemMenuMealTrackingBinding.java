/*
 * Binds list_item_menu_meal_tracking, exposing its ConstraintLayout root and two TextViews. The
 * layout ids are menu_meal_tracking_info and menu_meal_tracking_title, held in the camel-case
 * fields menuMealTrackingInfo and menuMealTrackingTitle. bind resolves both in that order before
 * construction, and both inflate overloads delegate to it.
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

public final class ListItemMenuMealTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuMealTrackingInfo;

  @NonNull
  public final TextView menuMealTrackingTitle;

  /**
   * Receives the info and title views, in that order, from bind.
   */
  private ListItemMenuMealTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuMealTrackingInfo, @NonNull TextView menuMealTrackingTitle) {
    this.rootView = rootView;
    this.menuMealTrackingInfo = menuMealTrackingInfo;
    this.menuMealTrackingTitle = menuMealTrackingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuMealTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuMealTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is attached manually afterwards if requested.
    View root = inflater.inflate(R.layout.list_item_menu_meal_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuMealTrackingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a missing info view is reported by its own id, and
    // the title lookup then never runs.
    missingId: {
      id = R.id.menu_meal_tracking_info;
      TextView menuMealTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (menuMealTrackingInfo == null) {
        break missingId;
      }

      id = R.id.menu_meal_tracking_title;
      TextView menuMealTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuMealTrackingTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, the cast throws ClassCastException.
      return new ListItemMenuMealTrackingBinding((ConstraintLayout) rootView, menuMealTrackingInfo,
          menuMealTrackingTitle);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
