/*
 * Wraps an inflated fragment_experience5 layout and keeps typed references to its two arrow
 * ImageViews and its ViewPager, so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which resolves the three child ids in a fixed order and builds the
 * binding only when all are found. A missing child stops bind with a NullPointerException naming
 * that id, so no half-filled binding is returned. getRoot returns the same view bind was given,
 * cast to RelativeLayout.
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

public final class FragmentExperience5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExperience1ArrowLeft;

  @NonNull
  public final ImageView imageViewExperience1ArrowRight;

  @NonNull
  public final ViewPager viewPagerExperience1;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentExperience5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExperience1ArrowLeft,
      @NonNull ImageView imageViewExperience1ArrowRight,
      @NonNull ViewPager viewPagerExperience1) {
    this.rootView = rootView;
    this.imageViewExperience1ArrowLeft = imageViewExperience1ArrowLeft;
    this.imageViewExperience1ArrowRight = imageViewExperience1ArrowRight;
    this.viewPagerExperience1 = viewPagerExperience1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent,
    // which bind needs for its RelativeLayout cast. Parent still shapes the root's layout params.
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_experience5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience5Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.imageViewExperience1ArrowLeft;
      ImageView imageViewExperience1ArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience1ArrowLeft == null) {
        break missingId;
      }

      id = R.id.imageViewExperience1ArrowRight;
      ImageView imageViewExperience1ArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExperience1ArrowRight == null) {
        break missingId;
      }

      id = R.id.viewPagerExperience1;
      ViewPager viewPagerExperience1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExperience1 == null) {
        break missingId;
      }

      return new FragmentExperience5Binding((RelativeLayout) rootView,
          imageViewExperience1ArrowLeft, imageViewExperience1ArrowRight, viewPagerExperience1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
