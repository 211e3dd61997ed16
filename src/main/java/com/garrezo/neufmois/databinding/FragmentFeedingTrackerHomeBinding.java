/*
 * Wraps an inflated fragment_feeding_tracker_home layout, whose root is a ConstraintLayout, and
 * keeps typed references to thirteen child views. These are three ImageViews, five TextViews, a
 * MaterialButton, a RecyclerView, a plain View and two ConstraintLayout Groups. The inflate
 * overloads create the root and pass it to bind, which resolves the thirteen ids one after another
 * and builds the binding only when every one is found. The first missing id ends bind with a
 * NullPointerException naming it, so callers get either all references non-null or no binding at
 * all. The class sets no state on the views itself.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFeedingTrackerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentFeedingTrackerHomeBottleButton;

  @NonNull
  public final TextView fragmentFeedingTrackerHomeBottleText;

  @NonNull
  public final ImageView fragmentFeedingTrackerHomeBreastButton;

  @NonNull
  public final TextView fragmentFeedingTrackerHomeBreastText;

  @NonNull
  public final TextView fragmentFeedingTrackerHomeDate;

  /**
   * A MaterialButton from the Material Components library, so its styling API is available without
   * a cast.
   */
  @NonNull
  public final MaterialButton fragmentFeedingTrackerHomeNextButton;

  @NonNull
  public final RecyclerView fragmentFeedingTrackerHomeRecyclerView;

  @NonNull
  public final TextView fragmentFeedingTrackerHomeTitle;

  /**
   * Typed only as View, so just View methods are available without a cast, and any widget type in
   * the layout at this id satisfies bind.
   */
  @NonNull
  public final View fragmentFeedingTrackerHomeViewOne;

  @NonNull
  public final ImageView fragmentFeedingTrackerHomeWave;

  /**
   * A ConstraintLayout Group is itself a View; changing its visibility applies that visibility to
   * every view it references in the layout.
   */
  @NonNull
  public final Group fragmentFeedingTrackerMealsGroup;

  /**
   * bind looks up this Group separately from fragmentFeedingTrackerMealsGroup, and nothing in this
   * class ties their visibility together.
   */
  @NonNull
  public final Group fragmentFeedingTrackerNoMealsGroup;

  @NonNull
  public final TextView fragmentFeedingTrackerNoMealsInfo;

  /**
   * Private, so instances come only from bind after all thirteen lookups have passed.
   */
  private FragmentFeedingTrackerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentFeedingTrackerHomeBottleButton,
      @NonNull TextView fragmentFeedingTrackerHomeBottleText,
      @NonNull ImageView fragmentFeedingTrackerHomeBreastButton,
      @NonNull TextView fragmentFeedingTrackerHomeBreastText,
      @NonNull TextView fragmentFeedingTrackerHomeDate,
      @NonNull MaterialButton fragmentFeedingTrackerHomeNextButton,
      @NonNull RecyclerView fragmentFeedingTrackerHomeRecyclerView,
      @NonNull TextView fragmentFeedingTrackerHomeTitle,
      @NonNull View fragmentFeedingTrackerHomeViewOne, @NonNull ImageView fragmentFeedingTrackerHomeWave,
      @NonNull Group fragmentFeedingTrackerMealsGroup,
      @NonNull Group fragmentFeedingTrackerNoMealsGroup,
      @NonNull TextView fragmentFeedingTrackerNoMealsInfo) {
    this.rootView = rootView;
    this.fragmentFeedingTrackerHomeBottleButton = fragmentFeedingTrackerHomeBottleButton;
    this.fragmentFeedingTrackerHomeBottleText = fragmentFeedingTrackerHomeBottleText;
    this.fragmentFeedingTrackerHomeBreastButton = fragmentFeedingTrackerHomeBreastButton;
    this.fragmentFeedingTrackerHomeBreastText = fragmentFeedingTrackerHomeBreastText;
    this.fragmentFeedingTrackerHomeDate = fragmentFeedingTrackerHomeDate;
    this.fragmentFeedingTrackerHomeNextButton = fragmentFeedingTrackerHomeNextButton;
    this.fragmentFeedingTrackerHomeRecyclerView = fragmentFeedingTrackerHomeRecyclerView;
    this.fragmentFeedingTrackerHomeTitle = fragmentFeedingTrackerHomeTitle;
    this.fragmentFeedingTrackerHomeViewOne = fragmentFeedingTrackerHomeViewOne;
    this.fragmentFeedingTrackerHomeWave = fragmentFeedingTrackerHomeWave;
    this.fragmentFeedingTrackerMealsGroup = fragmentFeedingTrackerMealsGroup;
    this.fragmentFeedingTrackerNoMealsGroup = fragmentFeedingTrackerNoMealsGroup;
    this.fragmentFeedingTrackerNoMealsInfo = fragmentFeedingTrackerNoMealsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedingTrackerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's XML layout params have no
    // container to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedingTrackerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent.
    // That root is what bind casts to ConstraintLayout, and any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_feeding_tracker_home, parent, false);
    // Requires a non-null parent when true; with null, addView throws a NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedingTrackerHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A null lookup breaks here with id left at the id just tried; later lookups are skipped and
    // the constructor is not reached.
    missingId: {
      id = R.id.fragmentFeedingTrackerHomeBottleButton;
      ImageView fragmentFeedingTrackerHomeBottleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeBottleButton == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeBottleText;
      TextView fragmentFeedingTrackerHomeBottleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeBottleText == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeBreastButton;
      ImageView fragmentFeedingTrackerHomeBreastButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeBreastButton == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeBreastText;
      TextView fragmentFeedingTrackerHomeBreastText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeBreastText == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeDate;
      TextView fragmentFeedingTrackerHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeDate == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeNextButton;
      MaterialButton fragmentFeedingTrackerHomeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeNextButton == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeRecyclerView;
      RecyclerView fragmentFeedingTrackerHomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeTitle;
      TextView fragmentFeedingTrackerHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeTitle == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeViewOne;
      // Assigned to View, so no type constraint applies beyond being a View; only absence fails
      // this step.
      View fragmentFeedingTrackerHomeViewOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeViewOne == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerHomeWave;
      ImageView fragmentFeedingTrackerHomeWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerHomeWave == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerMealsGroup;
      // Groups are looked up like any other child, so the layout must declare both Groups with
      // these ids or bind fails.
      Group fragmentFeedingTrackerMealsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerMealsGroup == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerNoMealsGroup;
      Group fragmentFeedingTrackerNoMealsGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerNoMealsGroup == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerNoMealsInfo;
      TextView fragmentFeedingTrackerNoMealsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerNoMealsInfo == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as ClassCastException only
      // once every child has been found.
      return new FragmentFeedingTrackerHomeBinding((ConstraintLayout) rootView,
          fragmentFeedingTrackerHomeBottleButton, fragmentFeedingTrackerHomeBottleText,
          fragmentFeedingTrackerHomeBreastButton, fragmentFeedingTrackerHomeBreastText,
          fragmentFeedingTrackerHomeDate, fragmentFeedingTrackerHomeNextButton,
          fragmentFeedingTrackerHomeRecyclerView, fragmentFeedingTrackerHomeTitle,
          fragmentFeedingTrackerHomeViewOne, fragmentFeedingTrackerHomeWave,
          fragmentFeedingTrackerMealsGroup, fragmentFeedingTrackerNoMealsGroup,
          fragmentFeedingTrackerNoMealsInfo);
    }
    // For example, if the first eleven lookups succeed and fragmentFeedingTrackerNoMealsGroup is
    // absent, id holds that Group's id and the NoMealsInfo lookup never runs. The message then
    // ends in package:id/fragmentFeedingTrackerNoMealsGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
