/*
 * Binds one item_feeding_tracker layout: a ConstraintLayout root with five text views, an edit
 * image and two plain views, all required. Instances come through the inflate overloads or through
 * bind on an existing view. In each case bind runs the eight lookups in order and stops at the
 * first miss, throwing with that id's name. Otherwise it returns a binding whose fields point into
 * the given tree.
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

import com.garrezo.neufmois.R;

/**
 * All fields are final and the constructor is private, so an instance can only come from bind and
 * always refers to one tree.
 */
public final class ItemFeedingTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFeedingTrackerDate;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass, else the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView itemFeedingTrackerEditButton;

  @NonNull
  public final TextView itemFeedingTrackerFeedingType;

  @NonNull
  public final TextView itemFeedingTrackerMilkType;

  @NonNull
  public final TextView itemFeedingTrackerTime;

  @NonNull
  public final TextView itemFeedingTrackerTimeSeparation;

  /**
   * This and itemFeedingTrackerViewTwo are typed as plain View, so any view class carrying the id
   * passes its lookup; only the id's presence is required.
   */
  @NonNull
  public final View itemFeedingTrackerViewOne;

  @NonNull
  public final View itemFeedingTrackerViewTwo;

  private ItemFeedingTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFeedingTrackerDate, @NonNull ImageView itemFeedingTrackerEditButton,
      @NonNull TextView itemFeedingTrackerFeedingType, @NonNull TextView itemFeedingTrackerMilkType,
      @NonNull TextView itemFeedingTrackerTime, @NonNull TextView itemFeedingTrackerTimeSeparation,
      @NonNull View itemFeedingTrackerViewOne, @NonNull View itemFeedingTrackerViewTwo) {
    this.rootView = rootView;
    this.itemFeedingTrackerDate = itemFeedingTrackerDate;
    this.itemFeedingTrackerEditButton = itemFeedingTrackerEditButton;
    this.itemFeedingTrackerFeedingType = itemFeedingTrackerFeedingType;
    this.itemFeedingTrackerMilkType = itemFeedingTrackerMilkType;
    this.itemFeedingTrackerTime = itemFeedingTrackerTime;
    this.itemFeedingTrackerTimeSeparation = itemFeedingTrackerTimeSeparation;
    this.itemFeedingTrackerViewOne = itemFeedingTrackerViewOne;
    this.itemFeedingTrackerViewTwo = itemFeedingTrackerViewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedingTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedingTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater build the root's layout params from
    // parent while still returning the root; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_feeding_tracker, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedingTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if the date is found but the edit button is not, id is left as
      // R.id.itemFeedingTrackerEditButton and the remaining six lookups are skipped.
      id = R.id.itemFeedingTrackerDate;
      TextView itemFeedingTrackerDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerDate == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerEditButton;
      ImageView itemFeedingTrackerEditButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerEditButton == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerFeedingType;
      TextView itemFeedingTrackerFeedingType = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerFeedingType == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerMilkType;
      TextView itemFeedingTrackerMilkType = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerMilkType == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerTime;
      TextView itemFeedingTrackerTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerTime == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerTimeSeparation;
      TextView itemFeedingTrackerTimeSeparation = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerTimeSeparation == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerViewOne;
      View itemFeedingTrackerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerViewOne == null) {
        break missingId;
      }

      id = R.id.itemFeedingTrackerViewTwo;
      View itemFeedingTrackerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedingTrackerViewTwo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the ConstraintLayout cast is the
      // last check and fails on a root of another type.
      return new ItemFeedingTrackerBinding((ConstraintLayout) rootView, itemFeedingTrackerDate,
          itemFeedingTrackerEditButton, itemFeedingTrackerFeedingType, itemFeedingTrackerMilkType,
          itemFeedingTrackerTime, itemFeedingTrackerTimeSeparation, itemFeedingTrackerViewOne,
          itemFeedingTrackerViewTwo);
    }
    // Each lookup assigns id before searching, so id always names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
