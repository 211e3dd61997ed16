/*
 * Binds list_item_menu_left_wave, exposing its ConstraintLayout root and two ImageViews. bind
 * looks up listItemMenuLeftWaveItemDropImage first and listItemMenuLeftWaveItemImage second, then
 * constructs the binding only if both are found. Both inflate overloads build the tree and
 * delegate to bind, so every path returns a fully populated instance or throws.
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

public final class ListItemMenuLeftWaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemMenuLeftWaveItemDropImage;

  @NonNull
  public final ImageView listItemMenuLeftWaveItemImage;

  /**
   * Receives views already checked by bind; the constructor only stores them.
   */
  private ListItemMenuLeftWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemMenuLeftWaveItemDropImage,
      @NonNull ImageView listItemMenuLeftWaveItemImage) {
    this.rootView = rootView;
    this.listItemMenuLeftWaveItemDropImage = listItemMenuLeftWaveItemDropImage;
    this.listItemMenuLeftWaveItemImage = listItemMenuLeftWaveItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuLeftWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This skips the addView branch, which
    // would otherwise need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuLeftWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below, so the inflater always returns the layout root
    // itself.
    View root = inflater.inflate(R.layout.list_item_menu_left_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuLeftWaveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If the drop image is missing, the message names it and the
    // second lookup never runs; if only the second image is missing, the message names that one.
    missingId: {
      id = R.id.listItemMenuLeftWaveItemDropImage;
      ImageView listItemMenuLeftWaveItemDropImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuLeftWaveItemDropImage == null) {
        break missingId;
      }

      id = R.id.listItemMenuLeftWaveItemImage;
      ImageView listItemMenuLeftWaveItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuLeftWaveItemImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ListItemMenuLeftWaveBinding((ConstraintLayout) rootView,
          listItemMenuLeftWaveItemDropImage, listItemMenuLeftWaveItemImage);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
