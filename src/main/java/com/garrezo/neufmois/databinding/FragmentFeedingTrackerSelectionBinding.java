/*
 * Wraps an inflated fragment_feeding_tracker_selection layout, whose root is a ConstraintLayout,
 * with typed references to two ImageViews, a RecyclerView and a title TextView. The inflate
 * overloads create the root and pass it to bind, which resolves the four child ids in a fixed
 * order and builds the binding only when all are present. The first null lookup ends bind with a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentFeedingTrackerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentFeedingTrackerSelectionCalendarIcon;

  @NonNull
  public final RecyclerView fragmentFeedingTrackerSelectionRecyclerView;

  @NonNull
  public final TextView fragmentFeedingTrackerSelectionTitle;

  @NonNull
  public final ImageView fragmentFeedingTrackerSelectionWave;

  /**
   * Private, so each instance comes from bind with all four references already checked.
   */
  private FragmentFeedingTrackerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentFeedingTrackerSelectionCalendarIcon,
      @NonNull RecyclerView fragmentFeedingTrackerSelectionRecyclerView,
      @NonNull TextView fragmentFeedingTrackerSelectionTitle,
      @NonNull ImageView fragmentFeedingTrackerSelectionWave) {
    this.rootView = rootView;
    this.fragmentFeedingTrackerSelectionCalendarIcon = fragmentFeedingTrackerSelectionCalendarIcon;
    this.fragmentFeedingTrackerSelectionRecyclerView = fragmentFeedingTrackerSelectionRecyclerView;
    this.fragmentFeedingTrackerSelectionTitle = fragmentFeedingTrackerSelectionTitle;
    this.fragmentFeedingTrackerSelectionWave = fragmentFeedingTrackerSelectionWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedingTrackerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedingTrackerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // casts to ConstraintLayout. Parent, when given, only shapes the root's layout params until
    // the optional addView below.
    View root = inflater.inflate(R.layout.fragment_feeding_tracker_selection, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedingTrackerSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was missing
    // rather than an earlier one.
    missingId: {
      id = R.id.fragmentFeedingTrackerSelectionCalendarIcon;
      ImageView fragmentFeedingTrackerSelectionCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerSelectionCalendarIcon == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerSelectionRecyclerView;
      // Only located here; this class sets neither an adapter nor a layout manager on the
      // RecyclerView.
      RecyclerView fragmentFeedingTrackerSelectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerSelectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerSelectionTitle;
      TextView fragmentFeedingTrackerSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerSelectionTitle == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerSelectionWave;
      ImageView fragmentFeedingTrackerSelectionWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerSelectionWave == null) {
        break missingId;
      }

      return new FragmentFeedingTrackerSelectionBinding((ConstraintLayout) rootView,
          fragmentFeedingTrackerSelectionCalendarIcon, fragmentFeedingTrackerSelectionRecyclerView,
          fragmentFeedingTrackerSelectionTitle, fragmentFeedingTrackerSelectionWave);
    }
    // For example, if the calendar icon is found but the RecyclerView is not, id holds
    // R.id.fragmentFeedingTrackerSelectionRecyclerView and the title and wave lookups never run.
    // The message then ends in package:id/fragmentFeedingTrackerSelectionRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
