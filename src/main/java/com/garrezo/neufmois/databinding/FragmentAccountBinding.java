/*
 * Holds typed references to the views of the account layout that this class names, found once so
 * callers read public fields instead of searching the tree. The two inflate methods build the tree
 * from R.layout.fragment_account and pass its root to bind, and bind also accepts a root inflated
 * elsewhere. bind looks up each id in a fixed order. The first id it cannot find ends the lookup
 * with a NullPointerException naming that id, so a partly filled binding is never returned. The
 * root itself must be a ScrollView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.GarrezoEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * This is the same object as fragmentProfileScrollView, because bind passes the cast root for
   * both, so getRoot and that field always give one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed GarrezoEditText, like fragmentProfileDeliveryDate, while the other text inputs are
   * EditText, so callers can use that class's own methods on these two fields without a cast.
   */
  @NonNull
  public final GarrezoEditText fragmentProfileBabyName;

  @NonNull
  public final MaterialButton fragmentProfileButtonAcceptNewsletter;

  @NonNull
  public final MaterialButton fragmentProfileButtonBoy;

  @NonNull
  public final MaterialButton fragmentProfileButtonDeleteAccount;

  @NonNull
  public final MaterialButton fragmentProfileButtonGirl;

  @NonNull
  public final MaterialButton fragmentProfileButtonLogout;

  @NonNull
  public final MaterialButton fragmentProfileButtonRefuseNewsletter;

  @NonNull
  public final MaterialButton fragmentProfileButtonSave;

  @NonNull
  public final MaterialButton fragmentProfileButtonSurprise;

  @NonNull
  public final EditText fragmentProfileCity;

  @NonNull
  public final TextView fragmentProfileCnilButton;

  @NonNull
  public final TextView fragmentProfileCnilMoreInfo;

  @NonNull
  public final TextView fragmentProfileCnilTitle;

  @NonNull
  public final GarrezoEditText fragmentProfileDeliveryDate;

  @NonNull
  public final EditText fragmentProfileEmail;

  @NonNull
  public final EditText fragmentProfileFirstname;

  @NonNull
  public final TextView fragmentProfileInfoNewsletter;

  @NonNull
  public final EditText fragmentProfileLastname;

  @NonNull
  public final ConstraintLayout fragmentProfileLayoutContainer;

  @NonNull
  public final EditText fragmentProfilePhone;

  @NonNull
  public final EditText fragmentProfilePostalCode;

  @NonNull
  public final TextView fragmentProfilePreconisationInfo;

  @NonNull
  public final TextView fragmentProfilePreconisationTitle;

  @NonNull
  public final ScrollView fragmentProfileScrollView;

  @NonNull
  public final TextView fragmentProfileSubtitle;

  @NonNull
  public final TextView fragmentProfileSubtitleBaby;

  @NonNull
  public final TextView fragmentProfileSubtitleMyInformations;

  @NonNull
  public final TextView fragmentProfileSubtitleNewsletter;

  @NonNull
  public final TextView fragmentProfileTitle;

  /**
   * Plain View fields: bind checks only that these ids exist, not any widget type, so any View
   * subclass in the layout satisfies them.
   */
  @NonNull
  public final View fragmentProfileTitleDividerFour;

  @NonNull
  public final View fragmentProfileTitleDividerOne;

  @NonNull
  public final View fragmentProfileTitleDividerSix;

  @NonNull
  public final View fragmentProfileTitleDividerThree;

  @NonNull
  public final View fragmentProfileTitleDividerTwo;

  @NonNull
  public final MaterialButtonToggleGroup fragmentProfileToggleGroupGender;

  @NonNull
  public final MaterialButtonToggleGroup fragmentProfileToggleGroupLastAction;

  @NonNull
  public final MaterialButtonToggleGroup fragmentProfileToggleGroupNewsletter;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been null-checked
   * first. Many parameters share a type, such as the MaterialButton ones, so a swapped argument in
   * bind's call would still compile and silently bind the wrong view.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView,
      @NonNull GarrezoEditText fragmentProfileBabyName,
      @NonNull MaterialButton fragmentProfileButtonAcceptNewsletter,
      @NonNull MaterialButton fragmentProfileButtonBoy,
      @NonNull MaterialButton fragmentProfileButtonDeleteAccount,
      @NonNull MaterialButton fragmentProfileButtonGirl,
      @NonNull MaterialButton fragmentProfileButtonLogout,
      @NonNull MaterialButton fragmentProfileButtonRefuseNewsletter,
      @NonNull MaterialButton fragmentProfileButtonSave,
      @NonNull MaterialButton fragmentProfileButtonSurprise, @NonNull EditText fragmentProfileCity,
      @NonNull TextView fragmentProfileCnilButton, @NonNull TextView fragmentProfileCnilMoreInfo,
      @NonNull TextView fragmentProfileCnilTitle,
      @NonNull GarrezoEditText fragmentProfileDeliveryDate, @NonNull EditText fragmentProfileEmail,
      @NonNull EditText fragmentProfileFirstname, @NonNull TextView fragmentProfileInfoNewsletter,
      @NonNull EditText fragmentProfileLastname,
      @NonNull ConstraintLayout fragmentProfileLayoutContainer, @NonNull EditText fragmentProfilePhone,
      @NonNull EditText fragmentProfilePostalCode,
      @NonNull TextView fragmentProfilePreconisationInfo,
      @NonNull TextView fragmentProfilePreconisationTitle,
      @NonNull ScrollView fragmentProfileScrollView, @NonNull TextView fragmentProfileSubtitle,
      @NonNull TextView fragmentProfileSubtitleBaby,
      @NonNull TextView fragmentProfileSubtitleMyInformations,
      @NonNull TextView fragmentProfileSubtitleNewsletter, @NonNull TextView fragmentProfileTitle,
      @NonNull View fragmentProfileTitleDividerFour, @NonNull View fragmentProfileTitleDividerOne,
      @NonNull View fragmentProfileTitleDividerSix,
      @NonNull View fragmentProfileTitleDividerThree, @NonNull View fragmentProfileTitleDividerTwo,
      @NonNull MaterialButtonToggleGroup fragmentProfileToggleGroupGender,
      @NonNull MaterialButtonToggleGroup fragmentProfileToggleGroupLastAction,
      @NonNull MaterialButtonToggleGroup fragmentProfileToggleGroupNewsletter) {
    // The fields are final and set only here, so a binding never changes after bind returns; a
    // newly inflated tree needs a new binding.
    this.rootView = rootView;
    this.fragmentProfileBabyName = fragmentProfileBabyName;
    this.fragmentProfileButtonAcceptNewsletter = fragmentProfileButtonAcceptNewsletter;
    this.fragmentProfileButtonBoy = fragmentProfileButtonBoy;
    this.fragmentProfileButtonDeleteAccount = fragmentProfileButtonDeleteAccount;
    this.fragmentProfileButtonGirl = fragmentProfileButtonGirl;
    this.fragmentProfileButtonLogout = fragmentProfileButtonLogout;
    this.fragmentProfileButtonRefuseNewsletter = fragmentProfileButtonRefuseNewsletter;
    this.fragmentProfileButtonSave = fragmentProfileButtonSave;
    this.fragmentProfileButtonSurprise = fragmentProfileButtonSurprise;
    this.fragmentProfileCity = fragmentProfileCity;
    this.fragmentProfileCnilButton = fragmentProfileCnilButton;
    this.fragmentProfileCnilMoreInfo = fragmentProfileCnilMoreInfo;
    this.fragmentProfileCnilTitle = fragmentProfileCnilTitle;
    this.fragmentProfileDeliveryDate = fragmentProfileDeliveryDate;
    this.fragmentProfileEmail = fragmentProfileEmail;
    this.fragmentProfileFirstname = fragmentProfileFirstname;
    this.fragmentProfileInfoNewsletter = fragmentProfileInfoNewsletter;
    this.fragmentProfileLastname = fragmentProfileLastname;
    this.fragmentProfileLayoutContainer = fragmentProfileLayoutContainer;
    this.fragmentProfilePhone = fragmentProfilePhone;
    this.fragmentProfilePostalCode = fragmentProfilePostalCode;
    this.fragmentProfilePreconisationInfo = fragmentProfilePreconisationInfo;
    this.fragmentProfilePreconisationTitle = fragmentProfilePreconisationTitle;
    this.fragmentProfileScrollView = fragmentProfileScrollView;
    this.fragmentProfileSubtitle = fragmentProfileSubtitle;
    this.fragmentProfileSubtitleBaby = fragmentProfileSubtitleBaby;
    this.fragmentProfileSubtitleMyInformations = fragmentProfileSubtitleMyInformations;
    this.fragmentProfileSubtitleNewsletter = fragmentProfileSubtitleNewsletter;
    this.fragmentProfileTitle = fragmentProfileTitle;
    this.fragmentProfileTitleDividerFour = fragmentProfileTitleDividerFour;
    this.fragmentProfileTitleDividerOne = fragmentProfileTitleDividerOne;
    this.fragmentProfileTitleDividerSix = fragmentProfileTitleDividerSix;
    this.fragmentProfileTitleDividerThree = fragmentProfileTitleDividerThree;
    this.fragmentProfileTitleDividerTwo = fragmentProfileTitleDividerTwo;
    this.fragmentProfileToggleGroupGender = fragmentProfileToggleGroupGender;
    this.fragmentProfileToggleGroupLastAction = fragmentProfileToggleGroupLastAction;
    this.fragmentProfileToggleGroupNewsletter = fragmentProfileToggleGroupNewsletter;
  }

  /**
   * Narrowed from View to ScrollView, so callers get scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root itself. With true, inflate would return
    // the parent, not the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // When attachToParent is true, a null parent fails at addView, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ScrollView containing every id
   * looked up below.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the missing view, which
    // the code after the block reports.
    int id;
    // Labeled block: a break jumps past the return to the error code, giving one failure path for
    // all lookups instead of a throw after each.
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are missing only
      // the first is reported. For example, if both fragmentProfileButtonBoy and
      // fragmentProfileCity were absent, the break at the Boy check leaves id at
      // R.id.fragmentProfileButtonBoy and City is never searched.
      id = R.id.fragmentProfileBabyName;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null rather than throwing when the id is absent.
      GarrezoEditText fragmentProfileBabyName = ViewBindings.findChildViewById(rootView, id);
      // Each check comes straight after its lookup, so a null never reaches the constructor, whose
      // parameters are all @NonNull.
      if (fragmentProfileBabyName == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonAcceptNewsletter;
      MaterialButton fragmentProfileButtonAcceptNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonAcceptNewsletter == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonBoy;
      MaterialButton fragmentProfileButtonBoy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonBoy == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonDeleteAccount;
      MaterialButton fragmentProfileButtonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonGirl;
      MaterialButton fragmentProfileButtonGirl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonGirl == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonLogout;
      MaterialButton fragmentProfileButtonLogout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonLogout == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonRefuseNewsletter;
      MaterialButton fragmentProfileButtonRefuseNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonRefuseNewsletter == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonSave;
      MaterialButton fragmentProfileButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonSave == null) {
        break missingId;
      }

      id = R.id.fragmentProfileButtonSurprise;
      MaterialButton fragmentProfileButtonSurprise = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileButtonSurprise == null) {
        break missingId;
      }

      // Typed as the base EditText, so any EditText subclass in the layout, GarrezoEditText
      // included, also satisfies this lookup.
      id = R.id.fragmentProfileCity;
      EditText fragmentProfileCity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCity == null) {
        break missingId;
      }

      // Any TextView or subclass, such as a Button, satisfies this lookup, but only TextView
      // members are available through the field.
      id = R.id.fragmentProfileCnilButton;
      TextView fragmentProfileCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentProfileCnilMoreInfo;
      TextView fragmentProfileCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragmentProfileCnilTitle;
      TextView fragmentProfileCnilTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileCnilTitle == null) {
        break missingId;
      }

      id = R.id.fragmentProfileDeliveryDate;
      // Declared as GarrezoEditText rather than EditText, so the layout must use that class for
      // this id. A plain EditText with the same id would fail the cast.
      GarrezoEditText fragmentProfileDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileDeliveryDate == null) {
        break missingId;
      }

      id = R.id.fragmentProfileEmail;
      EditText fragmentProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileEmail == null) {
        break missingId;
      }

      id = R.id.fragmentProfileFirstname;
      EditText fragmentProfileFirstname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileFirstname == null) {
        break missingId;
      }

      id = R.id.fragmentProfileInfoNewsletter;
      TextView fragmentProfileInfoNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileInfoNewsletter == null) {
        break missingId;
      }

      id = R.id.fragmentProfileLastname;
      EditText fragmentProfileLastname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLastname == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id, separate from the root ScrollView. If the layout
      // made it the root instead, this lookup would fail, because the root itself is not searched.
      id = R.id.fragmentProfileLayoutContainer;
      ConstraintLayout fragmentProfileLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragmentProfilePhone;
      EditText fragmentProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePhone == null) {
        break missingId;
      }

      id = R.id.fragmentProfilePostalCode;
      EditText fragmentProfilePostalCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePostalCode == null) {
        break missingId;
      }

      id = R.id.fragmentProfilePreconisationInfo;
      TextView fragmentProfilePreconisationInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePreconisationInfo == null) {
        break missingId;
      }

      id = R.id.fragmentProfilePreconisationTitle;
      TextView fragmentProfilePreconisationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePreconisationTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly because findChildViewById skips the root. A root
      // that is not a ScrollView throws ClassCastException at this line rather than the missing-id
      // exception.
      ScrollView fragmentProfileScrollView = (ScrollView) rootView;

      id = R.id.fragmentProfileSubtitle;
      TextView fragmentProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.fragmentProfileSubtitleBaby;
      TextView fragmentProfileSubtitleBaby = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSubtitleBaby == null) {
        break missingId;
      }

      id = R.id.fragmentProfileSubtitleMyInformations;
      TextView fragmentProfileSubtitleMyInformations = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSubtitleMyInformations == null) {
        break missingId;
      }

      id = R.id.fragmentProfileSubtitleNewsletter;
      TextView fragmentProfileSubtitleNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSubtitleNewsletter == null) {
        break missingId;
      }

      id = R.id.fragmentProfileTitle;
      TextView fragmentProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitle == null) {
        break missingId;
      }

      // The divider lookups follow alphabetical field order (Four, One, Six, Three, Two), so with
      // several dividers missing, the message names the first of these, not the lowest number.
      id = R.id.fragmentProfileTitleDividerFour;
      View fragmentProfileTitleDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitleDividerFour == null) {
        break missingId;
      }

      id = R.id.fragmentProfileTitleDividerOne;
      View fragmentProfileTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitleDividerOne == null) {
        break missingId;
      }

      id = R.id.fragmentProfileTitleDividerSix;
      View fragmentProfileTitleDividerSix = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitleDividerSix == null) {
        break missingId;
      }

      id = R.id.fragmentProfileTitleDividerThree;
      View fragmentProfileTitleDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitleDividerThree == null) {
        break missingId;
      }

      id = R.id.fragmentProfileTitleDividerTwo;
      View fragmentProfileTitleDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTitleDividerTwo == null) {
        break missingId;
      }

      // The cast to MaterialButtonToggleGroup means any other container type with this id fails
      // with ClassCastException rather than the missing-id exception.
      id = R.id.fragmentProfileToggleGroupGender;
      MaterialButtonToggleGroup fragmentProfileToggleGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileToggleGroupGender == null) {
        break missingId;
      }

      id = R.id.fragmentProfileToggleGroupLastAction;
      MaterialButtonToggleGroup fragmentProfileToggleGroupLastAction = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileToggleGroupLastAction == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required view was found.
      id = R.id.fragmentProfileToggleGroupNewsletter;
      MaterialButtonToggleGroup fragmentProfileToggleGroupNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileToggleGroupNewsletter == null) {
        break missingId;
      }

      // Returning inside the labeled block skips the error path, so the code after the block is
      // reached only through a break.
      return new FragmentAccountBinding((ScrollView) rootView, fragmentProfileBabyName,
          fragmentProfileButtonAcceptNewsletter, fragmentProfileButtonBoy,
          fragmentProfileButtonDeleteAccount, fragmentProfileButtonGirl, fragmentProfileButtonLogout,
          fragmentProfileButtonRefuseNewsletter, fragmentProfileButtonSave,
          fragmentProfileButtonSurprise, fragmentProfileCity, fragmentProfileCnilButton,
          fragmentProfileCnilMoreInfo, fragmentProfileCnilTitle, fragmentProfileDeliveryDate,
          fragmentProfileEmail, fragmentProfileFirstname, fragmentProfileInfoNewsletter,
          fragmentProfileLastname, fragmentProfileLayoutContainer, fragmentProfilePhone,
          fragmentProfilePostalCode, fragmentProfilePreconisationInfo,
          fragmentProfilePreconisationTitle, fragmentProfileScrollView, fragmentProfileSubtitle,
          fragmentProfileSubtitleBaby, fragmentProfileSubtitleMyInformations,
          fragmentProfileSubtitleNewsletter, fragmentProfileTitle, fragmentProfileTitleDividerFour,
          fragmentProfileTitleDividerOne, fragmentProfileTitleDividerSix,
          fragmentProfileTitleDividerThree, fragmentProfileTitleDividerTwo,
          fragmentProfileToggleGroupGender, fragmentProfileToggleGroupLastAction,
          fragmentProfileToggleGroupNewsletter);
    }
    // getResourceName turns the int id into its full name, of the form
    // package:id/fragmentProfileButtonBoy in the example above, so the message shows which view
    // the layout lacks. If the id is not known to rootView's resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing id, so the caller gets no binding at all rather than one with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
