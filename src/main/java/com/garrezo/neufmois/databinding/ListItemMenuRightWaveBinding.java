/*
 * Binds list_item_menu_right_wave, holding its ConstraintLayout root and a single ImageView.
 * inflate produces the view tree and bind validates it by looking up the ImageView. bind either
 * returns a fully populated instance or throws a NullPointerException that names the missing id.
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

public final class ListItemMenuRightWaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemMenuRightWaveItemImage;

  /**
   * Private; only bind creates instances, after its lookup succeeds.
   */
  private ListItemMenuRightWaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemMenuRightWaveItemImage) {
    this.rootView = rootView;
    this.listItemMenuRightWaveItemImage = listItemMenuRightWaveItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuRightWaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which also skips the attach branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuRightWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. If attachToParent is true, parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.list_item_menu_right_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuRightWaveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and reaches the exception with id naming the absent view.
    missingId: {
      id = R.id.listItemMenuRightWaveItemImage;
      ImageView listItemMenuRightWaveItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuRightWaveItemImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListItemMenuRightWaveBinding((ConstraintLayout) rootView,
          listItemMenuRightWaveItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
