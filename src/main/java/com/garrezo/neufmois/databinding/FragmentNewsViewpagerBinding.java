/*
 * Gives typed, final references to the fragment_news_viewpager layout: a ConstraintLayout root, a
 * ViewPager, and next and previous groups each made of an image, an arrow image and a text view.
 * inflate inflates the layout, attaches it to the parent only on request and passes the root to
 * bind. bind finds the seven views by id in turn and throws a NullPointerException naming the
 * first missing one, so no partly filled binding is returned.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.neufmois.R;

public final class FragmentNewsViewpagerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A root that is not a ConstraintLayout fails with
   * ClassCastException only at the constructor call, after all seven lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewNewsNext;

  @NonNull
  public final ImageView imageViewNewsNextArrow;

  @NonNull
  public final ImageView imageViewNewsPrevious;

  @NonNull
  public final ImageView imageViewNewsPreviousArrow;

  @NonNull
  public final TextView textViewNewsNext;

  @NonNull
  public final TextView textViewNewsPrevious;

  @NonNull
  public final ViewPager viewpagerNews;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share ImageView or
   * TextView, so the call in bind must keep this order or fields would point at the wrong views.
   */
  private FragmentNewsViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewNewsNext, @NonNull ImageView imageViewNewsNextArrow,
      @NonNull ImageView imageViewNewsPrevious, @NonNull ImageView imageViewNewsPreviousArrow,
      @NonNull TextView textViewNewsNext, @NonNull TextView textViewNewsPrevious,
      @NonNull ViewPager viewpagerNews) {
    this.rootView = rootView;
    this.imageViewNewsNext = imageViewNewsNext;
    this.imageViewNewsNextArrow = imageViewNewsNextArrow;
    this.imageViewNewsPrevious = imageViewNewsPrevious;
    this.imageViewNewsPreviousArrow = imageViewNewsPreviousArrow;
    this.textViewNewsNext = textViewNewsNext;
    this.textViewNewsPrevious = textViewNewsPrevious;
    this.viewpagerNews = viewpagerNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build LayoutParams; attachment happens
    // separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_news_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each lookup records its id first, so when the ViewPager is absent the message names
      // viewpagerNews even though the six views before it were found.
      id = R.id.imageViewNewsNext;
      ImageView imageViewNewsNext = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsNext == null) {
        break missingId;
      }

      id = R.id.imageViewNewsNextArrow;
      ImageView imageViewNewsNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsNextArrow == null) {
        break missingId;
      }

      id = R.id.imageViewNewsPrevious;
      ImageView imageViewNewsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsPrevious == null) {
        break missingId;
      }

      id = R.id.imageViewNewsPreviousArrow;
      ImageView imageViewNewsPreviousArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsPreviousArrow == null) {
        break missingId;
      }

      id = R.id.textViewNewsNext;
      TextView textViewNewsNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsNext == null) {
        break missingId;
      }

      id = R.id.textViewNewsPrevious;
      TextView textViewNewsPrevious = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsPrevious == null) {
        break missingId;
      }

      id = R.id.viewpagerNews;
      ViewPager viewpagerNews = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerNews == null) {
        break missingId;
      }

      return new FragmentNewsViewpagerBinding((ConstraintLayout) rootView, imageViewNewsNext,
          imageViewNewsNextArrow, imageViewNewsPrevious, imageViewNewsPreviousArrow,
          textViewNewsNext, textViewNewsPrevious, viewpagerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
