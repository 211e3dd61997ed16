/*
 * Holds typed references to the views of the view_flipper_background layout: a LinearLayout root
 * with two ImageViews and a ViewFlipper. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent themselves, then pass the root to bind. bind looks up each child
 * by id and builds the binding only when all three exist.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ViewFlipperBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBackgroundAnimation1;

  @NonNull
  public final ImageView imageViewBackgroundAnimation2;

  @NonNull
  public final ViewFlipper viewFlipperBackground;

  private ViewFlipperBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBackgroundAnimation1,
      @NonNull ImageView imageViewBackgroundAnimation2,
      @NonNull ViewFlipper viewFlipperBackground) {
    this.rootView = rootView;
    this.imageViewBackgroundAnimation1 = imageViewBackgroundAnimation1;
    this.imageViewBackgroundAnimation2 = imageViewBackgroundAnimation2;
    this.viewFlipperBackground = viewFlipperBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root is left
   * detached.
   */
  @NonNull
  public static ViewFlipperBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlipperBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so attaching, when asked for, happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.view_flipper_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlipperBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, while id
    // keeps the identifier of the view being sought.
    missingId: {
      id = R.id.imageViewBackgroundAnimation1;
      ImageView imageViewBackgroundAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundAnimation1 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundAnimation2;
      ImageView imageViewBackgroundAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundAnimation2 == null) {
        break missingId;
      }

      id = R.id.viewFlipperBackground;
      ViewFlipper viewFlipperBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperBackground == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type fails here with a
      // ClassCastException.
      return new ViewFlipperBackgroundBinding((LinearLayout) rootView,
          imageViewBackgroundAnimation1, imageViewBackgroundAnimation2, viewFlipperBackground);
    }
    // Turns the numeric id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
