/*
 * Wraps the fragment_tutorial_image layout, whose root must be a ConstraintLayout holding one
 * required ImageView; both inflate overloads feed into bind, which either returns the binding or
 * throws naming the missing id.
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

public final class FragmentTutorialImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentTutorialImageIv;

  private FragmentTutorialImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentTutorialImageIv) {
    this.rootView = rootView;
    this.fragmentTutorialImageIv = fragmentTutorialImageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the returned view is
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_image, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.fragmentTutorialImageIv;
      ImageView fragmentTutorialImageIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutorialImageIv == null) {
        break missingId;
      }

      // The cast fixes getRoot's type; a root of another class throws ClassCastException even
      // though the image was found.
      return new FragmentTutorialImageBinding((ConstraintLayout) rootView,
          fragmentTutorialImageIv);
    }
    // With a single lookup, id can only be R.id.fragmentTutorialImageIv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
