/*
 * Turns the fragment_mon_annonce layout into one object whose final fields hold its text inputs,
 * photo and theme images, button layouts and text labels, so callers reach each view without their
 * own lookups. Both inflate overloads end in bind. bind finds each child by ID and builds the
 * object only when every one is present; otherwise it throws, naming the first ID not found. The
 * root ScrollView is stored twice, as rootView and as scrollViewMonAnnonceMain.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once an object exists.
 */
public final class FragmentMonAnnonceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind passes the same object again as
   * scrollViewMonAnnonceMain.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextMonAnnonceBabyName;

  @NonNull
  public final EditText editTextMonAnnonceBabySize;

  @NonNull
  public final EditText editTextMonAnnonceBabyWeight;

  @NonNull
  public final EditText editTextMonAnnonceFatherFirstName;

  @NonNull
  public final EditText editTextMonAnnonceMessage;

  @NonNull
  public final EditText editTextMonAnnonceMotherFirstName;

  @NonNull
  public final ImageView imageViewMonAnnoncePhoto;

  @NonNull
  public final ImageView imageViewMonAnnonceThemeBlue;

  @NonNull
  public final ImageView imageViewMonAnnonceThemeGreen;

  @NonNull
  public final ImageView imageViewMonAnnonceThemeOrange;

  @NonNull
  public final ImageView imageViewMonAnnonceThemePurple;

  @NonNull
  public final RelativeLayout relativeLayoutMonAnnonceBtnGallery;

  @NonNull
  public final RelativeLayout relativeLayoutMonAnnonceBtnPhoto;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollViewMonAnnonceMain;

  @NonNull
  public final TextView textViewMonAnnonceCharCount;

  @NonNull
  public final TextView textViewMonAnnonceDay;

  @NonNull
  public final TextView textViewMonAnnonceHour;

  @NonNull
  public final TextView textViewMonAnnonceMinute;

  @NonNull
  public final TextView textViewMonAnnonceMonth;

  @NonNull
  public final TextView textViewMonAnnonceTitle;

  @NonNull
  public final TextView textViewMonAnnonceValidate;

  @NonNull
  public final TextView textViewMonAnnonceYear;

  /**
   * Only stores views that bind has already resolved. Many arguments share a type, so swapping two
   * of them in the call at the end of bind would still compile but wire the wrong views.
   */
  private FragmentMonAnnonceBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextMonAnnonceBabyName, @NonNull EditText editTextMonAnnonceBabySize,
      @NonNull EditText editTextMonAnnonceBabyWeight,
      @NonNull EditText editTextMonAnnonceFatherFirstName,
      @NonNull EditText editTextMonAnnonceMessage,
      @NonNull EditText editTextMonAnnonceMotherFirstName,
      @NonNull ImageView imageViewMonAnnoncePhoto,
      @NonNull ImageView imageViewMonAnnonceThemeBlue,
      @NonNull ImageView imageViewMonAnnonceThemeGreen,
      @NonNull ImageView imageViewMonAnnonceThemeOrange,
      @NonNull ImageView imageViewMonAnnonceThemePurple,
      @NonNull RelativeLayout relativeLayoutMonAnnonceBtnGallery,
      @NonNull RelativeLayout relativeLayoutMonAnnonceBtnPhoto,
      @NonNull ScrollView scrollViewMonAnnonceMain, @NonNull TextView textViewMonAnnonceCharCount,
      @NonNull TextView textViewMonAnnonceDay, @NonNull TextView textViewMonAnnonceHour,
      @NonNull TextView textViewMonAnnonceMinute, @NonNull TextView textViewMonAnnonceMonth,
      @NonNull TextView textViewMonAnnonceTitle, @NonNull TextView textViewMonAnnonceValidate,
      @NonNull TextView textViewMonAnnonceYear) {
    this.rootView = rootView;
    this.editTextMonAnnonceBabyName = editTextMonAnnonceBabyName;
    this.editTextMonAnnonceBabySize = editTextMonAnnonceBabySize;
    this.editTextMonAnnonceBabyWeight = editTextMonAnnonceBabyWeight;
    this.editTextMonAnnonceFatherFirstName = editTextMonAnnonceFatherFirstName;
    this.editTextMonAnnonceMessage = editTextMonAnnonceMessage;
    this.editTextMonAnnonceMotherFirstName = editTextMonAnnonceMotherFirstName;
    this.imageViewMonAnnoncePhoto = imageViewMonAnnoncePhoto;
    this.imageViewMonAnnonceThemeBlue = imageViewMonAnnonceThemeBlue;
    this.imageViewMonAnnonceThemeGreen = imageViewMonAnnonceThemeGreen;
    this.imageViewMonAnnonceThemeOrange = imageViewMonAnnonceThemeOrange;
    this.imageViewMonAnnonceThemePurple = imageViewMonAnnonceThemePurple;
    this.relativeLayoutMonAnnonceBtnGallery = relativeLayoutMonAnnonceBtnGallery;
    this.relativeLayoutMonAnnonceBtnPhoto = relativeLayoutMonAnnonceBtnPhoto;
    this.scrollViewMonAnnonceMain = scrollViewMonAnnonceMain;
    this.textViewMonAnnonceCharCount = textViewMonAnnonceCharCount;
    this.textViewMonAnnonceDay = textViewMonAnnonceDay;
    this.textViewMonAnnonceHour = textViewMonAnnonceHour;
    this.textViewMonAnnonceMinute = textViewMonAnnonceMinute;
    this.textViewMonAnnonceMonth = textViewMonAnnonceMonth;
    this.textViewMonAnnonceTitle = textViewMonAnnonceTitle;
    this.textViewMonAnnonceValidate = textViewMonAnnonceValidate;
    this.textViewMonAnnonceYear = textViewMonAnnonceYear;
  }

  /**
   * Returns the narrower ScrollView type rather than View, which a covariant return on the
   * interface method allows.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMonAnnonceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentMonAnnonceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given but attach is false, so the inflater can build layout params from parent
    // without attaching. Inflating with attach true would return parent instead of the layout
    // root, and bind needs the layout root to cast it.
    View root = inflater.inflate(R.layout.fragment_mon_annonce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout. rootView must be a ScrollView, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static FragmentMonAnnonceBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it is exactly the ID that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the single error path below, and only
    // running to the end of the block returns a binding.
    missingId: {
      id = R.id.editTextMonAnnonceBabyName;
      // Searches beneath rootView and returns null when no view has this ID. The generic result is
      // cast on assignment, so a view of another class carrying this ID throws ClassCastException
      // here rather than returning null.
      EditText editTextMonAnnonceBabyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceBabyName == null) {
        break missingId;
      }

      id = R.id.editTextMonAnnonceBabySize;
      EditText editTextMonAnnonceBabySize = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceBabySize == null) {
        break missingId;
      }

      id = R.id.editTextMonAnnonceBabyWeight;
      EditText editTextMonAnnonceBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceBabyWeight == null) {
        break missingId;
      }

      id = R.id.editTextMonAnnonceFatherFirstName;
      EditText editTextMonAnnonceFatherFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceFatherFirstName == null) {
        break missingId;
      }

      id = R.id.editTextMonAnnonceMessage;
      EditText editTextMonAnnonceMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceMessage == null) {
        break missingId;
      }

      id = R.id.editTextMonAnnonceMotherFirstName;
      EditText editTextMonAnnonceMotherFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonAnnonceMotherFirstName == null) {
        break missingId;
      }

      id = R.id.imageViewMonAnnoncePhoto;
      ImageView imageViewMonAnnoncePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnoncePhoto == null) {
        break missingId;
      }

      id = R.id.imageViewMonAnnonceThemeBlue;
      ImageView imageViewMonAnnonceThemeBlue = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnonceThemeBlue == null) {
        break missingId;
      }

      id = R.id.imageViewMonAnnonceThemeGreen;
      ImageView imageViewMonAnnonceThemeGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnonceThemeGreen == null) {
        break missingId;
      }

      id = R.id.imageViewMonAnnonceThemeOrange;
      ImageView imageViewMonAnnonceThemeOrange = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnonceThemeOrange == null) {
        break missingId;
      }

      id = R.id.imageViewMonAnnonceThemePurple;
      ImageView imageViewMonAnnonceThemePurple = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnonceThemePurple == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonAnnonceBtnGallery;
      RelativeLayout relativeLayoutMonAnnonceBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonAnnonceBtnGallery == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonAnnonceBtnPhoto;
      RelativeLayout relativeLayoutMonAnnonceBtnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonAnnonceBtnPhoto == null) {
        break missingId;
      }

      // The root itself, not a lookup, so it needs no null check. If the layout root is not a
      // ScrollView, the cast fails here, which is reached only after every earlier lookup has
      // succeeded.
      ScrollView scrollViewMonAnnonceMain = (ScrollView) rootView;

      id = R.id.textViewMonAnnonceCharCount;
      TextView textViewMonAnnonceCharCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceCharCount == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceDay;
      TextView textViewMonAnnonceDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceDay == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceHour;
      TextView textViewMonAnnonceHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceHour == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceMinute;
      TextView textViewMonAnnonceMinute = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceMinute == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceMonth;
      TextView textViewMonAnnonceMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceMonth == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceTitle;
      TextView textViewMonAnnonceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceTitle == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceValidate;
      TextView textViewMonAnnonceValidate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceValidate == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceYear;
      TextView textViewMonAnnonceYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceYear == null) {
        break missingId;
      }

      // Reached only when all lookups above found their view.
      return new FragmentMonAnnonceBinding((ScrollView) rootView, editTextMonAnnonceBabyName,
          editTextMonAnnonceBabySize, editTextMonAnnonceBabyWeight, editTextMonAnnonceFatherFirstName,
          editTextMonAnnonceMessage, editTextMonAnnonceMotherFirstName, imageViewMonAnnoncePhoto,
          imageViewMonAnnonceThemeBlue, imageViewMonAnnonceThemeGreen, imageViewMonAnnonceThemeOrange,
          imageViewMonAnnonceThemePurple, relativeLayoutMonAnnonceBtnGallery, relativeLayoutMonAnnonceBtnPhoto,
          scrollViewMonAnnonceMain, textViewMonAnnonceCharCount, textViewMonAnnonceDay, textViewMonAnnonceHour,
          textViewMonAnnonceMinute, textViewMonAnnonceMonth, textViewMonAnnonceTitle, textViewMonAnnonceValidate,
          textViewMonAnnonceYear);
    }
    // Converts the numeric ID into its resource name, such as
    // com.garrezo.neufmois:id/textViewMonAnnonceYear, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. Lookups stop at the first gap, so when
    // several views are absent, only the earliest in the order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
