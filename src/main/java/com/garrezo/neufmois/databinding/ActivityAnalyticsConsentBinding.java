/*
 * Holds typed references to the views of the activity_analytics_consent layout so callers reach
 * them without repeated lookups. inflate builds the view tree and hands it to bind; bind looks up
 * thirty IDs beneath the root in a fixed order and builds the binding only when every one is
 * found, otherwise it throws NullPointerException naming the first missing ID. The root must be a
 * LinearLayout. All fields are final and set once in the private constructor, so an instance
 * always refers to the same views.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityAnalyticsConsentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from a successful lookup, so none is null.
   */
  @NonNull
  public final TextView activityAnalyticsConsentCookiePolicyLink;

  @NonNull
  public final TextView activityAnalyticsConsentTitle;

  @NonNull
  public final MaterialButton activityAnalyticsConsentValidate;

  /**
   * The obligatory prefix has a title, explanation, arrow and divider, but no accept, refuse or
   * toggle group views.
   */
  @NonNull
  public final ImageView obligatoryArrow;

  @NonNull
  public final View obligatoryDivider;

  @NonNull
  public final TextView obligatoryExplanation;

  @NonNull
  public final TextView obligatoryTitle;

  /**
   * The personalization, statistics and targeted prefixes each have the same seven views: accept
   * and refuse buttons, a toggle group, an arrow, a divider, an explanation and a title.
   */
  @NonNull
  public final MaterialButton personalizationAccept;

  @NonNull
  public final ImageView personalizationArrow;

  @NonNull
  public final View personalizationDivider;

  @NonNull
  public final TextView personalizationExplanation;

  @NonNull
  public final MaterialButton personalizationRefuse;

  /**
   * Looked up by its own ID, independently of the accept and refuse buttons.
   */
  @NonNull
  public final MaterialButtonToggleGroup personalizationSwitch;

  @NonNull
  public final TextView personalizationTitle;

  @NonNull
  public final MaterialButton statisticsAccept;

  @NonNull
  public final ImageView statisticsArrow;

  @NonNull
  public final View statisticsDivider;

  @NonNull
  public final TextView statisticsExplanation;

  @NonNull
  public final MaterialButton statisticsRefuse;

  @NonNull
  public final MaterialButtonToggleGroup statisticsSwitch;

  @NonNull
  public final TextView statisticsTitle;

  @NonNull
  public final MaterialButton targetedAccept;

  @NonNull
  public final ImageView targetedArrow;

  @NonNull
  public final View targetedDivider;

  @NonNull
  public final TextView targetedExplanation;

  @NonNull
  public final MaterialButton targetedRefuse;

  @NonNull
  public final MaterialButtonToggleGroup targetedSwitch;

  @NonNull
  public final TextView targetedTitle;

  /**
   * Typed as the app's CustomActionBar; a view of another class under this ID fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final CustomActionBar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ActivityAnalyticsConsentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityAnalyticsConsentCookiePolicyLink,
      @NonNull TextView activityAnalyticsConsentTitle,
      @NonNull MaterialButton activityAnalyticsConsentValidate, @NonNull ImageView obligatoryArrow,
      @NonNull View obligatoryDivider, @NonNull TextView obligatoryExplanation,
      @NonNull TextView obligatoryTitle, @NonNull MaterialButton personalizationAccept,
      @NonNull ImageView personalizationArrow, @NonNull View personalizationDivider,
      @NonNull TextView personalizationExplanation, @NonNull MaterialButton personalizationRefuse,
      @NonNull MaterialButtonToggleGroup personalizationSwitch,
      @NonNull TextView personalizationTitle, @NonNull MaterialButton statisticsAccept,
      @NonNull ImageView statisticsArrow, @NonNull View statisticsDivider,
      @NonNull TextView statisticsExplanation, @NonNull MaterialButton statisticsRefuse,
      @NonNull MaterialButtonToggleGroup statisticsSwitch, @NonNull TextView statisticsTitle,
      @NonNull MaterialButton targetedAccept, @NonNull ImageView targetedArrow,
      @NonNull View targetedDivider, @NonNull TextView targetedExplanation,
      @NonNull MaterialButton targetedRefuse, @NonNull MaterialButtonToggleGroup targetedSwitch,
      @NonNull TextView targetedTitle, @NonNull CustomActionBar toolbar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.activityAnalyticsConsentCookiePolicyLink = activityAnalyticsConsentCookiePolicyLink;
    this.activityAnalyticsConsentTitle = activityAnalyticsConsentTitle;
    this.activityAnalyticsConsentValidate = activityAnalyticsConsentValidate;
    this.obligatoryArrow = obligatoryArrow;
    this.obligatoryDivider = obligatoryDivider;
    this.obligatoryExplanation = obligatoryExplanation;
    this.obligatoryTitle = obligatoryTitle;
    this.personalizationAccept = personalizationAccept;
    this.personalizationArrow = personalizationArrow;
    this.personalizationDivider = personalizationDivider;
    this.personalizationExplanation = personalizationExplanation;
    this.personalizationRefuse = personalizationRefuse;
    this.personalizationSwitch = personalizationSwitch;
    this.personalizationTitle = personalizationTitle;
    this.statisticsAccept = statisticsAccept;
    this.statisticsArrow = statisticsArrow;
    this.statisticsDivider = statisticsDivider;
    this.statisticsExplanation = statisticsExplanation;
    this.statisticsRefuse = statisticsRefuse;
    this.statisticsSwitch = statisticsSwitch;
    this.statisticsTitle = statisticsTitle;
    this.targetedAccept = targetedAccept;
    this.targetedArrow = targetedArrow;
    this.targetedDivider = targetedDivider;
    this.targetedExplanation = targetedExplanation;
    this.targetedRefuse = targetedRefuse;
    this.targetedSwitch = targetedSwitch;
    this.targetedTitle = targetedTitle;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  /**
   * Returns the same LinearLayout instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyticsConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent, such as its width and
    // height params, are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to
    // addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_analytics_consent, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // A view tree missing any ID makes bind throw, even after the root was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsConsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null check breaks out of this block with id still holding the ID that failed, skipping
    // the return; falling through to the return means all thirty views were found.
    missingId: {
      // Lookups run in this fixed order: if both statisticsArrow and targetedTitle are absent,
      // only statisticsArrow is reported, because it is checked first.
      id = R.id.activityAnalyticsConsentCookiePolicyLink;
      TextView activityAnalyticsConsentCookiePolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (activityAnalyticsConsentCookiePolicyLink == null) {
        break missingId;
      }

      id = R.id.activityAnalyticsConsentTitle;
      TextView activityAnalyticsConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityAnalyticsConsentTitle == null) {
        break missingId;
      }

      id = R.id.activityAnalyticsConsentValidate;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this ID throws ClassCastException instead of taking the missing-ID path.
      MaterialButton activityAnalyticsConsentValidate = ViewBindings.findChildViewById(rootView, id);
      if (activityAnalyticsConsentValidate == null) {
        break missingId;
      }

      id = R.id.obligatoryArrow;
      ImageView obligatoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryArrow == null) {
        break missingId;
      }

      id = R.id.obligatoryDivider;
      View obligatoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryDivider == null) {
        break missingId;
      }

      id = R.id.obligatoryExplanation;
      TextView obligatoryExplanation = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryExplanation == null) {
        break missingId;
      }

      id = R.id.obligatoryTitle;
      TextView obligatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (obligatoryTitle == null) {
        break missingId;
      }

      id = R.id.personalizationAccept;
      MaterialButton personalizationAccept = ViewBindings.findChildViewById(rootView, id);
      if (personalizationAccept == null) {
        break missingId;
      }

      id = R.id.personalizationArrow;
      ImageView personalizationArrow = ViewBindings.findChildViewById(rootView, id);
      if (personalizationArrow == null) {
        break missingId;
      }

      id = R.id.personalizationDivider;
      View personalizationDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalizationDivider == null) {
        break missingId;
      }

      id = R.id.personalizationExplanation;
      TextView personalizationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (personalizationExplanation == null) {
        break missingId;
      }

      id = R.id.personalizationRefuse;
      MaterialButton personalizationRefuse = ViewBindings.findChildViewById(rootView, id);
      if (personalizationRefuse == null) {
        break missingId;
      }

      id = R.id.personalizationSwitch;
      // Checked whether or not personalizationAccept and personalizationRefuse were found inside
      // it.
      MaterialButtonToggleGroup personalizationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizationSwitch == null) {
        break missingId;
      }

      id = R.id.personalizationTitle;
      TextView personalizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalizationTitle == null) {
        break missingId;
      }

      id = R.id.statisticsAccept;
      MaterialButton statisticsAccept = ViewBindings.findChildViewById(rootView, id);
      if (statisticsAccept == null) {
        break missingId;
      }

      id = R.id.statisticsArrow;
      ImageView statisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (statisticsArrow == null) {
        break missingId;
      }

      id = R.id.statisticsDivider;
      View statisticsDivider = ViewBindings.findChildViewById(rootView, id);
      if (statisticsDivider == null) {
        break missingId;
      }

      id = R.id.statisticsExplanation;
      TextView statisticsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (statisticsExplanation == null) {
        break missingId;
      }

      id = R.id.statisticsRefuse;
      MaterialButton statisticsRefuse = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRefuse == null) {
        break missingId;
      }

      id = R.id.statisticsSwitch;
      MaterialButtonToggleGroup statisticsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSwitch == null) {
        break missingId;
      }

      id = R.id.statisticsTitle;
      TextView statisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitle == null) {
        break missingId;
      }

      id = R.id.targetedAccept;
      MaterialButton targetedAccept = ViewBindings.findChildViewById(rootView, id);
      if (targetedAccept == null) {
        break missingId;
      }

      id = R.id.targetedArrow;
      ImageView targetedArrow = ViewBindings.findChildViewById(rootView, id);
      if (targetedArrow == null) {
        break missingId;
      }

      id = R.id.targetedDivider;
      View targetedDivider = ViewBindings.findChildViewById(rootView, id);
      if (targetedDivider == null) {
        break missingId;
      }

      id = R.id.targetedExplanation;
      TextView targetedExplanation = ViewBindings.findChildViewById(rootView, id);
      if (targetedExplanation == null) {
        break missingId;
      }

      id = R.id.targetedRefuse;
      MaterialButton targetedRefuse = ViewBindings.findChildViewById(rootView, id);
      if (targetedRefuse == null) {
        break missingId;
      }

      id = R.id.targetedSwitch;
      MaterialButtonToggleGroup targetedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (targetedSwitch == null) {
        break missingId;
      }

      id = R.id.targetedTitle;
      TextView targetedTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetedTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this ID that is not a CustomActionBar fails at this assignment.
      CustomActionBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      // The last lookup; only after it succeeds is the binding built.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though every child
      // lookup succeeded.
      return new ActivityAnalyticsConsentBinding((LinearLayout) rootView,
          activityAnalyticsConsentCookiePolicyLink, activityAnalyticsConsentTitle,
          activityAnalyticsConsentValidate, obligatoryArrow, obligatoryDivider,
          obligatoryExplanation, obligatoryTitle, personalizationAccept, personalizationArrow,
          personalizationDivider, personalizationExplanation, personalizationRefuse,
          personalizationSwitch, personalizationTitle, statisticsAccept, statisticsArrow,
          statisticsDivider, statisticsExplanation, statisticsRefuse, statisticsSwitch,
          statisticsTitle, targetedAccept, targetedArrow, targetedDivider, targetedExplanation,
          targetedRefuse, targetedSwitch, targetedTitle, toolbar, topDivider);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only ClassCastException or resource
    // exceptions will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
