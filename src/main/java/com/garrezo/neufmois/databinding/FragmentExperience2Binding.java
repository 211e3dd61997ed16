/*
 * Binds the fragment_experience2 layout: under its RelativeLayout root it resolves a
 * RelativeLayout named relativeLayoutExp2Start, an AbsoluteLayout and a TextureView. inflate
 * builds the view tree and hands its root to bind, which searches for these three children in
 * order and either returns a binding with every field set or throws an exception naming the first
 * ID it could not find.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentExperience2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutExp2Start;

  /**
   * Unlike the root-named fields in the other bindings, this one is a separate AbsoluteLayout
   * child found by ID, not the RelativeLayout root, even though its name reuses the Experience0
   * suffix.
   */
  @NonNull
  public final AbsoluteLayout rootViewExperience0;

  /**
   * This is a TextureView, so content is drawn onto it through its SurfaceTexture by whatever code
   * holds the binding; the name ends in Experience0 although it belongs to the
   * fragment_experience2 layout.
   */
  @NonNull
  public final TextureView videoViewExperience0;

  private FragmentExperience2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutExp2Start,
      @NonNull AbsoluteLayout rootViewExperience0, @NonNull TextureView videoViewExperience0) {
    this.rootView = rootView;
    this.relativeLayoutExp2Start = relativeLayoutExp2Start;
    this.rootViewExperience0 = rootViewExperience0;
    this.videoViewExperience0 = videoViewExperience0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the layout root as the bound
    // view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_experience2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience2Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup records its ID in id first, so breaking out of this block carries the failing ID
    // to the exception. If the AbsoluteLayout is missing, for example, the TextureView is never
    // searched for.
    missingId: {
      id = R.id.relativeLayoutExp2Start;
      RelativeLayout relativeLayoutExp2Start = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp2Start == null) {
        break missingId;
      }

      id = R.id.rootViewExperience0;
      AbsoluteLayout rootViewExperience0 = ViewBindings.findChildViewById(rootView, id);
      if (rootViewExperience0 == null) {
        break missingId;
      }

      id = R.id.videoViewExperience0;
      TextureView videoViewExperience0 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewExperience0 == null) {
        break missingId;
      }

      return new FragmentExperience2Binding((RelativeLayout) rootView, relativeLayoutExp2Start,
          rootViewExperience0, videoViewExperience0);
    }
    // Reached only by a break; getResourceName converts the missing numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
