/*
 * Bundles the views of the fragment_experience1 layout: a title, a button image, left and right
 * wave containers, and reset and timer TextViews, with the root RelativeLayout also exposed as
 * rootViewExperience1. inflate builds the tree and passes its root to bind, which resolves the six
 * children in a fixed order and passes all seven references to the private constructor. The first
 * child that cannot be found stops bind with an exception naming its ID, so a returned binding
 * always has every field set.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentExperience1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is resolved from R.id.fragment_experience1_title; the snake_case resource ID
   * becomes a camelCase field name, so renaming the ID in the layout changes the field name that
   * callers use.
   */
  @NonNull
  public final TextView fragmentExperience1Title;

  @NonNull
  public final ImageView imageViewExperience1Btn;

  @NonNull
  public final RelativeLayout relativeLayoutExp1LeftWave;

  @NonNull
  public final RelativeLayout relativeLayoutExp1RightWave;

  @NonNull
  public final RelativeLayout rootViewExperience1;

  @NonNull
  public final TextView textViewExp1Reset;

  @NonNull
  public final TextView textViewExp1Timer;

  private FragmentExperience1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentExperience1Title, @NonNull ImageView imageViewExperience1Btn,
      @NonNull RelativeLayout relativeLayoutExp1LeftWave,
      @NonNull RelativeLayout relativeLayoutExp1RightWave,
      @NonNull RelativeLayout rootViewExperience1, @NonNull TextView textViewExp1Reset,
      @NonNull TextView textViewExp1Timer) {
    this.rootView = rootView;
    this.fragmentExperience1Title = fragmentExperience1Title;
    this.imageViewExperience1Btn = imageViewExperience1Btn;
    this.relativeLayoutExp1LeftWave = relativeLayoutExp1LeftWave;
    this.relativeLayoutExp1RightWave = relativeLayoutExp1RightWave;
    this.rootViewExperience1 = rootViewExperience1;
    this.textViewExp1Reset = textViewExp1Reset;
    this.textViewExp1Timer = textViewExp1Timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be computed; attaching is done afterwards with
    // addView so that the layout root is what gets bound, and a null parent with attachToParent
    // set to true fails there.
    View root = inflater.inflate(R.layout.fragment_experience1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience1Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves in id the ID of the view that was not found.
    // For instance, if the title and button are found but relativeLayoutExp1LeftWave is missing,
    // the message names that view and no later lookup runs.
    missingId: {
      id = R.id.fragment_experience1_title;
      // findChildViewById searches only under rootView and returns null on a miss; its generic
      // result is cast to TextView at this assignment, so a view of another class throws
      // ClassCastException rather than breaking out.
      TextView fragmentExperience1Title = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExperience1Title == null) {
        break missingId;
      }

      id = R.id.imageViewExperience1Btn;
      ImageView imageViewExperience1Btn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience1Btn == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExp1LeftWave;
      RelativeLayout relativeLayoutExp1LeftWave = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp1LeftWave == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExp1RightWave;
      RelativeLayout relativeLayoutExp1RightWave = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp1RightWave == null) {
        break missingId;
      }

      // The root view is this field, so it is taken by cast rather than by a child search, and id
      // is left untouched here; this step cannot take the missing-view path, only fail with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootViewExperience1 = (RelativeLayout) rootView;

      id = R.id.textViewExp1Reset;
      TextView textViewExp1Reset = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp1Reset == null) {
        break missingId;
      }

      id = R.id.textViewExp1Timer;
      TextView textViewExp1Timer = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp1Timer == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the three RelativeLayout and three TextView
      // parameters are interchangeable by type, so a swap would compile and silently bind the
      // wrong views.
      return new FragmentExperience1Binding((RelativeLayout) rootView, fragmentExperience1Title,
          imageViewExperience1Btn, relativeLayoutExp1LeftWave, relativeLayoutExp1RightWave,
          rootViewExperience1, textViewExp1Reset, textViewExp1Timer);
    }
    // Only a break reaches here, so id names the first missing child and getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
