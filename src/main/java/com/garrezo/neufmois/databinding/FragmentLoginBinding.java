/*
 * Binds the fragment_login layout: email and password fields, a validate button, a forgot-password
 * text, two social buttons, title views and the Cnil and rights texts under a ScrollView root.
 * inflate creates the tree and hands its root to bind, which checks thirteen children by id in a
 * fixed order and builds the object only when all are present, otherwise throwing with the first
 * absent id's name. Unlike the first-start and last-login bindings, no public field repeats the
 * root; it is reachable only through getRoot.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names are camelCase forms of the ids: connect_btn_forgot_password becomes
   * connectBtnForgotPassword, while ids already in camelCase, such as fragmentLoginTitle, keep
   * their spelling.
   */
  @NonNull
  public final TextView connectBtnForgotPassword;

  @NonNull
  public final MaterialButton connectBtnValidate;

  @NonNull
  public final EditText editTextLoginEmail;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final TextView fragmentLoginCnilButton;

  @NonNull
  public final TextView fragmentLoginCnilMoreInfo;

  @NonNull
  public final MaterialButton fragmentLoginFacebookButton;

  @NonNull
  public final MaterialButton fragmentLoginGoogleButton;

  @NonNull
  public final TextView fragmentLoginRightsButton;

  @NonNull
  public final TextView fragmentLoginRightsInfo;

  @NonNull
  public final TextView fragmentLoginTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast,
   * and bind accepts any element carrying this id.
   */
  @NonNull
  public final View fragmentLoginTitleDividerOne;

  @NonNull
  public final TextView fragmentLoginUseSocialNetworkTitleTv;

  /**
   * Private: bind, having null-checked each view, is the only caller.
   */
  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView connectBtnForgotPassword, @NonNull MaterialButton connectBtnValidate,
      @NonNull EditText editTextLoginEmail, @NonNull EditText editTextLoginPassword,
      @NonNull TextView fragmentLoginCnilButton, @NonNull TextView fragmentLoginCnilMoreInfo,
      @NonNull MaterialButton fragmentLoginFacebookButton,
      @NonNull MaterialButton fragmentLoginGoogleButton,
      @NonNull TextView fragmentLoginRightsButton, @NonNull TextView fragmentLoginRightsInfo,
      @NonNull TextView fragmentLoginTitle, @NonNull View fragmentLoginTitleDividerOne,
      @NonNull TextView fragmentLoginUseSocialNetworkTitleTv) {
    this.rootView = rootView;
    this.connectBtnForgotPassword = connectBtnForgotPassword;
    this.connectBtnValidate = connectBtnValidate;
    this.editTextLoginEmail = editTextLoginEmail;
    this.editTextLoginPassword = editTextLoginPassword;
    this.fragmentLoginCnilButton = fragmentLoginCnilButton;
    this.fragmentLoginCnilMoreInfo = fragmentLoginCnilMoreInfo;
    this.fragmentLoginFacebookButton = fragmentLoginFacebookButton;
    this.fragmentLoginGoogleButton = fragmentLoginGoogleButton;
    this.fragmentLoginRightsButton = fragmentLoginRightsButton;
    this.fragmentLoginRightsInfo = fragmentLoginRightsInfo;
    this.fragmentLoginTitle = fragmentLoginTitle;
    this.fragmentLoginTitleDividerOne = fragmentLoginTitleDividerOne;
    this.fragmentLoginUseSocialNetworkTitleTv = fragmentLoginUseSocialNetworkTitleTv;
  }

  /**
   * Returns the ScrollView root; this binding has no other reference to it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
   * and are not applied.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always the layout root that bind
    // expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree whose root is a ScrollView, whether inflated here or elsewhere.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The snake_case ids are checked first, so a layout missing both this view and
      // fragmentLoginTitle reports the connect_btn_forgot_password id.
      id = R.id.connect_btn_forgot_password;
      TextView connectBtnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnForgotPassword == null) {
        break missingId;
      }

      id = R.id.connect_btn_validate;
      // A view under this id that is not a MaterialButton throws ClassCastException at this
      // assignment instead of being reported missing.
      MaterialButton connectBtnValidate = ViewBindings.findChildViewById(rootView, id);
      if (connectBtnValidate == null) {
        break missingId;
      }

      id = R.id.edit_text_login_email;
      EditText editTextLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_login_password;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.fragmentLoginCnilButton;
      TextView fragmentLoginCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginCnilMoreInfo;
      TextView fragmentLoginCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragmentLoginFacebookButton;
      MaterialButton fragmentLoginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFacebookButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginGoogleButton;
      MaterialButton fragmentLoginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginGoogleButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginRightsButton;
      TextView fragmentLoginRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginRightsButton == null) {
        break missingId;
      }

      id = R.id.fragmentLoginRightsInfo;
      TextView fragmentLoginRightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginRightsInfo == null) {
        break missingId;
      }

      id = R.id.fragmentLoginTitle;
      TextView fragmentLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTitle == null) {
        break missingId;
      }

      id = R.id.fragmentLoginTitleDividerOne;
      // Being typed as View, this lookup can fail only on absence, never on the element's class.
      View fragmentLoginTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTitleDividerOne == null) {
        break missingId;
      }

      id = R.id.fragmentLoginUseSocialNetworkTitleTv;
      TextView fragmentLoginUseSocialNetworkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginUseSocialNetworkTitleTv == null) {
        break missingId;
      }

      // Only thirteen views plus the cast root are passed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentLoginBinding((ScrollView) rootView, connectBtnForgotPassword,
          connectBtnValidate, editTextLoginEmail, editTextLoginPassword, fragmentLoginCnilButton,
          fragmentLoginCnilMoreInfo, fragmentLoginFacebookButton, fragmentLoginGoogleButton,
          fragmentLoginRightsButton, fragmentLoginRightsInfo, fragmentLoginTitle,
          fragmentLoginTitleDividerOne, fragmentLoginUseSocialNetworkTitleTv);
    }
    // id still holds the last attempted lookup, which is the one that failed; getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name to the caller unhandled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
