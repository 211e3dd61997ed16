/*
 * Binds R.layout.dialog_feeding_tracker_add_breast_feeding to its ConstraintLayout root and one
 * required ImageView under R.id.dialog_add_breast_feeding_close_button. Both inflate overloads
 * build the view tree and pass its root to bind. bind throws a NullPointerException naming that ID
 * when the image is missing.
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

public final class DialogFeedingTrackerAddBreastFeedingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by bind and never null once the binding exists; other views in the layout must be
   * reached through getRoot().
   */
  @NonNull
  public final ImageView dialogAddBreastFeedingCloseButton;

  private DialogFeedingTrackerAddBreastFeedingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAddBreastFeedingCloseButton) {
    this.rootView = rootView;
    this.dialogAddBreastFeedingCloseButton = dialogAddBreastFeedingCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedingTrackerAddBreastFeedingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedingTrackerAddBreastFeedingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is returned for bind. It is added
    // to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feeding_tracker_add_breast_feeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedingTrackerAddBreastFeedingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_add_breast_feeding_close_button;
      // A view with this ID that is not an ImageView throws ClassCastException on this assignment
      // instead of taking the missing-ID path.
      ImageView dialogAddBreastFeedingCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddBreastFeedingCloseButton == null) {
        break missingId;
      }

      return new DialogFeedingTrackerAddBreastFeedingBinding((ConstraintLayout) rootView,
          dialogAddBreastFeedingCloseButton);
    }
    // Reached only when the single lookup above returned null, so the message always names
    // dialog_add_breast_feeding_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
