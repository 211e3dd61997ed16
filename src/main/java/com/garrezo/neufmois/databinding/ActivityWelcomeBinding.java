/*
 * Binds R.layout.activity_welcome to typed fields: the ConstraintLayout root, exposed both as
 * rootView and as drawerLayout, plus a FrameLayout container and a CustomActionBar toolbar found
 * by ID. inflate builds the view tree and passes its root to bind. bind casts the root first, then
 * looks up the container and the toolbar in that order. It throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child: getRoot() returns this same object.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final FrameLayout welcomeContainer;

  @NonNull
  public final CustomActionBar welcomeToolbar;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull FrameLayout welcomeContainer,
      @NonNull CustomActionBar welcomeToolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.welcomeContainer = welcomeContainer;
    this.welcomeToolbar = welcomeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, rather than parent, is returned. It is added
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and never reaches the missing-ID message.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.welcome_container;
      FrameLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // Reached only when the container was found, so if both views are missing the message names
      // welcome_container.
      id = R.id.welcome_toolbar;
      CustomActionBar welcomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (welcomeToolbar == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, drawerLayout, welcomeContainer,
          welcomeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
