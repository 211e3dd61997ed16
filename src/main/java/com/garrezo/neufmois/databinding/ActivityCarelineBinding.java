/*
 * Holds typed references to the views of the activity_careline layout. inflate builds the view
 * tree and passes it to bind, which looks up thirteen IDs beneath the root and builds the binding
 * only when all are found; otherwise it throws NullPointerException naming the first missing ID.
 * The root must be a ConstraintLayout. Field names are the layout IDs in camel case, so
 * R.id.careline_toolbar is held as carelineToolbar.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCarelineBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityCarelineCommentSubtitle;

  @NonNull
  public final TextView activityCarelineCommentTitle;

  @NonNull
  public final TextView activityCarelinePhoneLabel;

  @NonNull
  public final TextView activityCarelineRemindSublabel;

  @NonNull
  public final TextView activityCarelineSubtitle;

  /**
   * Declared as EditText, so bind fails with ClassCastException if the view under this ID is of
   * another class.
   */
  @NonNull
  public final EditText buttonPeriodSelector;

  @NonNull
  public final CustomActionBar carelineToolbar;

  /**
   * Held as the TextInputLayout container; the inner text field is reached through it, for example
   * with getEditText.
   */
  @NonNull
  public final TextInputLayout editTextCarelineEmail;

  @NonNull
  public final TextInputLayout editTextCarelinePhone;

  @NonNull
  public final EditText editTextCarelineQuestion;

  @NonNull
  public final LinearLayout linearLayoutCarelineMoment;

  @NonNull
  public final TextView textViewCarelineTitle;

  @NonNull
  public final MaterialButton textViewCarelineValidate;

  /**
   * Called only by bind, after every argument passed its null check.
   */
  private ActivityCarelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityCarelineCommentSubtitle,
      @NonNull TextView activityCarelineCommentTitle, @NonNull TextView activityCarelinePhoneLabel,
      @NonNull TextView activityCarelineRemindSublabel, @NonNull TextView activityCarelineSubtitle,
      @NonNull EditText buttonPeriodSelector, @NonNull CustomActionBar carelineToolbar,
      @NonNull TextInputLayout editTextCarelineEmail,
      @NonNull TextInputLayout editTextCarelinePhone,
      @NonNull EditText editTextCarelineQuestion,
      @NonNull LinearLayout linearLayoutCarelineMoment, @NonNull TextView textViewCarelineTitle,
      @NonNull MaterialButton textViewCarelineValidate) {
    this.rootView = rootView;
    this.activityCarelineCommentSubtitle = activityCarelineCommentSubtitle;
    this.activityCarelineCommentTitle = activityCarelineCommentTitle;
    this.activityCarelinePhoneLabel = activityCarelinePhoneLabel;
    this.activityCarelineRemindSublabel = activityCarelineRemindSublabel;
    this.activityCarelineSubtitle = activityCarelineSubtitle;
    this.buttonPeriodSelector = buttonPeriodSelector;
    this.carelineToolbar = carelineToolbar;
    this.editTextCarelineEmail = editTextCarelineEmail;
    this.editTextCarelinePhone = editTextCarelinePhone;
    this.editTextCarelineQuestion = editTextCarelineQuestion;
    this.linearLayoutCarelineMoment = linearLayoutCarelineMoment;
    this.textViewCarelineTitle = textViewCarelineTitle;
    this.textViewCarelineValidate = textViewCarelineValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityCarelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that depend on a parent are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_careline, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarelineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed check breaks out with id holding the missing ID; reaching the return means all
    // thirteen views were found.
    missingId: {
      // Lookups run in field order; with both activityCarelinePhoneLabel and textViewCarelineTitle
      // absent, only activityCarelinePhoneLabel is reported.
      id = R.id.activityCarelineCommentSubtitle;
      TextView activityCarelineCommentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCarelineCommentSubtitle == null) {
        break missingId;
      }

      id = R.id.activityCarelineCommentTitle;
      TextView activityCarelineCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCarelineCommentTitle == null) {
        break missingId;
      }

      id = R.id.activityCarelinePhoneLabel;
      TextView activityCarelinePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityCarelinePhoneLabel == null) {
        break missingId;
      }

      id = R.id.activityCarelineRemindSublabel;
      TextView activityCarelineRemindSublabel = ViewBindings.findChildViewById(rootView, id);
      if (activityCarelineRemindSublabel == null) {
        break missingId;
      }

      id = R.id.activityCarelineSubtitle;
      TextView activityCarelineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCarelineSubtitle == null) {
        break missingId;
      }

      id = R.id.buttonPeriodSelector;
      EditText buttonPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (buttonPeriodSelector == null) {
        break missingId;
      }

      // The only ID here that contains an underscore, held under the camel-case field
      // carelineToolbar.
      id = R.id.careline_toolbar;
      CustomActionBar carelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (carelineToolbar == null) {
        break missingId;
      }

      id = R.id.editTextCarelineEmail;
      // The type check happens on assignment, so a plain EditText under this ID throws
      // ClassCastException rather than reporting a missing ID.
      TextInputLayout editTextCarelineEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarelineEmail == null) {
        break missingId;
      }

      id = R.id.editTextCarelinePhone;
      TextInputLayout editTextCarelinePhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarelinePhone == null) {
        break missingId;
      }

      id = R.id.editTextCarelineQuestion;
      EditText editTextCarelineQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextCarelineQuestion == null) {
        break missingId;
      }

      id = R.id.linearLayoutCarelineMoment;
      LinearLayout linearLayoutCarelineMoment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCarelineMoment == null) {
        break missingId;
      }

      id = R.id.textViewCarelineTitle;
      TextView textViewCarelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarelineTitle == null) {
        break missingId;
      }

      id = R.id.textViewCarelineValidate;
      MaterialButton textViewCarelineValidate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarelineValidate == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after every child
      // lookup succeeded.
      return new ActivityCarelineBinding((ConstraintLayout) rootView,
          activityCarelineCommentSubtitle, activityCarelineCommentTitle, activityCarelinePhoneLabel,
          activityCarelineRemindSublabel, activityCarelineSubtitle, buttonPeriodSelector,
          carelineToolbar, editTextCarelineEmail, editTextCarelinePhone, editTextCarelineQuestion,
          linearLayoutCarelineMoment, textViewCarelineTitle, textViewCarelineValidate);
    }
    // Converts the numeric ID to its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
