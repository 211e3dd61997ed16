/*
 * Gives typed access to the views of the activity_mon_film_gallery layout. The inflate overloads
 * build that layout and hand its top view to bind, which finds seven child views by ID and fills
 * the private constructor. The root itself fills two slots: the private rootView and the public
 * mainLayout. A layout missing any of the seven IDs makes bind throw, so a returned instance has
 * no null fields.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityMonFilmGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridViewMonFilmGallery;

  /**
   * The same object that getRoot() returns; bind takes it from the root by cast, not by ID lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomActionBar monFilmGalleryToolbar;

  @NonNull
  public final RelativeLayout relativeLayoutMonFilmGalleryCamera;

  @NonNull
  public final RelativeLayout relativeLayoutMonFilmGalleryDelete;

  @NonNull
  public final TextView textViewMonFilmGalleryShare;

  @NonNull
  public final TextView textViewMonFilmGalleryTitle;

  @NonNull
  public final TextView textViewMonFilmGalleryVoir;

  /**
   * Called only by bind, which passes rootView twice, once as the root and once as mainLayout.
   */
  private ActivityMonFilmGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridViewMonFilmGallery, @NonNull RelativeLayout mainLayout,
      @NonNull CustomActionBar monFilmGalleryToolbar,
      @NonNull RelativeLayout relativeLayoutMonFilmGalleryCamera,
      @NonNull RelativeLayout relativeLayoutMonFilmGalleryDelete,
      @NonNull TextView textViewMonFilmGalleryShare, @NonNull TextView textViewMonFilmGalleryTitle,
      @NonNull TextView textViewMonFilmGalleryVoir) {
    this.rootView = rootView;
    this.gridViewMonFilmGallery = gridViewMonFilmGallery;
    this.mainLayout = mainLayout;
    this.monFilmGalleryToolbar = monFilmGalleryToolbar;
    this.relativeLayoutMonFilmGalleryCamera = relativeLayoutMonFilmGalleryCamera;
    this.relativeLayoutMonFilmGalleryDelete = relativeLayoutMonFilmGalleryDelete;
    this.textViewMonFilmGalleryShare = textViewMonFilmGalleryShare;
    this.textViewMonFilmGalleryTitle = textViewMonFilmGalleryTitle;
    this.textViewMonFilmGalleryVoir = textViewMonFilmGalleryVoir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonFilmGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving getRoot() detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonFilmGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's top view because attachToRoot is false; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_mon_film_gallery, parent, false);
    // Attaching manually keeps root as the layout's top view; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonFilmGalleryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that was not found. The
    // order below decides which ID is reported when several are absent.
    missingId: {
      id = R.id.gridViewMonFilmGallery;
      GridView gridViewMonFilmGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridViewMonFilmGallery == null) {
        break missingId;
      }

      // The cast happens here, after only the grid lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException before the remaining six lookups run. No id is set because
      // the root needs no search.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.monFilmGalleryToolbar;
      CustomActionBar monFilmGalleryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (monFilmGalleryToolbar == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonFilmGalleryCamera;
      RelativeLayout relativeLayoutMonFilmGalleryCamera = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonFilmGalleryCamera == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonFilmGalleryDelete;
      RelativeLayout relativeLayoutMonFilmGalleryDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonFilmGalleryDelete == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmGalleryShare;
      TextView textViewMonFilmGalleryShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmGalleryShare == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmGalleryTitle;
      TextView textViewMonFilmGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmGalleryTitle == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmGalleryVoir;
      TextView textViewMonFilmGalleryVoir = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmGalleryVoir == null) {
        break missingId;
      }

      // Casts rootView again for the root slot; the earlier cast has already succeeded by this
      // point, so this one cannot fail.
      return new ActivityMonFilmGalleryBinding((RelativeLayout) rootView, gridViewMonFilmGallery,
          mainLayout, monFilmGalleryToolbar, relativeLayoutMonFilmGalleryCamera,
          relativeLayoutMonFilmGalleryDelete, textViewMonFilmGalleryShare, textViewMonFilmGalleryTitle,
          textViewMonFilmGalleryVoir);
    }
    // Produces the package:id/entry name of the missing view, for example one ending in
    // id/textViewMonFilmGalleryVoir if that was the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
