/*
 * Bundles the fifteen child views of the fragment_experience14 layout under its RelativeLayout
 * root: nine item images, a MultiDirectionSlidingDrawer with its tongue container and tongue
 * image, a LinearLayout content area, a top RelativeLayout and a bottom TextView. inflate creates
 * the tree and hands its root to bind, which looks up each child in declaration order and stops at
 * the first one that is absent. Only when all fifteen are present does the private constructor
 * run, so every public field of a returned binding is non-null. A layout that lacks any of these
 * IDs causes bind to throw, naming the missing resource.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.util.MultiDirectionSlidingDrawer;

public final class FragmentExperience14Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentDrawerExp12;

  @NonNull
  public final ImageView imageViewExp14Item1;

  @NonNull
  public final ImageView imageViewExp14Item2;

  @NonNull
  public final ImageView imageViewExp14Item3;

  @NonNull
  public final ImageView imageViewExp14Item4;

  @NonNull
  public final ImageView imageViewExp14Item5;

  @NonNull
  public final ImageView imageViewExp14Item6;

  @NonNull
  public final ImageView imageViewExp14Item7;

  @NonNull
  public final ImageView imageViewExp14Item8;

  @NonNull
  public final ImageView imageViewExp14Item9;

  @NonNull
  public final ImageView imageViewtongueDrawerExp14;

  @NonNull
  public final MultiDirectionSlidingDrawer multiDirectionDrawerExp14;

  @NonNull
  public final RelativeLayout relativeLayoutExp14Top;

  @NonNull
  public final TextView textViewExp14Bottom;

  @NonNull
  public final RelativeLayout tongueDrawerExp14;

  private FragmentExperience14Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentDrawerExp12, @NonNull ImageView imageViewExp14Item1,
      @NonNull ImageView imageViewExp14Item2, @NonNull ImageView imageViewExp14Item3,
      @NonNull ImageView imageViewExp14Item4, @NonNull ImageView imageViewExp14Item5,
      @NonNull ImageView imageViewExp14Item6, @NonNull ImageView imageViewExp14Item7,
      @NonNull ImageView imageViewExp14Item8, @NonNull ImageView imageViewExp14Item9,
      @NonNull ImageView imageViewtongueDrawerExp14,
      @NonNull MultiDirectionSlidingDrawer multiDirectionDrawerExp14,
      @NonNull RelativeLayout relativeLayoutExp14Top, @NonNull TextView textViewExp14Bottom,
      @NonNull RelativeLayout tongueDrawerExp14) {
    this.rootView = rootView;
    this.contentDrawerExp12 = contentDrawerExp12;
    this.imageViewExp14Item1 = imageViewExp14Item1;
    this.imageViewExp14Item2 = imageViewExp14Item2;
    this.imageViewExp14Item3 = imageViewExp14Item3;
    this.imageViewExp14Item4 = imageViewExp14Item4;
    this.imageViewExp14Item5 = imageViewExp14Item5;
    this.imageViewExp14Item6 = imageViewExp14Item6;
    this.imageViewExp14Item7 = imageViewExp14Item7;
    this.imageViewExp14Item8 = imageViewExp14Item8;
    this.imageViewExp14Item9 = imageViewExp14Item9;
    this.imageViewtongueDrawerExp14 = imageViewtongueDrawerExp14;
    this.multiDirectionDrawerExp14 = multiDirectionDrawerExp14;
    this.relativeLayoutExp14Top = relativeLayoutExp14Top;
    this.textViewExp14Bottom = textViewExp14Bottom;
    this.tongueDrawerExp14 = tongueDrawerExp14;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and then calling addView means the binding always
    // receives the layout root; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_experience14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience14Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id is overwritten just before each lookup, so after a break it names the view that failed.
    // For example, if items 1 to 4 are found and item 5 is missing, the exception reports
    // imageViewExp14Item5 and the nine lookups after it never run.
    missingId: {
      id = R.id.contentDrawerExp12;
      // findChildViewById searches beneath rootView and returns null when nothing matches; its
      // generic result is cast to the declared type at this assignment, so a view of the wrong
      // class causes ClassCastException rather than a break.
      LinearLayout contentDrawerExp12 = ViewBindings.findChildViewById(rootView, id);
      if (contentDrawerExp12 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item1;
      ImageView imageViewExp14Item1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item1 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item2;
      ImageView imageViewExp14Item2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item2 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item3;
      ImageView imageViewExp14Item3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item3 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item4;
      ImageView imageViewExp14Item4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item4 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item5;
      ImageView imageViewExp14Item5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item5 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item6;
      ImageView imageViewExp14Item6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item6 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item7;
      ImageView imageViewExp14Item7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item7 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item8;
      ImageView imageViewExp14Item8 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item8 == null) {
        break missingId;
      }

      id = R.id.imageViewExp14Item9;
      ImageView imageViewExp14Item9 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExp14Item9 == null) {
        break missingId;
      }

      id = R.id.imageViewtongueDrawerExp14;
      ImageView imageViewtongueDrawerExp14 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewtongueDrawerExp14 == null) {
        break missingId;
      }

      id = R.id.multiDirectionDrawerExp14;
      // The declared type fixes the cast target, so a layout that puts a plain view under
      // multiDirectionDrawerExp14 fails here with ClassCastException and not with the missing-view
      // exception.
      MultiDirectionSlidingDrawer multiDirectionDrawerExp14 = ViewBindings.findChildViewById(rootView, id);
      if (multiDirectionDrawerExp14 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExp14Top;
      RelativeLayout relativeLayoutExp14Top = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp14Top == null) {
        break missingId;
      }

      id = R.id.textViewExp14Bottom;
      TextView textViewExp14Bottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewExp14Bottom == null) {
        break missingId;
      }

      id = R.id.tongueDrawerExp14;
      RelativeLayout tongueDrawerExp14 = ViewBindings.findChildViewById(rootView, id);
      if (tongueDrawerExp14 == null) {
        break missingId;
      }

      // Reaching this point means all fifteen lookups returned non-null, which keeps the @NonNull
      // promise on every field; the argument order must match the constructor's parameter order,
      // since several parameters share the ImageView type and a swap would still compile.
      return new FragmentExperience14Binding((RelativeLayout) rootView, contentDrawerExp12,
          imageViewExp14Item1, imageViewExp14Item2, imageViewExp14Item3, imageViewExp14Item4,
          imageViewExp14Item5, imageViewExp14Item6, imageViewExp14Item7, imageViewExp14Item8,
          imageViewExp14Item9, imageViewtongueDrawerExp14, multiDirectionDrawerExp14,
          relativeLayoutExp14Top, textViewExp14Bottom, tongueDrawerExp14);
    }
    // Reached only by a break, so id holds the first missing ID, which getResourceName turns into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
