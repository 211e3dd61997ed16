/*
 * Bundles the views of the fragment_experience0 layout into one object. inflate builds the view
 * tree and passes its root to bind, which finds the one required child and hands every reference
 * to the private constructor. The root RelativeLayout serves both as the binding's root and as
 * rootViewExperience0. If the indications TextView is absent, bind throws rather than returning a
 * partial binding.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentExperience0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootViewExperience0;

  @NonNull
  public final TextView textViewExperience0Indications;

  private FragmentExperience0Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootViewExperience0,
      @NonNull TextView textViewExperience0Indications) {
    this.rootView = rootView;
    this.rootViewExperience0 = rootViewExperience0;
    this.textViewExperience0Indications = textViewExperience0Indications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching happens
    // separately so that the layout's own root, not the parent, is what gets bound; parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_experience0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience0Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This field is the root view itself, so it is obtained by casting rather than by searching
      // the children; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootViewExperience0 = (RelativeLayout) rootView;

      id = R.id.textViewExperience0Indications;
      TextView textViewExperience0Indications = ViewBindings.findChildViewById(rootView, id);
      if (textViewExperience0Indications == null) {
        break missingId;
      }

      return new FragmentExperience0Binding((RelativeLayout) rootView, rootViewExperience0,
          textViewExperience0Indications);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
