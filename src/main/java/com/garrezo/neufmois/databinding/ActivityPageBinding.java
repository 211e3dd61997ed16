/*
 * Gives typed access to the two child views of the activity_page layout, a FrameLayout and a
 * CustomActionBar, under a RelativeLayout root. The inflate overloads build that layout and pass
 * its top view to bind. bind looks up both views by ID and throws, naming the first one absent, so
 * a returned instance never holds a null field.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityPageContent;

  @NonNull
  public final CustomActionBar pageToolbar;

  private ActivityPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityPageContent, @NonNull CustomActionBar pageToolbar) {
    this.rootView = rootView;
    this.activityPageContent = activityPageContent;
    this.pageToolbar = pageToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own top view comes back. The parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id holds the last ID searched, so if activityPageContent is found but pageToolbar is not,
    // the message names pageToolbar.
    missingId: {
      id = R.id.activityPageContent;
      FrameLayout activityPageContent = ViewBindings.findChildViewById(rootView, id);
      if (activityPageContent == null) {
        break missingId;
      }

      id = R.id.pageToolbar;
      CustomActionBar pageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pageToolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after
      // both lookups have succeeded.
      return new ActivityPageBinding((RelativeLayout) rootView, activityPageContent, pageToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
