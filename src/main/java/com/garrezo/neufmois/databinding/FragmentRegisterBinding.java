/*
 * Binds the fragment_register layout to typed fields, so callers reach its four text inputs, six
 * text views, divider and button without looking them up by id themselves. Both inflate overloads
 * funnel into bind. bind checks each required view in a fixed order and calls the private
 * constructor only when all twelve were found. The root is kept as a ScrollView and returned by
 * getRoot, so the layout's top-level element must be a ScrollView or the cast in bind fails.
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

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextRegister1Email;

  @NonNull
  public final EditText editTextRegister1Firstname;

  @NonNull
  public final EditText editTextRegister1Lastname;

  @NonNull
  public final EditText editTextRegister1Password;

  @NonNull
  public final TextView fragmentRegisterCnilButton;

  @NonNull
  public final TextView fragmentRegisterCnilMoreInfo;

  @NonNull
  public final TextView fragmentRegisterRightsButton;

  @NonNull
  public final TextView fragmentRegisterRightsInfo;

  @NonNull
  public final TextView fragmentRegisterSubtitleInfo;

  @NonNull
  public final TextView fragmentRegisterTitle;

  @NonNull
  public final View fragmentRegisterTitleDividerOne;

  @NonNull
  public final MaterialButton register1BtnValidate;

  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextRegister1Email, @NonNull EditText editTextRegister1Firstname,
      @NonNull EditText editTextRegister1Lastname, @NonNull EditText editTextRegister1Password,
      @NonNull TextView fragmentRegisterCnilButton, @NonNull TextView fragmentRegisterCnilMoreInfo,
      @NonNull TextView fragmentRegisterRightsButton, @NonNull TextView fragmentRegisterRightsInfo,
      @NonNull TextView fragmentRegisterSubtitleInfo, @NonNull TextView fragmentRegisterTitle,
      @NonNull View fragmentRegisterTitleDividerOne,
      @NonNull MaterialButton register1BtnValidate) {
    this.rootView = rootView;
    this.editTextRegister1Email = editTextRegister1Email;
    this.editTextRegister1Firstname = editTextRegister1Firstname;
    this.editTextRegister1Lastname = editTextRegister1Lastname;
    this.editTextRegister1Password = editTextRegister1Password;
    this.fragmentRegisterCnilButton = fragmentRegisterCnilButton;
    this.fragmentRegisterCnilMoreInfo = fragmentRegisterCnilMoreInfo;
    this.fragmentRegisterRightsButton = fragmentRegisterRightsButton;
    this.fragmentRegisterRightsInfo = fragmentRegisterRightsInfo;
    this.fragmentRegisterSubtitleInfo = fragmentRegisterSubtitleInfo;
    this.fragmentRegisterTitle = fragmentRegisterTitle;
    this.fragmentRegisterTitleDividerOne = fragmentRegisterTitleDividerOne;
    this.register1BtnValidate = register1BtnValidate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes have no container to build
    // params against; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, with attaching
    // always off here; attaching separately keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are checked only after attaching, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated and inflates nothing itself. It throws
   * NullPointerException for the first missing id. It throws ClassCastException if rootView is not
   * a ScrollView or if a found view is not of its field's type.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editTextRegister1Email;
      // findChildViewById searches below rootView, and a null result means this id is absent from
      // that tree.
      EditText editTextRegister1Email = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1Email == null) {
        break missingId;
      }

      id = R.id.editTextRegister1Firstname;
      EditText editTextRegister1Firstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1Firstname == null) {
        break missingId;
      }

      // For example, if email and first name are found but last name is not, the block is left
      // with id set to R.id.editTextRegister1Lastname and the password and later lookups never
      // run.
      id = R.id.editTextRegister1Lastname;
      EditText editTextRegister1Lastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1Lastname == null) {
        break missingId;
      }

      id = R.id.editTextRegister1Password;
      EditText editTextRegister1Password = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1Password == null) {
        break missingId;
      }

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

      id = R.id.fragmentRegisterSubtitleInfo;
      TextView fragmentRegisterSubtitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterSubtitleInfo == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterTitle;
      TextView fragmentRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterTitleDividerOne;
      View fragmentRegisterTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterTitleDividerOne == null) {
        break missingId;
      }

      // This id is spelled register1_btn_validate, unlike the camel-case ids above; the button is
      // found only if the layout carries exactly this id.
      id = R.id.register1_btn_validate;
      MaterialButton register1BtnValidate = ViewBindings.findChildViewById(rootView, id);
      if (register1BtnValidate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the ScrollView cast is the last check and
      // fixes the type that getRoot returns.
      return new FragmentRegisterBinding((ScrollView) rootView, editTextRegister1Email,
          editTextRegister1Firstname, editTextRegister1Lastname, editTextRegister1Password,
          fragmentRegisterCnilButton, fragmentRegisterCnilMoreInfo, fragmentRegisterRightsButton,
          fragmentRegisterRightsInfo, fragmentRegisterSubtitleInfo, fragmentRegisterTitle,
          fragmentRegisterTitleDividerOne, register1BtnValidate);
    }
    // id still holds the id of the failed lookup. getResourceName gives the full name, e.g.
    // "com.garrezo.neufmois:id/editTextRegister1Email", and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
