/*
 * Binds R.layout.activity_splashscreen, whose root must be a ConstraintLayout, to two fields: the
 * root itself and one required ImageView child. inflate builds the view tree and passes its root
 * to bind. bind throws a NullPointerException naming R.id.splashscreenLogoTop if that image is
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

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it in both fields, so no ID
   * lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView splashscreenLogoTop;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView splashscreenLogoTop) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.splashscreenLogoTop = splashscreenLogoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the image ID is even checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.splashscreenLogoTop;
      ImageView splashscreenLogoTop = ViewBindings.findChildViewById(rootView, id);
      if (splashscreenLogoTop == null) {
        break missingId;
      }

      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, mainLayout,
          splashscreenLogoTop);
    }
    // Reached only through the break above, when id still holds R.id.splashscreenLogoTop, the
    // single ID this binding looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
