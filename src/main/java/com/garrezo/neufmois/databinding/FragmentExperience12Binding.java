/*
 * Wraps the fragment_experience12 layout, whose only bound view is its root RelativeLayout. bind
 * needs no child lookups, so it cannot fail on a missing view; it fails only on a null root or on
 * a root of another type.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrezo.neufmois.R;

public final class FragmentExperience12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootViewExperience12;

  private FragmentExperience12Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootViewExperience12) {
    this.rootView = rootView;
    this.rootViewExperience12 = rootViewExperience12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root rather than
    // the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_experience12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience12Binding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check is what turns a null
    // argument into a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootViewExperience12 and rootView refer to the same object; both casts throw
    // ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rootViewExperience12 = (RelativeLayout) rootView;

    return new FragmentExperience12Binding((RelativeLayout) rootView, rootViewExperience12);
  }
}
