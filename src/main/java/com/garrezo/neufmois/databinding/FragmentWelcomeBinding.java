/*
 * Binds the fragment_welcome layout's three buttons, info text and two images, plus its ScrollView
 * root. Either inflate overload ends in bind, which looks up the six child views in a fixed order
 * and builds the binding once all are present, or throws naming the first missing id. The root is
 * stored twice: as the private rootView returned by getRoot, and as the public mainLayout field.
 * Both hold the same ScrollView object.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton fragmentWelcomeButtonDiscoverApp;

  @NonNull
  public final MaterialButton fragmentWelcomeButtonLogin;

  @NonNull
  public final MaterialButton fragmentWelcomeButtonSignup;

  @NonNull
  public final TextView fragmentWelcomeInfoText;

  @NonNull
  public final ImageView fragmentWelcomeLogo;

  @NonNull
  public final ImageView fragmentWelcomeWaveImage;

  /**
   * Unlike the other fields this is not a looked-up child: bind assigns it the root itself, so
   * mainLayout and getRoot() are always the same reference.
   */
  @NonNull
  public final ScrollView mainLayout;

  private FragmentWelcomeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton fragmentWelcomeButtonDiscoverApp,
      @NonNull MaterialButton fragmentWelcomeButtonLogin,
      @NonNull MaterialButton fragmentWelcomeButtonSignup,
      @NonNull TextView fragmentWelcomeInfoText, @NonNull ImageView fragmentWelcomeLogo,
      @NonNull ImageView fragmentWelcomeWaveImage, @NonNull ScrollView mainLayout) {
    this.rootView = rootView;
    this.fragmentWelcomeButtonDiscoverApp = fragmentWelcomeButtonDiscoverApp;
    this.fragmentWelcomeButtonLogin = fragmentWelcomeButtonLogin;
    this.fragmentWelcomeButtonSignup = fragmentWelcomeButtonSignup;
    this.fragmentWelcomeInfoText = fragmentWelcomeInfoText;
    this.fragmentWelcomeLogo = fragmentWelcomeLogo;
    this.fragmentWelcomeWaveImage = fragmentWelcomeWaveImage;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params; suited to callers that add
    // the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here so the inflater returns the root itself; the
    // caller's flag is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for reporting: if the login and signup buttons are both missing, the
      // exception names fragmentWelcomeButtonLogin, since it is checked first.
      id = R.id.fragmentWelcomeButtonDiscoverApp;
      MaterialButton fragmentWelcomeButtonDiscoverApp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeButtonDiscoverApp == null) {
        break missingId;
      }

      id = R.id.fragmentWelcomeButtonLogin;
      MaterialButton fragmentWelcomeButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeButtonLogin == null) {
        break missingId;
      }

      id = R.id.fragmentWelcomeButtonSignup;
      MaterialButton fragmentWelcomeButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeButtonSignup == null) {
        break missingId;
      }

      id = R.id.fragmentWelcomeInfoText;
      TextView fragmentWelcomeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeInfoText == null) {
        break missingId;
      }

      id = R.id.fragmentWelcomeLogo;
      ImageView fragmentWelcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeLogo == null) {
        break missingId;
      }

      id = R.id.fragmentWelcomeWaveImage;
      ImageView fragmentWelcomeWaveImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWelcomeWaveImage == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child, so it is cast instead of looked up; a
      // root that is not a ScrollView throws ClassCastException here.
      ScrollView mainLayout = (ScrollView) rootView;

      // This cast repeats the one above on the same object, which is why rootView and mainLayout
      // end up identical.
      return new FragmentWelcomeBinding((ScrollView) rootView, fragmentWelcomeButtonDiscoverApp,
          fragmentWelcomeButtonLogin, fragmentWelcomeButtonSignup, fragmentWelcomeInfoText,
          fragmentWelcomeLogo, fragmentWelcomeWaveImage, mainLayout);
    }
    // id holds the first failed lookup. The message gives its full resource name, e.g.
    // "com.garrezo.neufmois:id/fragmentWelcomeLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
