/*
 * Binds R.layout.custom_actionbar, a ConstraintLayout root with eight required children: a
 * ConstraintLayout Group, four ImageViews, two TextViews and a plain View. bind looks them up by
 * ID in the order the fields are declared and constructs the binding only if all eight exist. The
 * first absent ID ends the search and is named in a NullPointerException. Both inflate overloads
 * build the view tree from the layout resource and delegate to bind, so both paths share the same
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class CustomActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references; here it is located by ID like the other children.
   */
  @NonNull
  public final Group groupNavBack;

  @NonNull
  public final ImageView icNavBackButton;

  @NonNull
  public final TextView icNavBackText;

  @NonNull
  public final TextView icNavCancel;

  @NonNull
  public final ImageView icNavLeftButton;

  @NonNull
  public final ImageView icNavMiddleButton;

  @NonNull
  public final ImageView icNavRightButton;

  /**
   * Typed as View, so bind accepts any view class that carries R.id.view_nav_back.
   */
  @NonNull
  public final View viewNavBack;

  private CustomActionbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNavBack, @NonNull ImageView icNavBackButton,
      @NonNull TextView icNavBackText, @NonNull TextView icNavCancel,
      @NonNull ImageView icNavLeftButton, @NonNull ImageView icNavMiddleButton,
      @NonNull ImageView icNavRightButton, @NonNull View viewNavBack) {
    this.rootView = rootView;
    this.groupNavBack = groupNavBack;
    this.icNavBackButton = icNavBackButton;
    this.icNavBackText = icNavBackText;
    this.icNavCancel = icNavCancel;
    this.icNavLeftButton = icNavLeftButton;
    this.icNavMiddleButton = icNavMiddleButton;
    this.icNavRightButton = icNavRightButton;
    this.viewNavBack = viewNavBack;
  }

  /**
   * Returns the ConstraintLayout root with its narrowed type, so callers can treat it as a
   * constraint layout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the custom_actionbar root itself is returned. When
    // attachToParent is true, it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id holds the ID of the lookup that just failed, which is what the error
    // message reports.
    missingId: {
      id = R.id.group_nav_back;
      // Order matters only for the error: if several IDs are missing, the message names the
      // earliest in this sequence, e.g. group_nav_back before ic_nav_back_button.
      Group groupNavBack = ViewBindings.findChildViewById(rootView, id);
      if (groupNavBack == null) {
        break missingId;
      }

      id = R.id.ic_nav_back_button;
      // The generic lookup is cast to ImageView on assignment, so a view with this ID but another
      // class throws ClassCastException rather than being reported as missing.
      ImageView icNavBackButton = ViewBindings.findChildViewById(rootView, id);
      if (icNavBackButton == null) {
        break missingId;
      }

      id = R.id.ic_nav_back_text;
      TextView icNavBackText = ViewBindings.findChildViewById(rootView, id);
      if (icNavBackText == null) {
        break missingId;
      }

      id = R.id.ic_nav_cancel;
      TextView icNavCancel = ViewBindings.findChildViewById(rootView, id);
      if (icNavCancel == null) {
        break missingId;
      }

      id = R.id.ic_nav_left_button;
      ImageView icNavLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (icNavLeftButton == null) {
        break missingId;
      }

      id = R.id.ic_nav_middle_button;
      ImageView icNavMiddleButton = ViewBindings.findChildViewById(rootView, id);
      if (icNavMiddleButton == null) {
        break missingId;
      }

      id = R.id.ic_nav_right_button;
      ImageView icNavRightButton = ViewBindings.findChildViewById(rootView, id);
      if (icNavRightButton == null) {
        break missingId;
      }

      id = R.id.view_nav_back;
      View viewNavBack = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBack == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a wrong root type surfaces here
      // as a ClassCastException.
      return new CustomActionbarBinding((ConstraintLayout) rootView, groupNavBack, icNavBackButton,
          icNavBackText, icNavCancel, icNavLeftButton, icNavMiddleButton, icNavRightButton,
          viewNavBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
