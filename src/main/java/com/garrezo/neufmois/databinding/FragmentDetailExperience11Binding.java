/*
 * Wraps the fragment_detail_experience11 layout, rooted in a LinearLayout, in an object exposing
 * two TextViews and an ImageView. The inflate overloads build the tree and call bind, which
 * resolves all three by ID and constructs the binding only when each is found.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

/**
 * Classe de liaison pour le fragment {@link R.layout#fragment_detail_experience11}.
 */
@SuppressWarnings("all")
public final class FragmentDetailExperience11Binding implements ViewBinding {
  /**
   * Backs getRoot and comes from bind's cast, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from a successful lookup; this and the other two view fields are
   * never null on a built binding.
   */
  @NonNull
  public final TextView fragmentDetailExperience11Content;

  @NonNull
  public final ImageView fragmentDetailExperience11Image;

  @NonNull
  public final TextView fragmentDetailExperience11Title;

  /**
   * Private so every instance passes through bind's checks first.
   */
  private FragmentDetailExperience11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentDetailExperience11Content,
      @NonNull ImageView fragmentDetailExperience11Image,
      @NonNull TextView fragmentDetailExperience11Title) {
    this.rootView = rootView;
    this.fragmentDetailExperience11Content = fragmentDetailExperience11Content;
    this.fragmentDetailExperience11Image = fragmentDetailExperience11Image;
    this.fragmentDetailExperience11Title = fragmentDetailExperience11Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container-derived layout params, leaving its layout_
   * attributes unused until it is added somewhere.
   */
  @NonNull
  public static FragmentDetailExperience11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailExperience11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with false the inflater does not attach, and the check
    // below attaches only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_experience11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailExperience11Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    missingId: {
      // The sequence of checks decides what a failure names: with content and title both missing,
      // only the content ID is reported.
      id = R.id.fragmentDetailExperience11Content;
      TextView fragmentDetailExperience11Content = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailExperience11Content == null) {
        break missingId;
      }

      id = R.id.fragmentDetailExperience11Image;
      ImageView fragmentDetailExperience11Image = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailExperience11Image == null) {
        break missingId;
      }

      id = R.id.fragmentDetailExperience11Title;
      TextView fragmentDetailExperience11Title = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailExperience11Title == null) {
        break missingId;
      }

      // Two TextView arguments sit around the ImageView, so swapping content and title would
      // compile; the order must match the constructor.
      return new FragmentDetailExperience11Binding((LinearLayout) rootView,
          fragmentDetailExperience11Content, fragmentDetailExperience11Image,
          fragmentDetailExperience11Title);
    }
    // The name reads as package:type/entry, e.g.
    // com.garrezo.neufmois:id/fragmentDetailExperience11Title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so no throws clause is needed in bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
