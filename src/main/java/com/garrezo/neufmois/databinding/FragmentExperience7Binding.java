/*
 * Wraps an inflated fragment_experience7 layout, keeping its RelativeLayout root, a TextView under
 * the field imageViewExp7Back and a ViewFlipper. inflate produces the root and hands it to bind.
 * bind looks up the TextView and then the ViewFlipper, and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentExperience7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageViewExp7Back;

  @NonNull
  public final ViewFlipper viewFlipperExp7;

  private FragmentExperience7Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageViewExp7Back, @NonNull ViewFlipper viewFlipperExp7) {
    this.rootView = rootView;
    this.imageViewExp7Back = imageViewExp7Back;
    this.viewFlipperExp7 = viewFlipperExp7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_experience7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience7Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.imageViewExp7Back;
      // The result is assigned to a TextView, so the layout must put a TextView or subclass at
      // this id. Another widget type fails with ClassCastException rather than the missing-view
      // error.
      TextView imageViewExp7Back = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp7Back == null) {
        break missingId;
      }

      id = R.id.viewFlipperExp7;
      ViewFlipper viewFlipperExp7 = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperExp7 == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentExperience7Binding((RelativeLayout) rootView, imageViewExp7Back,
          viewFlipperExp7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
