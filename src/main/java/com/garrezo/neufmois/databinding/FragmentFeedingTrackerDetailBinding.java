/*
 * Wraps an inflated fragment_feeding_tracker_detail layout, whose root is a ConstraintLayout, and
 * keeps typed references to three ImageViews, a RecyclerView and a title TextView. The inflate
 * overloads build the root and pass it to bind, which resolves the five child ids in a fixed order
 * and constructs the binding only when all are present. On the first null lookup bind throws a
 * NullPointerException naming that id. This class sets no adapter, text or listener on any view.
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

public final class FragmentFeedingTrackerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentFeedingTrackerDetailCalendarIcon;

  @NonNull
  public final ImageView fragmentFeedingTrackerDetailExportButton;

  @NonNull
  public final RecyclerView fragmentFeedingTrackerDetailRecyclerView;

  @NonNull
  public final TextView fragmentFeedingTrackerDetailTitle;

  @NonNull
  public final ImageView fragmentFeedingTrackerDetailWave;

  /**
   * Private, so each instance comes from bind with all five references already checked.
   */
  private FragmentFeedingTrackerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentFeedingTrackerDetailCalendarIcon,
      @NonNull ImageView fragmentFeedingTrackerDetailExportButton,
      @NonNull RecyclerView fragmentFeedingTrackerDetailRecyclerView,
      @NonNull TextView fragmentFeedingTrackerDetailTitle,
      @NonNull ImageView fragmentFeedingTrackerDetailWave) {
    this.rootView = rootView;
    this.fragmentFeedingTrackerDetailCalendarIcon = fragmentFeedingTrackerDetailCalendarIcon;
    this.fragmentFeedingTrackerDetailExportButton = fragmentFeedingTrackerDetailExportButton;
    this.fragmentFeedingTrackerDetailRecyclerView = fragmentFeedingTrackerDetailRecyclerView;
    this.fragmentFeedingTrackerDetailTitle = fragmentFeedingTrackerDetailTitle;
    this.fragmentFeedingTrackerDetailWave = fragmentFeedingTrackerDetailWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedingTrackerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedingTrackerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, which bind casts
    // to ConstraintLayout. Attaching happens afterwards by hand, and attachToParent true with a
    // null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_feeding_tracker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedingTrackerDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each null lookup breaks out with id still holding the id just tried, skipping the
    // constructor call at the end of the block.
    missingId: {
      id = R.id.fragmentFeedingTrackerDetailCalendarIcon;
      ImageView fragmentFeedingTrackerDetailCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerDetailCalendarIcon == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerDetailExportButton;
      ImageView fragmentFeedingTrackerDetailExportButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerDetailExportButton == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerDetailRecyclerView;
      // Only located here; this class sets neither a layout manager nor an adapter, so the caller
      // must supply both before the list can show rows.
      RecyclerView fragmentFeedingTrackerDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerDetailTitle;
      TextView fragmentFeedingTrackerDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerDetailTitle == null) {
        break missingId;
      }

      id = R.id.fragmentFeedingTrackerDetailWave;
      ImageView fragmentFeedingTrackerDetailWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedingTrackerDetailWave == null) {
        break missingId;
      }

      return new FragmentFeedingTrackerDetailBinding((ConstraintLayout) rootView,
          fragmentFeedingTrackerDetailCalendarIcon, fragmentFeedingTrackerDetailExportButton,
          fragmentFeedingTrackerDetailRecyclerView, fragmentFeedingTrackerDetailTitle,
          fragmentFeedingTrackerDetailWave);
    }
    // For example, if the calendar icon and export button are found but the RecyclerView is not,
    // id holds R.id.fragmentFeedingTrackerDetailRecyclerView and the title and wave lookups never
    // run. The message then ends in package:id/fragmentFeedingTrackerDetailRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
