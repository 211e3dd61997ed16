/*
 * Binds R.layout.activity_web_view, whose root is a LinearLayout, to two required children: a
 * FrameLayout container and a CustomActionBar toolbar. bind finds them by ID, container first, and
 * stops at the first one missing. It then throws a NullPointerException carrying that ID's
 * resource name. The inflate overloads only build the view tree and hand its root to bind.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityWebViewContainer;

  @NonNull
  public final CustomActionBar toolbar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityWebViewContainer, @NonNull CustomActionBar toolbar) {
    this.rootView = rootView;
    this.activityWebViewContainer = activityWebViewContainer;
    this.toolbar = toolbar;
  }

  /**
   * Narrowed return type, so callers get the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back for bind. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityWebViewContainer;
      FrameLayout activityWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWebViewContainer == null) {
        break missingId;
      }

      // Checked only after the container was found; if both views are missing, the message names
      // activityWebViewContainer.
      id = R.id.toolbar;
      CustomActionBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens last, so another root type throws
      // ClassCastException here even though both children were found.
      return new ActivityWebViewBinding((LinearLayout) rootView, activityWebViewContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
