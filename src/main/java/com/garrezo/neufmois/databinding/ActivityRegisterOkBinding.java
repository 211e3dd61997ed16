/*
 * Maps the R.layout.activity_register_ok view tree onto a ConstraintLayout root and eighteen
 * typed, final child fields. Both inflate overloads turn the layout resource into views and pass
 * the root to bind. bind looks up each child by ID in a fixed order and constructs the binding
 * only when all of them are found. Otherwise it throws a NullPointerException that names the first
 * ID it could not find. The constructor is private and only bind calls it, so every field of a
 * binding holds a real view for the binding's whole life.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Immutable holder: each field is final and set exactly once, in the constructor, so a binding
 * always describes the single view tree it was built from.
 */
public final class ActivityRegisterOkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAccountCreation3AcceptOptin;

  @NonNull
  public final MaterialButton buttonAccountCreation3RefuseOptin;

  /**
   * Guidelines are ConstraintLayout helper views, but bind treats them like any other child: their
   * IDs must exist in the layout or binding fails.
   */
  @NonNull
  public final Guideline fragmentFirstStartEndMargin;

  @NonNull
  public final Guideline fragmentFirstStartStartMargin;

  @NonNull
  public final TextView fragmentRegisterCnilButton;

  @NonNull
  public final TextView fragmentRegisterCnilMoreInfo;

  @NonNull
  public final TextView fragmentRegisterRightsButton;

  @NonNull
  public final TextView fragmentRegisterRightsInfo;

  /**
   * Filled from R.id.register2_btnValidate; the mixed underscore and camel-case ID is turned into
   * this camel-case field name.
   */
  @NonNull
  public final MaterialButton register2BtnValidate;

  /**
   * The element carrying R.id.register_ok_toolbar must be a CustomActionBar, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomActionBar registerOkToolbar;

  @NonNull
  public final TextView textViewAccountCreation3InfoOptin;

  @NonNull
  public final TextView textViewAccountCreation3SubtitleOptin;

  @NonNull
  public final TextView textViewAccountCreation3Title;

  @NonNull
  public final TextView textViewThreeAccountCreation3Legal;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupAccountCreation3Optin;

  /**
   * The three fields typed as plain View accept any view class, so bind checks only that their IDs
   * are present.
   */
  @NonNull
  public final View viewFiveAccountCreation3;

  @NonNull
  public final View viewOneAccountCreation3;

  @NonNull
  public final View viewTwoAccountCreation3;

  /**
   * Reached only from bind, which passes views it has already checked for null, so no check is
   * repeated here.
   */
  private ActivityRegisterOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAccountCreation3AcceptOptin,
      @NonNull MaterialButton buttonAccountCreation3RefuseOptin,
      @NonNull Guideline fragmentFirstStartEndMargin,
      @NonNull Guideline fragmentFirstStartStartMargin,
      @NonNull TextView fragmentRegisterCnilButton,
      @NonNull TextView fragmentRegisterCnilMoreInfo,
      @NonNull TextView fragmentRegisterRightsButton,
      @NonNull TextView fragmentRegisterRightsInfo,
      @NonNull MaterialButton register2BtnValidate,
      @NonNull CustomActionBar registerOkToolbar,
      @NonNull TextView textViewAccountCreation3InfoOptin,
      @NonNull TextView textViewAccountCreation3SubtitleOptin,
      @NonNull TextView textViewAccountCreation3Title,
      @NonNull TextView textViewThreeAccountCreation3Legal,
      @NonNull MaterialButtonToggleGroup toggleGroupAccountCreation3Optin,
      @NonNull View viewFiveAccountCreation3,
      @NonNull View viewOneAccountCreation3,
      @NonNull View viewTwoAccountCreation3) {
    this.rootView = rootView;
    this.buttonAccountCreation3AcceptOptin = buttonAccountCreation3AcceptOptin;
    this.buttonAccountCreation3RefuseOptin = buttonAccountCreation3RefuseOptin;
    this.fragmentFirstStartEndMargin = fragmentFirstStartEndMargin;
    this.fragmentFirstStartStartMargin = fragmentFirstStartStartMargin;
    this.fragmentRegisterCnilButton = fragmentRegisterCnilButton;
    this.fragmentRegisterCnilMoreInfo = fragmentRegisterCnilMoreInfo;
    this.fragmentRegisterRightsButton = fragmentRegisterRightsButton;
    this.fragmentRegisterRightsInfo = fragmentRegisterRightsInfo;
    this.register2BtnValidate = register2BtnValidate;
    this.registerOkToolbar = registerOkToolbar;
    this.textViewAccountCreation3InfoOptin = textViewAccountCreation3InfoOptin;
    this.textViewAccountCreation3SubtitleOptin = textViewAccountCreation3SubtitleOptin;
    this.textViewAccountCreation3Title = textViewAccountCreation3Title;
    this.textViewThreeAccountCreation3Legal = textViewThreeAccountCreation3Legal;
    this.toggleGroupAccountCreation3Optin = toggleGroupAccountCreation3Optin;
    this.viewFiveAccountCreation3 = viewFiveAccountCreation3;
    this.viewOneAccountCreation3 = viewOneAccountCreation3;
    this.viewTwoAccountCreation3 = viewTwoAccountCreation3;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityRegisterOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater would otherwise return parent instead of
    // the new root, and bind needs the root. Passing parent still lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_register_ok, parent, false);
    // Attaches by hand; parent must be non-null whenever attachToParent is true, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterOkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Each failed lookup breaks out of this block and skips the return, landing on the error path
    // below. When every view is found, the method returns from inside the block and the throw is
    // never reached.
    missingId: {
      id = R.id.button_account_creation3_accept_optin;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but another class throws ClassCastException instead of being reported as
      // missing.
      MaterialButton buttonAccountCreation3AcceptOptin = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountCreation3AcceptOptin == null) {
        break missingId;
      }

      id = R.id.button_account_creation3_refuse_optin;
      MaterialButton buttonAccountCreation3RefuseOptin = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountCreation3RefuseOptin == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartEndMargin;
      Guideline fragmentFirstStartEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartEndMargin == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartStartMargin;
      Guideline fragmentFirstStartStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartStartMargin == null) {
        break missingId;
      }

      // Lookup order decides the error: if several IDs are absent, only the earliest in this
      // sequence is reported.
      id = R.id.fragmentRegisterCnilButton;
      TextView fragmentRegisterCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterCnilMoreInfo;
      TextView fragmentRegisterCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterRightsButton;
      TextView fragmentRegisterRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterRightsButton == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterRightsInfo;
      TextView fragmentRegisterRightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterRightsInfo == null) {
        break missingId;
      }

      id = R.id.register2_btnValidate;
      MaterialButton register2BtnValidate = ViewBindings.findChildViewById(rootView, id);
      if (register2BtnValidate == null) {
        break missingId;
      }

      id = R.id.register_ok_toolbar;
      CustomActionBar registerOkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registerOkToolbar == null) {
        break missingId;
      }

      id = R.id.textViewAccountCreation3InfoOptin;
      TextView textViewAccountCreation3InfoOptin = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountCreation3InfoOptin == null) {
        break missingId;
      }

      id = R.id.textViewAccountCreation3SubtitleOptin;
      TextView textViewAccountCreation3SubtitleOptin = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountCreation3SubtitleOptin == null) {
        break missingId;
      }

      id = R.id.textViewAccountCreation3Title;
      TextView textViewAccountCreation3Title = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountCreation3Title == null) {
        break missingId;
      }

      id = R.id.textViewThreeAccountCreation3Legal;
      TextView textViewThreeAccountCreation3Legal = ViewBindings.findChildViewById(rootView, id);
      if (textViewThreeAccountCreation3Legal == null) {
        break missingId;
      }

      id = R.id.toggleGroupAccountCreation3Optin;
      MaterialButtonToggleGroup toggleGroupAccountCreation3Optin = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupAccountCreation3Optin == null) {
        break missingId;
      }

      id = R.id.viewFiveAccountCreation3;
      View viewFiveAccountCreation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewFiveAccountCreation3 == null) {
        break missingId;
      }

      id = R.id.viewOneAccountCreation3;
      View viewOneAccountCreation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOneAccountCreation3 == null) {
        break missingId;
      }

      id = R.id.viewTwoAccountCreation3;
      View viewTwoAccountCreation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTwoAccountCreation3 == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when every child exists.
      return new ActivityRegisterOkBinding((ConstraintLayout) rootView,
          buttonAccountCreation3AcceptOptin, buttonAccountCreation3RefuseOptin,
          fragmentFirstStartEndMargin, fragmentFirstStartStartMargin, fragmentRegisterCnilButton,
          fragmentRegisterCnilMoreInfo, fragmentRegisterRightsButton, fragmentRegisterRightsInfo,
          register2BtnValidate, registerOkToolbar, textViewAccountCreation3InfoOptin,
          textViewAccountCreation3SubtitleOptin, textViewAccountCreation3Title,
          textViewThreeAccountCreation3Legal, toggleGroupAccountCreation3Optin,
          viewFiveAccountCreation3, viewOneAccountCreation3, viewTwoAccountCreation3);
    }
    // Example: if R.id.fragmentRegisterCnilButton is absent, the four lookups before it succeed
    // and the fifth breaks with id set to that ID. Its full resource name, in package:type/entry
    // form, is then appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
