/*
 * Binds the item_list layout, a LinearLayout root with a thumbnail image and two text views, all
 * required. The inflate overloads end in bind, which checks the three views in order. It returns a
 * binding whose fields refer into the given tree, or throws naming the first missing id.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewListThumb;

  @NonNull
  public final TextView textViewPopulationList;

  @NonNull
  public final TextView textViewTitleList;

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewListThumb,
      @NonNull TextView textViewPopulationList, @NonNull TextView textViewTitleList) {
    this.rootView = rootView;
    this.imageViewListThumb = imageViewListThumb;
    this.textViewPopulationList = textViewPopulationList;
    this.textViewTitleList = textViewTitleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the root; parent only supplies layout params, and
    // addView below attaches it, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewListThumb;
      ImageView imageViewListThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListThumb == null) {
        break missingId;
      }

      id = R.id.textViewPopulationList;
      TextView textViewPopulationList = ViewBindings.findChildViewById(rootView, id);
      if (textViewPopulationList == null) {
        break missingId;
      }

      // If the title view is the only one missing, both earlier lookups succeed and the message
      // names textViewTitleList.
      id = R.id.textViewTitleList;
      TextView textViewTitleList = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new ItemListBinding((LinearLayout) rootView, imageViewListThumb,
          textViewPopulationList, textViewTitleList);
    }
    // The message carries the full resource name of the failed id, ending in textViewTitleList in
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
