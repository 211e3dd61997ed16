/*
 * Gives typed access to the views of the fragment_first_start layout. inflate builds the view tree
 * from that layout and passes its root to bind, which finds each required child by id in a fixed
 * order and hands them all to the private constructor; the result exposes them as final fields.
 * Instances come only out of bind, so every field of an instance is non-null, and a layout lacking
 * any expected id makes bind throw instead. Callers may also skip inflate and call bind on a tree
 * inflated elsewhere.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFirstStartBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind fills it by casting the view it receives,
   * so the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextRegister1Email;

  @NonNull
  public final MaterialButton fragmentFirstStartButtonSignup;

  @NonNull
  public final TextView fragmentFirstStartCnilButton;

  @NonNull
  public final TextView fragmentFirstStartCnilMoreInfo;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet bind requires it like
   * any other child, so deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline fragmentFirstStartEndMargin;

  @NonNull
  public final MaterialButton fragmentFirstStartFacebookButton;

  @NonNull
  public final MaterialButton fragmentFirstStartGoogleButton;

  @NonNull
  public final TextView fragmentFirstStartRightsButton;

  @NonNull
  public final TextView fragmentFirstStartRightsInfo;

  @NonNull
  public final Guideline fragmentFirstStartStartMargin;

  @NonNull
  public final TextView fragmentFirstStartSubtitle;

  @NonNull
  public final TextView fragmentFirstStartTitle;

  @NonNull
  public final TextView fragmentFirstStartUseSocialNetworkTitleTv;

  @NonNull
  public final ImageView fragmentFirstStartWaveImage;

  /**
   * Same object as rootView: bind passes the single cast root for both and does no lookup for this
   * field.
   */
  @NonNull
  public final ScrollView mainLayout;

  /**
   * Only stores references; being private, it can be reached only through bind, which has already
   * rejected every null.
   */
  private FragmentFirstStartBinding(@NonNull ScrollView rootView,
      @NonNull EditText editTextRegister1Email, @NonNull MaterialButton fragmentFirstStartButtonSignup,
      @NonNull TextView fragmentFirstStartCnilButton, @NonNull TextView fragmentFirstStartCnilMoreInfo,
      @NonNull Guideline fragmentFirstStartEndMargin,
      @NonNull MaterialButton fragmentFirstStartFacebookButton,
      @NonNull MaterialButton fragmentFirstStartGoogleButton,
      @NonNull TextView fragmentFirstStartRightsButton, @NonNull TextView fragmentFirstStartRightsInfo,
      @NonNull Guideline fragmentFirstStartStartMargin, @NonNull TextView fragmentFirstStartSubtitle,
      @NonNull TextView fragmentFirstStartTitle,
      @NonNull TextView fragmentFirstStartUseSocialNetworkTitleTv,
      @NonNull ImageView fragmentFirstStartWaveImage, @NonNull ScrollView mainLayout) {
    this.rootView = rootView;
    this.editTextRegister1Email = editTextRegister1Email;
    this.fragmentFirstStartButtonSignup = fragmentFirstStartButtonSignup;
    this.fragmentFirstStartCnilButton = fragmentFirstStartCnilButton;
    this.fragmentFirstStartCnilMoreInfo = fragmentFirstStartCnilMoreInfo;
    this.fragmentFirstStartEndMargin = fragmentFirstStartEndMargin;
    this.fragmentFirstStartFacebookButton = fragmentFirstStartFacebookButton;
    this.fragmentFirstStartGoogleButton = fragmentFirstStartGoogleButton;
    this.fragmentFirstStartRightsButton = fragmentFirstStartRightsButton;
    this.fragmentFirstStartRightsInfo = fragmentFirstStartRightsInfo;
    this.fragmentFirstStartStartMargin = fragmentFirstStartStartMargin;
    this.fragmentFirstStartSubtitle = fragmentFirstStartSubtitle;
    this.fragmentFirstStartTitle = fragmentFirstStartTitle;
    this.fragmentFirstStartUseSocialNetworkTitleTv = fragmentFirstStartUseSocialNetworkTitleTv;
    this.fragmentFirstStartWaveImage = fragmentFirstStartWaveImage;
    this.mainLayout = mainLayout;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, so the root gets no layout params from the XML until something adds it to a parent.
   */
  @NonNull
  public static FragmentFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root rather than the parent; parent still
    // supplies layout params, and attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_first_start, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen children before building anything, so a partly matching layout never yields a
   * half-filled binding.
   */
  @NonNull
  public static FragmentFirstStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; e.g.
      // with both this field and the signup button absent, only this id is reported.
      id = R.id.editTextRegister1Email;
      // findChildViewById yields null when nothing below rootView has the id, and its generic
      // result is cast to EditText at the assignment, so a view of another class under this id
      // throws ClassCastException here instead.
      EditText editTextRegister1Email = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegister1Email == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartButtonSignup;
      MaterialButton fragmentFirstStartButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartButtonSignup == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartCnilButton;
      TextView fragmentFirstStartCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartCnilMoreInfo;
      TextView fragmentFirstStartCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartEndMargin;
      Guideline fragmentFirstStartEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartEndMargin == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartFacebookButton;
      MaterialButton fragmentFirstStartFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartFacebookButton == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartGoogleButton;
      MaterialButton fragmentFirstStartGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartGoogleButton == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartRightsButton;
      TextView fragmentFirstStartRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartRightsButton == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartRightsInfo;
      TextView fragmentFirstStartRightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartRightsInfo == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartStartMargin;
      Guideline fragmentFirstStartStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartStartMargin == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartSubtitle;
      TextView fragmentFirstStartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartSubtitle == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartTitle;
      TextView fragmentFirstStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartTitle == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartUseSocialNetworkTitleTv;
      TextView fragmentFirstStartUseSocialNetworkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartUseSocialNetworkTitleTv == null) {
        break missingId;
      }

      id = R.id.fragmentFirstStartWaveImage;
      ImageView fragmentFirstStartWaveImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFirstStartWaveImage == null) {
        break missingId;
      }

      // The root needs no search; a root of any type other than ScrollView fails this cast with
      // ClassCastException.
      ScrollView mainLayout = (ScrollView) rootView;

      // Reached only after all fourteen lookups found a view.
      return new FragmentFirstStartBinding((ScrollView) rootView, editTextRegister1Email,
          fragmentFirstStartButtonSignup, fragmentFirstStartCnilButton, fragmentFirstStartCnilMoreInfo,
          fragmentFirstStartEndMargin, fragmentFirstStartFacebookButton,
          fragmentFirstStartGoogleButton, fragmentFirstStartRightsButton,
          fragmentFirstStartRightsInfo, fragmentFirstStartStartMargin, fragmentFirstStartSubtitle,
          fragmentFirstStartTitle, fragmentFirstStartUseSocialNetworkTitleTv,
          fragmentFirstStartWaveImage, mainLayout);
    }
    // Converts the numeric id into its resource name, of the form package:type/entry, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException with that name reaches the caller; bind catches nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
