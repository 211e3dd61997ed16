/*
 * Wraps an inflated fragment_experience6 layout with typed references to four TextViews, one
 * ImageView and two RelativeLayout children. Its RelativeLayout root is also exposed a second time
 * as rootViewExperience1. Either inflate overload yields the root and passes it to bind, which
 * looks up the seven child ids in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first id it failed on.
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

public final class FragmentExperience6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView experience6Text;

  @NonNull
  public final ImageView imageViewExperience6Btn;

  @NonNull
  public final RelativeLayout relativeLayoutExp6LeftWave;

  @NonNull
  public final RelativeLayout relativeLayoutExp6RightWave;

  /**
   * Holds the very object stored in rootView and returned by getRoot, so work done through either
   * reference acts on one view.
   */
  @NonNull
  public final RelativeLayout rootViewExperience1;

  @NonNull
  public final TextView textViewExp6Reset;

  @NonNull
  public final TextView textViewExp6Timer;

  @NonNull
  public final TextView textViewExp6Validate;

  /**
   * Private, so instances come only from bind after all lookups have passed.
   */
  private FragmentExperience6Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView experience6Text, @NonNull ImageView imageViewExperience6Btn,
      @NonNull RelativeLayout relativeLayoutExp6LeftWave,
      @NonNull RelativeLayout relativeLayoutExp6RightWave,
      @NonNull RelativeLayout rootViewExperience1, @NonNull TextView textViewExp6Reset,
      @NonNull TextView textViewExp6Timer, @NonNull TextView textViewExp6Validate) {
    this.rootView = rootView;
    this.experience6Text = experience6Text;
    this.imageViewExperience6Btn = imageViewExperience6Btn;
    this.relativeLayoutExp6LeftWave = relativeLayoutExp6LeftWave;
    this.relativeLayoutExp6RightWave = relativeLayoutExp6RightWave;
    this.rootViewExperience1 = rootViewExperience1;
    this.textViewExp6Reset = textViewExp6Reset;
    this.textViewExp6Timer = textViewExp6Timer;
    this.textViewExp6Validate = textViewExp6Validate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root, not
    // parent. When attachToParent is true the root is added by hand, which needs a non-null parent
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_experience6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience6Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup leaves id set to the id just tried and jumps past the return. The String
    // declared after the block may share this label's name because Java keeps labels in a separate
    // namespace.
    missingId: {
      id = R.id.experience6_text;
      TextView experience6Text = ViewBindings.findChildViewById(rootView, id);
      if (experience6Text == null) {
        break missingId;
      }

      id = R.id.imageView_experience6_btn;
      ImageView imageViewExperience6Btn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience6Btn == null) {
        break missingId;
      }

      id = R.id.relative_layout_exp_6_left_wave;
      RelativeLayout relativeLayoutExp6LeftWave = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp6LeftWave == null) {
        break missingId;
      }

      id = R.id.relative_layout_exp_6_right_wave;
      RelativeLayout relativeLayoutExp6RightWave = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp6RightWave == null) {
        break missingId;
      }

      // The root needs no lookup. This cast runs before the last three lookups, so a root that is
      // not a RelativeLayout throws ClassCastException here even when those later views are
      // missing.
      RelativeLayout rootViewExperience1 = (RelativeLayout) rootView;

      id = R.id.textView_exp_6_reset;
      TextView textViewExp6Reset = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp6Reset == null) {
        break missingId;
      }

      id = R.id.textView_exp_6_timer;
      TextView textViewExp6Timer = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp6Timer == null) {
        break missingId;
      }

      id = R.id.textView_exp_6_validate;
      TextView textViewExp6Validate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp6Validate == null) {
        break missingId;
      }

      return new FragmentExperience6Binding((RelativeLayout) rootView, experience6Text,
          imageViewExperience6Btn, relativeLayoutExp6LeftWave, relativeLayoutExp6RightWave,
          rootViewExperience1, textViewExp6Reset, textViewExp6Timer, textViewExp6Validate);
    }
    // For example, if the first five lookups succeed but textView_exp_6_timer is absent, id still
    // holds R.id.textView_exp_6_timer and the validate lookup never runs. The message then ends in
    // a name of the form package:id/textView_exp_6_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
