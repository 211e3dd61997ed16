/*
 * Turns the fragment_mon_film layout (a SurfaceView and two ImageViews under a LinearLayout root)
 * into one object with typed final fields. Both inflate overloads lead to bind. bind finds each
 * child by ID and throws, naming the first ID not found. rootViewExperience1 is the root itself,
 * the same object getRoot returns.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentMonFilmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewMonFilmMiniature;

  @NonNull
  public final ImageView imageViewMonFilmTakePicture;

  @NonNull
  public final LinearLayout rootViewExperience1;

  @NonNull
  public final SurfaceView surfaceViewMonFilm;

  /**
   * Only bind calls this constructor, so each field is non-null once the object exists.
   */
  private FragmentMonFilmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewMonFilmMiniature,
      @NonNull ImageView imageViewMonFilmTakePicture,
      @NonNull LinearLayout rootViewExperience1, @NonNull SurfaceView surfaceViewMonFilm) {
    this.rootView = rootView;
    this.imageViewMonFilmMiniature = imageViewMonFilmMiniature;
    this.imageViewMonFilmTakePicture = imageViewMonFilmTakePicture;
    this.rootViewExperience1 = rootViewExperience1;
    this.surfaceViewMonFilm = surfaceViewMonFilm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand, so root is the layout's own LinearLayout
    // rather than parent, which the casts in bind require. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_mon_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonFilmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewMonFilmMiniature;
      ImageView imageViewMonFilmMiniature = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonFilmMiniature == null) {
        break missingId;
      }

      id = R.id.imageViewMonFilmTakePicture;
      ImageView imageViewMonFilmTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonFilmTakePicture == null) {
        break missingId;
      }

      // No lookup for the root. This cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      LinearLayout rootViewExperience1 = (LinearLayout) rootView;

      id = R.id.surfaceViewMonFilm;
      // If the surface is missing, the break leaves id set to its ID, so the error names this
      // view.
      SurfaceView surfaceViewMonFilm = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewMonFilm == null) {
        break missingId;
      }

      return new FragmentMonFilmBinding((LinearLayout) rootView, imageViewMonFilmMiniature,
          imageViewMonFilmTakePicture, rootViewExperience1, surfaceViewMonFilm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
