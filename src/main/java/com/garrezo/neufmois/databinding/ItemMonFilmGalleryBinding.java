/*
 * Wraps the item_mon_film_gallery layout so callers reach its RelativeLayout root and its two
 * ImageViews through final fields instead of repeated lookups. Both inflate overloads funnel into
 * bind, which resolves each child by id and then builds the instance through the private
 * constructor. As a result, every instance holds non-null views taken from one inflated tree.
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

import com.garrezo.neufmois.R;

public final class ItemMonFilmGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewItemGallerie;

  @NonNull
  public final ImageView imageViewItemGallerieSelector;

  /**
   * Private, so the static factories, which check each view first, are the only way to create an
   * instance.
   */
  private ItemMonFilmGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewItemGallerie,
      @NonNull ImageView imageViewItemGallerieSelector) {
    this.rootView = rootView;
    this.imageViewItemGallerie = imageViewItemGallerie;
    this.imageViewItemGallerieSelector = imageViewItemGallerieSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonFilmGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonFilmGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. Attachment
    // happens below only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mon_film_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonFilmGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If the
    // first lookup fails, the second one is never tried.
    missingId: {
      id = R.id.imageViewItemGallerie;
      ImageView imageViewItemGallerie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemGallerie == null) {
        break missingId;
      }

      id = R.id.imageViewItemGallerieSelector;
      ImageView imageViewItemGallerieSelector = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemGallerieSelector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemMonFilmGalleryBinding((RelativeLayout) rootView, imageViewItemGallerie,
          imageViewItemGallerieSelector);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
