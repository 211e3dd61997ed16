/*
 * Binds one dialog layout: the inflate methods build the view tree from
 * R.layout.dialog_feeding_tracker_home and pass its root to bind. bind finds the close button, or
 * throws an exception naming that id if it is absent, so callers can read a field instead of
 * searching the tree again.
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

public final class DialogFeedingTrackerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogFeedingTrackerHomeCloseButton;

  private DialogFeedingTrackerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogFeedingTrackerHomeCloseButton) {
    this.rootView = rootView;
    this.dialogFeedingTrackerHomeCloseButton = dialogFeedingTrackerHomeCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedingTrackerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedingTrackerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout parameters without attaching
    // it, so attaching happens only through addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feeding_tracker_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedingTrackerHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_feeding_tracker_home_close_button;
      ImageView dialogFeedingTrackerHomeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedingTrackerHomeCloseButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogFeedingTrackerHomeBinding((ConstraintLayout) rootView,
          dialogFeedingTrackerHomeCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
