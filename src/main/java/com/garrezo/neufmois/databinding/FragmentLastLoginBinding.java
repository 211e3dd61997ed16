/*
 * Binds the fragment_last_login layout to typed fields. inflate creates the tree and passes its
 * root to bind, which resolves eleven children by id and builds the object through the private
 * constructor; if any is absent it throws, naming the first missing id. The view set matches the
 * first-start binding without its email field, signup button and social-network title.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentLastLoginBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; because bind casts the incoming view to ScrollView, a layout
   * whose root is another type cannot be bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentLastLoginCnilButton;

  @NonNull
  public final TextView fragmentLastLoginCnilMoreInfo;

  @NonNull
  public final Guideline fragmentLastLoginEndMargin;

  @NonNull
  public final MaterialButton fragmentLastLoginFacebookButton;

  @NonNull
  public final MaterialButton fragmentLastLoginGoogleButton;

  @NonNull
  public final TextView fragmentLastLoginRightsButton;

  @NonNull
  public final TextView fragmentLastLoginRightsInfo;

  @NonNull
  public final Guideline fragmentLastLoginStartMargin;

  @NonNull
  public final TextView fragmentLastLoginSubtitle;

  @NonNull
  public final TextView fragmentLastLoginTitle;

  @NonNull
  public final ImageView fragmentLastLoginWaveImage;

  /**
   * Holds the very object stored in rootView, giving callers public field access to the root
   * alongside getRoot.
   */
  @NonNull
  public final ScrollView mainLayout;

  private FragmentLastLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentLastLoginCnilButton,
      @NonNull TextView fragmentLastLoginCnilMoreInfo, @NonNull Guideline fragmentLastLoginEndMargin,
      @NonNull MaterialButton fragmentLastLoginFacebookButton,
      @NonNull MaterialButton fragmentLastLoginGoogleButton,
      @NonNull TextView fragmentLastLoginRightsButton, @NonNull TextView fragmentLastLoginRightsInfo,
      @NonNull Guideline fragmentLastLoginStartMargin, @NonNull TextView fragmentLastLoginSubtitle,
      @NonNull TextView fragmentLastLoginTitle, @NonNull ImageView fragmentLastLoginWaveImage,
      @NonNull ScrollView mainLayout) {
    this.rootView = rootView;
    this.fragmentLastLoginCnilButton = fragmentLastLoginCnilButton;
    this.fragmentLastLoginCnilMoreInfo = fragmentLastLoginCnilMoreInfo;
    this.fragmentLastLoginEndMargin = fragmentLastLoginEndMargin;
    this.fragmentLastLoginFacebookButton = fragmentLastLoginFacebookButton;
    this.fragmentLastLoginGoogleButton = fragmentLastLoginGoogleButton;
    this.fragmentLastLoginRightsButton = fragmentLastLoginRightsButton;
    this.fragmentLastLoginRightsInfo = fragmentLastLoginRightsInfo;
    this.fragmentLastLoginStartMargin = fragmentLastLoginStartMargin;
    this.fragmentLastLoginSubtitle = fragmentLastLoginSubtitle;
    this.fragmentLastLoginTitle = fragmentLastLoginTitle;
    this.fragmentLastLoginWaveImage = fragmentLastLoginWaveImage;
    this.mainLayout = mainLayout;
  }

  /**
   * Returns ScrollView, a narrower type than ViewBinding's View, so scroll methods are callable
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached, with no parent to size the root.
   */
  @NonNull
  public static FragmentLastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching and makes it return the layout root, which is
    // what bind needs; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_last_login, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as its root is a ScrollView and all eleven ids exist
   * below it.
   */
  @NonNull
  public static FragmentLastLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run in field order, so the reported id is the earliest missing one in that
      // order, e.g. the Cnil button if it and the title are both absent.
      id = R.id.fragmentLastLoginCnilButton;
      TextView fragmentLastLoginCnilButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginCnilButton == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginCnilMoreInfo;
      TextView fragmentLastLoginCnilMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginCnilMoreInfo == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginEndMargin;
      // Guidelines are required here too, though they only place other views.
      Guideline fragmentLastLoginEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginEndMargin == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginFacebookButton;
      MaterialButton fragmentLastLoginFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginFacebookButton == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginGoogleButton;
      MaterialButton fragmentLastLoginGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginGoogleButton == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginRightsButton;
      TextView fragmentLastLoginRightsButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginRightsButton == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginRightsInfo;
      TextView fragmentLastLoginRightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginRightsInfo == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginStartMargin;
      Guideline fragmentLastLoginStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginStartMargin == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginSubtitle;
      TextView fragmentLastLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginTitle;
      TextView fragmentLastLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginTitle == null) {
        break missingId;
      }

      id = R.id.fragmentLastLoginWaveImage;
      // A child found with this id but of a class other than ImageView fails at this assignment
      // with ClassCastException rather than being reported as missing.
      ImageView fragmentLastLoginWaveImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLastLoginWaveImage == null) {
        break missingId;
      }

      // No lookup for the root; the cast is what enforces the ScrollView type.
      ScrollView mainLayout = (ScrollView) rootView;

      // rootView is cast a second time and passed for both rootView and mainLayout.
      return new FragmentLastLoginBinding((ScrollView) rootView, fragmentLastLoginCnilButton,
          fragmentLastLoginCnilMoreInfo, fragmentLastLoginEndMargin,
          fragmentLastLoginFacebookButton, fragmentLastLoginGoogleButton,
          fragmentLastLoginRightsButton, fragmentLastLoginRightsInfo, fragmentLastLoginStartMargin,
          fragmentLastLoginSubtitle, fragmentLastLoginTitle, fragmentLastLoginWaveImage,
          mainLayout);
    }
    // Only reached by a break, with id still holding the failed lookup's id; getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
