/*
 * Binds list_item_menu_space, whose only exposed view is its ConstraintLayout root. With no child
 * views to look up, bind just checks for null and casts.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrezo.neufmois.R;

public final class ListItemMenuSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemMenuSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_menu_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuSpaceBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard, and it throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is not a ConstraintLayout.
    return new ListItemMenuSpaceBinding((ConstraintLayout) rootView);
  }
}
