/*
 * Bundles the views of the fragment_experience11 layout: a ViewPager flanked by left and right
 * arrow images under a RelativeLayout root. inflate produces the tree and delegates to bind, which
 * resolves the three children in a fixed order and builds the binding through the private
 * constructor. Callers get either a binding whose fields are all non-null or an exception naming
 * the first view that could not be found.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.neufmois.R;

public final class FragmentExperience11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExperience11ArrowLeft;

  @NonNull
  public final ImageView imageViewExperience11ArrowRight;

  @NonNull
  public final ViewPager viewPagerExperience11;

  private FragmentExperience11Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExperience11ArrowLeft,
      @NonNull ImageView imageViewExperience11ArrowRight,
      @NonNull ViewPager viewPagerExperience11) {
    this.rootView = rootView;
    this.imageViewExperience11ArrowLeft = imageViewExperience11ArrowLeft;
    this.imageViewExperience11ArrowRight = imageViewExperience11ArrowRight;
    this.viewPagerExperience11 = viewPagerExperience11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root equal to the
    // layout's own root; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_experience11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience11Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves the ID of the failing view in id. If, for example, the left arrow is found but the
    // right one is missing, the exception reports imageViewExperience11ArrowRight and the
    // ViewPager is never looked up.
    missingId: {
      id = R.id.imageViewExperience11ArrowLeft;
      ImageView imageViewExperience11ArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience11ArrowLeft == null) {
        break missingId;
      }

      id = R.id.imageViewExperience11ArrowRight;
      ImageView imageViewExperience11ArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience11ArrowRight == null) {
        break missingId;
      }

      id = R.id.viewPagerExperience11;
      // findChildViewById is generic, so the result is cast to ViewPager at this assignment; a
      // view of another class under this ID throws ClassCastException instead of returning null.
      ViewPager viewPagerExperience11 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExperience11 == null) {
        break missingId;
      }

      return new FragmentExperience11Binding((RelativeLayout) rootView,
          imageViewExperience11ArrowLeft, imageViewExperience11ArrowRight, viewPagerExperience11);
    }
    // This point is reached only through a break, so id always holds the ID of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
