/*
 * Binds the views of the breast-feeding recording layout to typed fields so callers can reach each
 * one directly instead of looking it up. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each required child by ID in a fixed order and, if all are
 * found, hands them with the root to the private constructor. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming it, so a returned binding never
 * holds a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRecordBreastFeedingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to ConstraintLayout, so the layout's root element must be
   * one or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fragmentRecordBreastFeedingAddBreastButton;

  @NonNull
  public final ImageView fragmentRecordBreastFeedingAddNoteImage;

  /**
   * A ConstraintLayout guideline is looked up like any other view, so it must keep its ID in the
   * layout or bind reports it as missing.
   */
  @NonNull
  public final Guideline fragmentRecordBreastFeedingCenterGuideline;

  @NonNull
  public final TextView fragmentRecordBreastFeedingLeftBreastChronometer;

  @NonNull
  public final TextView fragmentRecordBreastFeedingLeftBreastText;

  @NonNull
  public final View fragmentRecordBreastFeedingLeftBreastView;

  @NonNull
  public final ImageView fragmentRecordBreastFeedingRightBreastButton;

  @NonNull
  public final TextView fragmentRecordBreastFeedingRightBreastChronometer;

  @NonNull
  public final TextView fragmentRecordBreastFeedingRightBreastText;

  @NonNull
  public final TextView fragmentRecordBreastFeedingRightBreastTime;

  @NonNull
  public final View fragmentRecordBreastFeedingRightBreastView;

  @NonNull
  public final MaterialButton fragmentRecordBreastFeedingSaveButton;

  @NonNull
  public final ImageView fragmentRecordBreastFeedingSoundImage;

  @NonNull
  public final ImageView fragmentRecordBreastFeedingStartLeftBreastButton;

  @NonNull
  public final TextView fragmentRecordBreastFeedingTitle;

  private FragmentRecordBreastFeedingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fragmentRecordBreastFeedingAddBreastButton,
      @NonNull ImageView fragmentRecordBreastFeedingAddNoteImage,
      @NonNull Guideline fragmentRecordBreastFeedingCenterGuideline,
      @NonNull TextView fragmentRecordBreastFeedingLeftBreastChronometer,
      @NonNull TextView fragmentRecordBreastFeedingLeftBreastText,
      @NonNull View fragmentRecordBreastFeedingLeftBreastView,
      @NonNull ImageView fragmentRecordBreastFeedingRightBreastButton,
      @NonNull TextView fragmentRecordBreastFeedingRightBreastChronometer,
      @NonNull TextView fragmentRecordBreastFeedingRightBreastText,
      @NonNull TextView fragmentRecordBreastFeedingRightBreastTime,
      @NonNull View fragmentRecordBreastFeedingRightBreastView,
      @NonNull MaterialButton fragmentRecordBreastFeedingSaveButton,
      @NonNull ImageView fragmentRecordBreastFeedingSoundImage,
      @NonNull ImageView fragmentRecordBreastFeedingStartLeftBreastButton,
      @NonNull TextView fragmentRecordBreastFeedingTitle) {
    this.rootView = rootView;
    this.fragmentRecordBreastFeedingAddBreastButton = fragmentRecordBreastFeedingAddBreastButton;
    this.fragmentRecordBreastFeedingAddNoteImage = fragmentRecordBreastFeedingAddNoteImage;
    this.fragmentRecordBreastFeedingCenterGuideline = fragmentRecordBreastFeedingCenterGuideline;
    this.fragmentRecordBreastFeedingLeftBreastChronometer = fragmentRecordBreastFeedingLeftBreastChronometer;
    this.fragmentRecordBreastFeedingLeftBreastText = fragmentRecordBreastFeedingLeftBreastText;
    this.fragmentRecordBreastFeedingLeftBreastView = fragmentRecordBreastFeedingLeftBreastView;
    this.fragmentRecordBreastFeedingRightBreastButton = fragmentRecordBreastFeedingRightBreastButton;
    this.fragmentRecordBreastFeedingRightBreastChronometer = fragmentRecordBreastFeedingRightBreastChronometer;
    this.fragmentRecordBreastFeedingRightBreastText = fragmentRecordBreastFeedingRightBreastText;
    this.fragmentRecordBreastFeedingRightBreastTime = fragmentRecordBreastFeedingRightBreastTime;
    this.fragmentRecordBreastFeedingRightBreastView = fragmentRecordBreastFeedingRightBreastView;
    this.fragmentRecordBreastFeedingSaveButton = fragmentRecordBreastFeedingSaveButton;
    this.fragmentRecordBreastFeedingSoundImage = fragmentRecordBreastFeedingSoundImage;
    this.fragmentRecordBreastFeedingStartLeftBreastButton = fragmentRecordBreastFeedingStartLeftBreastButton;
    this.fragmentRecordBreastFeedingTitle = fragmentRecordBreastFeedingTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received; every public field is a descendant found
   * under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBreastFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without layout params from a container
    // and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBreastFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // passed only so the root's layout params are built from it. Attaching happens by hand below,
    // so bind always works on the root view itself.
    View root = inflater.inflate(R.layout.fragment_record_breast_feeding, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws, so callers
    // asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBreastFeedingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it, where id still
    // holds the ID that failed. Reaching the return inside means all fifteen views were found.
    missingId: {
      id = R.id.fragment_record_breast_feeding_add_breast_button;
      // findChildViewById searches the descendants of rootView and returns the type of the
      // variable. A view of another class carrying this ID fails with a ClassCastException at this
      // assignment, not with the missing-view exception.
      MaterialButton fragmentRecordBreastFeedingAddBreastButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingAddBreastButton == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_add_note_image;
      ImageView fragmentRecordBreastFeedingAddNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingAddNoteImage == null) {
        break missingId;
      }

      // This ID, like the right-breast time and title IDs, is in camel case while most are snake
      // case. Renaming any ID in the layout means changing the R.id reference used here.
      id = R.id.fragmentRecordBreastFeedingCenterGuideline;
      Guideline fragmentRecordBreastFeedingCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingCenterGuideline == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_left_breast_chronometer;
      TextView fragmentRecordBreastFeedingLeftBreastChronometer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingLeftBreastChronometer == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_left_breast_text;
      TextView fragmentRecordBreastFeedingLeftBreastText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingLeftBreastText == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_left_breast_view;
      View fragmentRecordBreastFeedingLeftBreastView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingLeftBreastView == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_right_breast_button;
      ImageView fragmentRecordBreastFeedingRightBreastButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingRightBreastButton == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_right_breast_chronometer;
      TextView fragmentRecordBreastFeedingRightBreastChronometer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingRightBreastChronometer == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_right_breast_text;
      TextView fragmentRecordBreastFeedingRightBreastText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingRightBreastText == null) {
        break missingId;
      }

      id = R.id.fragmentRecordBreastFeedingRightBreastTime;
      TextView fragmentRecordBreastFeedingRightBreastTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingRightBreastTime == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_right_breast_view;
      View fragmentRecordBreastFeedingRightBreastView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingRightBreastView == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_save_button;
      MaterialButton fragmentRecordBreastFeedingSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingSaveButton == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_sound_image;
      ImageView fragmentRecordBreastFeedingSoundImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingSoundImage == null) {
        break missingId;
      }

      id = R.id.fragment_record_breast_feeding_start_left_breast_button;
      ImageView fragmentRecordBreastFeedingStartLeftBreastButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingStartLeftBreastButton == null) {
        break missingId;
      }

      id = R.id.fragmentRecordBreastFeedingTitle;
      TextView fragmentRecordBreastFeedingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecordBreastFeedingTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a wrong root type surfaces here
      // rather than as a missing view.
      return new FragmentRecordBreastFeedingBinding((ConstraintLayout) rootView,
          fragmentRecordBreastFeedingAddBreastButton, fragmentRecordBreastFeedingAddNoteImage,
          fragmentRecordBreastFeedingCenterGuideline, fragmentRecordBreastFeedingLeftBreastChronometer,
          fragmentRecordBreastFeedingLeftBreastText, fragmentRecordBreastFeedingLeftBreastView,
          fragmentRecordBreastFeedingRightBreastButton, fragmentRecordBreastFeedingRightBreastChronometer,
          fragmentRecordBreastFeedingRightBreastText, fragmentRecordBreastFeedingRightBreastTime,
          fragmentRecordBreastFeedingRightBreastView, fragmentRecordBreastFeedingSaveButton,
          fragmentRecordBreastFeedingSoundImage, fragmentRecordBreastFeedingStartLeftBreastButton,
          fragmentRecordBreastFeedingTitle);
    }
    // getResourceName gives the full form, e.g.
    // "com.garrezo.neufmois:id/fragment_record_breast_feeding_save_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in a fixed order, the message names only the first absent view. For
    // example, if the save button and title are both missing, the lookups up to the save button
    // succeed, id holds the save button's ID, and that is the name reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
