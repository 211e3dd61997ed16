/*
 * Gives typed access to the views of the baby-info registration layout, whose root is a
 * ScrollView. Each inflate overload builds the layout and passes its root to bind. bind checks
 * twenty-one child IDs in a fixed order, takes the root itself as mainLayout, and passes
 * everything to the private constructor. A missing child ends the sequence with a
 * NullPointerException naming that view, so no field of a returned binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentRegisterBabyInfoBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextRegister1BabyName;

  @NonNull
  public final MaterialButton fragmentFirstStartButtonSignup;

  @NonNull
  public final Guideline fragmentFirstStartEndMargin;

  @NonNull
  public final TextView fragmentFirstStartInfoDate;

  @NonNull
  public final TextView fragmentFirstStartQuestionSignup;

  @NonNull
  public final Guideline fragmentFirstStartStartMargin;

  /**
   * A ConstraintLayout nested inside the ScrollView; bind checks only that it exists under the
   * root, not which views it contains.
   */
  @NonNull
  public final ConstraintLayout fragmentRegisterBabyInfoContainer;

  @NonNull
  public final TextView fragmentRegisterBabyInfoTitle;

  @NonNull
  public final View fragmentRegisterBabyInfoTitleDividerOne;

  @NonNull
  public final View fragmentRegisterBabyInfoTitleDividerTwo;

  @NonNull
  public final TextView fragmentRegisterCnilButton;

  @NonNull
  public final TextView fragmentRegisterCnilMoreInfo;

  /**
   * A ConstraintLayout Group is a helper that drives the visibility of the views it references. It
   * is found by ID like a normal view, so it must keep its ID in the layout.
   */
  @NonNull
  public final Group fragmentRegisterGroupBaby;

  @NonNull
  public final TextView fragmentRegisterRightsButton;

  @NonNull
  public final TextView fragmentRegisterRightsInfo;

  @NonNull
  public final TextView fragmentRegisterSubtitleBaby;

  /**
   * Not looked up: bind assigns the root itself here, so this and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final MaterialButton register1BtnBoy;

  @NonNull
  public final MaterialButton register1BtnGirl;

  @NonNull
  public final TextView textViewCreateAccountDate;

  @NonNull
  public final View textViewCreateAccountDateDivider;

  /**
   * Held alongside register1BtnBoy and register1BtnGirl as separate fields. bind verifies only
   * that each ID exists somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroupRegister1Gender;

  /**
   * Only bind calls this, after every child has passed its null check; mainLayout and rootView
   * receive the same object.
   */
  private FragmentRegisterBabyInfoBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextRegister1BabyName,
      @NonNull MaterialButton fragmentFirstStartButtonSignup,
      @NonNull Guideline fragmentFirstStartEndMargin,
      @NonNull TextView fragmentFirstStartInfoDate,
      @NonNull TextView fragmentFirstStartQuestionSignup,
      @NonNull Guideline fragmentFirstStartStartMargin,
      @NonNull ConstraintLayout fragmentRegisterBabyInfoContainer,
      @NonNull TextView fragmentRegisterBabyInfoTitle,
      @NonNull View fragmentRegisterBabyInfoTitleDividerOne,
      @NonNull View fragmentRegisterBabyInfoTitleDividerTwo,
      @NonNull TextView fragmentRegisterCnilButton, @NonNull TextView fragmentRegisterCnilMoreInfo,
      @NonNull Group fragmentRegisterGroupBaby,
      @NonNull TextView fragmentRegisterRightsButton,
      @NonNull TextView fragmentRegisterRightsInfo,
      @NonNull TextView fragmentRegisterSubtitleBaby, @NonNull ScrollView mainLayout,
      @NonNull MaterialButton register1BtnBoy, @NonNull MaterialButton register1BtnGirl,
      @NonNull TextView textViewCreateAccountDate,
      @NonNull View textViewCreateAccountDateDivider,
      @NonNull MaterialButtonToggleGroup toggleGroupRegister1Gender) {
    this.rootView = rootView;
    this.editTextRegister1BabyName = editTextRegister1BabyName;
    this.fragmentFirstStartButtonSignup = fragmentFirstStartButtonSignup;
    this.fragmentFirstStartEndMargin = fragmentFirstStartEndMargin;
    this.fragmentFirstStartInfoDate = fragmentFirstStartInfoDate;
    this.fragmentFirstStartQuestionSignup = fragmentFirstStartQuestionSignup;
    this.fragmentFirstStartStartMargin = fragmentFirstStartStartMargin;
    this.fragmentRegisterBabyInfoContainer = fragmentRegisterBabyInfoContainer;
    this.fragmentRegisterBabyInfoTitle = fragmentRegisterBabyInfoTitle;
    this.fragmentRegisterBabyInfoTitleDividerOne = fragmentRegisterBabyInfoTitleDividerOne;
    this.fragmentRegisterBabyInfoTitleDividerTwo = fragmentRegisterBabyInfoTitleDividerTwo;
    this.fragmentRegisterCnilButton = fragmentRegisterCnilButton;
    this.fragmentRegisterCnilMoreInfo = fragmentRegisterCnilMoreInfo;
    this.fragmentRegisterGroupBaby = fragmentRegisterGroupBaby;
    this.fragmentRegisterRightsButton = fragmentRegisterRightsButton;
    this.fragmentRegisterRightsInfo = fragmentRegisterRightsInfo;
    this.fragmentRegisterSubtitleBaby = fragmentRegisterSubtitleBaby;
    this.mainLayout = mainLayout;
    this.register1BtnBoy = register1BtnBoy;
    this.register1BtnGirl = register1BtnGirl;
    this.textViewCreateAccountDate = textViewCreateAccountDate;
    this.textViewCreateAccountDateDivider = textViewCreateAccountDateDivider;
    this.toggleGroupRegister1Gender = toggleGroupRegister1Gender;
  }

  /**
   * Returns the ScrollView passed to bind, which is also exposed as mainLayout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent, if any, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_register_baby_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBabyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block with id still set to the ID that failed.
    // The constructor call at the end is reached only when all lookups succeed.
    missingId: {
      // IDs in this layout mix snake case and camel case, while the fields are always camel case.
      // The R.id reference must match the layout's spelling exactly.
      id = R.id.editText_register_1_baby_name;
      EditText editTextRegister1BabyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1BabyName == null) {
        break missingId;
      }

      id = R.id.fragment_first_start_button_signup;
      MaterialButton fragmentFirstStartButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartButtonSignup == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartEndMargin;
      Guideline fragmentFirstStartEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartEndMargin == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartInfoDate;
      TextView fragmentFirstStartInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartInfoDate == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartQuestionSignup;
      TextView fragmentFirstStartQuestionSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartQuestionSignup == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartStartMargin;
      Guideline fragmentFirstStartStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartStartMargin == null) {
        break missingId;
      }

      // The declared type is checked at this assignment, so a view with this ID that is not a
      // ConstraintLayout throws a ClassCastException here.
      id = R.id.fragment_register_baby_info_container;
      ConstraintLayout fragmentRegisterBabyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterBabyInfoContainer == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterBabyInfoTitle;
      TextView fragmentRegisterBabyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterBabyInfoTitle == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterBabyInfoTitleDividerOne;
      View fragmentRegisterBabyInfoTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterBabyInfoTitleDividerOne == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterBabyInfoTitleDividerTwo;
      View fragmentRegisterBabyInfoTitleDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterBabyInfoTitleDividerTwo == null) {
        break missingId;
      }

      id = R.id.fragment_register_cnil_button;
      TextView fragmentRegisterCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterCnilMoreInfo;
      TextView fragmentRegisterCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragment_register_group_baby;
      Group fragmentRegisterGroupBaby = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterGroupBaby == null) {
        break missingId;
      }

      id = R.id.fragment_register_rights_button;
      TextView fragmentRegisterRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterRightsButton == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterRightsInfo;
      TextView fragmentRegisterRightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterRightsInfo == null) {
        break missingId;
      }

      id = R.id.fragmentRegisterSubtitleBaby;
      TextView fragmentRegisterSubtitleBaby = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegisterSubtitleBaby == null) {
        break missingId;
      }

      // No lookup and no null check here; the root is simply cast. If the root is not a
      // ScrollView, the exception is thrown here, before the last five lookups run, so a wrong
      // root type is reported even when later views are also missing.
      ScrollView mainLayout = (ScrollView) rootView;

      // Lookups resume after the root cast and follow the same break-on-null rule as those above.
      id = R.id.register_1_btn_boy;
      MaterialButton register1BtnBoy = ViewBindings.findChildViewById(rootView, id);
      if (register1BtnBoy == null) {
        break missingId;
      }

      id = R.id.register_1_btn_girl;
      MaterialButton register1BtnGirl = ViewBindings.findChildViewById(rootView, id);
      if (register1BtnGirl == null) {
        break missingId;
      }

      id = R.id.textViewCreateAccountDate;
      TextView textViewCreateAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateAccountDate == null) {
        break missingId;
      }

      id = R.id.textViewCreateAccountDateDivider;
      View textViewCreateAccountDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateAccountDateDivider == null) {
        break missingId;
      }

      id = R.id.toggle_group_register_1_gender;
      MaterialButtonToggleGroup toggleGroupRegister1Gender = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupRegister1Gender == null) {
        break missingId;
      }

      // Casts the same root again; by this point the cast at mainLayout has already succeeded, so
      // it cannot fail here.
      return new FragmentRegisterBabyInfoBinding((ScrollView) rootView, editTextRegister1BabyName,
          fragmentFirstStartButtonSignup, fragmentFirstStartEndMargin, fragmentFirstStartInfoDate,
          fragmentFirstStartQuestionSignup, fragmentFirstStartStartMargin,
          fragmentRegisterBabyInfoContainer, fragmentRegisterBabyInfoTitle,
          fragmentRegisterBabyInfoTitleDividerOne, fragmentRegisterBabyInfoTitleDividerTwo,
          fragmentRegisterCnilButton, fragmentRegisterCnilMoreInfo, fragmentRegisterGroupBaby,
          fragmentRegisterRightsButton, fragmentRegisterRightsInfo, fragmentRegisterSubtitleBaby,
          mainLayout, register1BtnBoy, register1BtnGirl, textViewCreateAccountDate,
          textViewCreateAccountDateDivider, toggleGroupRegister1Gender);
    }
    // This gives the "package:id/entry" form, e.g. "com.garrezo.neufmois:id/register_1_btn_girl",
    // naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the lookup order is reported. For example, if both girl and
    // boy buttons are absent, the boy button fails first, so the message names its ID and not the
    // girl button's.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
