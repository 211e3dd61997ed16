/*
 * Gives typed, final references to the fragment_presentation layout: a ConstraintLayout root with
 * a MaterialButton, a ViewPager and a TabLayout found by id. inflate inflates the layout, attaches
 * it to a parent only when asked and delegates to bind. bind checks the three views in order and
 * throws a NullPointerException naming the first one missing, so callers get either every field
 * non-null or no binding.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPresentationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentPresentationCreateAccountButton;

  @NonNull
  public final ViewPager fragmentPresentationImageViewPager;

  @NonNull
  public final TabLayout fragmentPresentationTabLayout;

  /**
   * Only bind calls this, after all three lookups have succeeded. The root is cast to
   * ConstraintLayout in that call, so a root of another type throws ClassCastException there.
   */
  private FragmentPresentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentPresentationCreateAccountButton,
      @NonNull ViewPager fragmentPresentationImageViewPager,
      @NonNull TabLayout fragmentPresentationTabLayout) {
    this.rootView = rootView;
    this.fragmentPresentationCreateAccountButton = fragmentPresentationCreateAccountButton;
    this.fragmentPresentationImageViewPager = fragmentPresentationImageViewPager;
    this.fragmentPresentationTabLayout = fragmentPresentationTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without LayoutParams from a parent; the caller attaches it
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_presentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentationBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // id is set before the lookup, so a break leaves it naming this view. If the button is
      // absent, the ViewPager and TabLayout are never searched and only the button is reported.
      id = R.id.fragmentPresentationCreateAccountButton;
      MaterialButton fragmentPresentationCreateAccountButton =
          ViewBindings.findChildViewById(rootView, id);
      if (fragmentPresentationCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.fragmentPresentationImageViewPager;
      ViewPager fragmentPresentationImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPresentationImageViewPager == null) {
        break missingId;
      }

      id = R.id.fragmentPresentationTabLayout;
      TabLayout fragmentPresentationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPresentationTabLayout == null) {
        break missingId;
      }

      return new FragmentPresentationBinding((ConstraintLayout) rootView,
          fragmentPresentationCreateAccountButton, fragmentPresentationImageViewPager,
          fragmentPresentationTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
