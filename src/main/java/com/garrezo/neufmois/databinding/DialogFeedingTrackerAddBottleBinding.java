/*
 * Binds R.layout.dialog_feeding_tracker_add_bottle to its ConstraintLayout root and a single
 * required ImageView found under R.id.dialog_add_bottle_close_button. inflate creates the views
 * and passes the root to bind. bind throws a NullPointerException naming that ID if the image is
 * absent.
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

public final class DialogFeedingTrackerAddBottleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference kept; views without a field here can still be found through
   * getRoot().
   */
  @NonNull
  public final ImageView dialogAddBottleCloseButton;

  private DialogFeedingTrackerAddBottleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAddBottleCloseButton) {
    this.rootView = rootView;
    this.dialogAddBottleCloseButton = dialogAddBottleCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedingTrackerAddBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedingTrackerAddBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, while a non-null parent still
    // supplies its LayoutParams. Attaching then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_feeding_tracker_add_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedingTrackerAddBottleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id can only hold this value when the throw below is reached.
      id = R.id.dialog_add_bottle_close_button;
      ImageView dialogAddBottleCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddBottleCloseButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the close button is found, so a wrong root
      // type throws ClassCastException here.
      return new DialogFeedingTrackerAddBottleBinding((ConstraintLayout) rootView,
          dialogAddBottleCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
