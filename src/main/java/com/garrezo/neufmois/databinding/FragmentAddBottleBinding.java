/*
 * Turns the fragment_add_bottle layout into one object of typed view references. Either inflate
 * overload builds the tree from that layout and passes its root to bind. bind finds fourteen child
 * views by ID and hands them, with the root cast to ScrollView, to the private constructor. The
 * object keeps them as final fields for the caller, and getRoot gives back the top view. bind may
 * also be called on its own for a tree inflated elsewhere, provided the root is a ScrollView
 * holding every ID; a single missing view makes the whole call fail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

/**
 * Classe de liaison pour le fragment {@link R.layout#fragment_add_bottle}.
 */
@SuppressWarnings("all")
public final class FragmentAddBottleBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the view it is given to ScrollView before storing it here, so the
   * layout's top element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind that returned a view,
   * so none is null on a built binding.
   */
  @NonNull
  public final TextView fragmentAddBottleAddNoteAddNoteTitle;

  @NonNull
  public final ImageView fragmentAddBottleAddNoteButton;

  @NonNull
  public final EditText fragmentAddBottleAddNoteEditText;

  /**
   * A ConstraintLayout Group is a helper rather than a container: by that library's design,
   * visibility set on it is applied to the views it references.
   */
  @NonNull
  public final Group fragmentAddBottleAddNoteGroup;

  @NonNull
  public final TextView fragmentAddBottleButtonBreastMilk;

  @NonNull
  public final TextView fragmentAddBottleButtonFormulaMilk;

  @NonNull
  public final MaterialButton fragmentAddBottleButtonSaveButton;

  @NonNull
  public final ConstraintLayout fragmentAddBottleContainer;

  @NonNull
  public final EditText fragmentAddBottleDateEditText;

  @NonNull
  public final ImageView fragmentAddBottleMilkIcon;

  @NonNull
  public final EditText fragmentAddBottleQuantityEditText;

  @NonNull
  public final TextView fragmentAddBottleTitle;

  @NonNull
  public final View fragmentAddBottleTitleDividerOne;

  @NonNull
  public final ImageView fragmentAddBottleWave;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it just stores its
   * arguments.
   */
  private FragmentAddBottleBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentAddBottleAddNoteAddNoteTitle,
      @NonNull ImageView fragmentAddBottleAddNoteButton,
      @NonNull EditText fragmentAddBottleAddNoteEditText,
      @NonNull Group fragmentAddBottleAddNoteGroup,
      @NonNull TextView fragmentAddBottleButtonBreastMilk,
      @NonNull TextView fragmentAddBottleButtonFormulaMilk,
      @NonNull MaterialButton fragmentAddBottleButtonSaveButton,
      @NonNull ConstraintLayout fragmentAddBottleContainer,
      @NonNull EditText fragmentAddBottleDateEditText, @NonNull ImageView fragmentAddBottleMilkIcon,
      @NonNull EditText fragmentAddBottleQuantityEditText, @NonNull TextView fragmentAddBottleTitle,
      @NonNull View fragmentAddBottleTitleDividerOne, @NonNull ImageView fragmentAddBottleWave) {
    this.rootView = rootView;
    this.fragmentAddBottleAddNoteAddNoteTitle = fragmentAddBottleAddNoteAddNoteTitle;
    this.fragmentAddBottleAddNoteButton = fragmentAddBottleAddNoteButton;
    this.fragmentAddBottleAddNoteEditText = fragmentAddBottleAddNoteEditText;
    this.fragmentAddBottleAddNoteGroup = fragmentAddBottleAddNoteGroup;
    this.fragmentAddBottleButtonBreastMilk = fragmentAddBottleButtonBreastMilk;
    this.fragmentAddBottleButtonFormulaMilk = fragmentAddBottleButtonFormulaMilk;
    this.fragmentAddBottleButtonSaveButton = fragmentAddBottleButtonSaveButton;
    this.fragmentAddBottleContainer = fragmentAddBottleContainer;
    this.fragmentAddBottleDateEditText = fragmentAddBottleDateEditText;
    this.fragmentAddBottleMilkIcon = fragmentAddBottleMilkIcon;
    this.fragmentAddBottleQuantityEditText = fragmentAddBottleQuantityEditText;
    this.fragmentAddBottleTitle = fragmentAddBottleTitle;
    this.fragmentAddBottleTitleDividerOne = fragmentAddBottleTitleDividerOne;
    this.fragmentAddBottleWave = fragmentAddBottleWave;
  }

  /**
   * Returns ScrollView instead of View, a covariant override of ViewBinding.getRoot that spares
   * callers a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so its
   * layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static FragmentAddBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from the root's layout_
    // attributes; false stops the inflater from attaching, leaving that to the check below.
    View root = inflater.inflate(R.layout.fragment_add_bottle, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly;
    // attaching comes before bind, so the root is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same ID checks whether or not the root was attached.
    return bind(root);
  }

  /**
   * Looks up the views in a fixed sequence and builds the binding only if all fourteen are found;
   * no view in this layout is optional.
   */
  @NonNull
  public static FragmentAddBottleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // Breaking out of this labeled block skips the return and falls to the error path below; the
    // label and the String variable share a name without clash, since Java keeps labels in a
    // namespace of their own.
    missingId: {
      // This sequence decides what is reported when several IDs are absent: if this title and the
      // wave image are both missing, the message names only this title.
      id = R.id.fragmentAddBottleAddNoteAddNoteTitle;
      TextView fragmentAddBottleAddNoteAddNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleAddNoteAddNoteTitle == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleAddNoteButton;
      ImageView fragmentAddBottleAddNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleAddNoteButton == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleAddNoteEditText;
      EditText fragmentAddBottleAddNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleAddNoteEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleAddNoteGroup;
      Group fragmentAddBottleAddNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleAddNoteGroup == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleButtonBreastMilk;
      TextView fragmentAddBottleButtonBreastMilk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleButtonBreastMilk == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleButtonFormulaMilk;
      TextView fragmentAddBottleButtonFormulaMilk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleButtonFormulaMilk == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleButtonSaveButton;
      MaterialButton fragmentAddBottleButtonSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleButtonSaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleContainer;
      ConstraintLayout fragmentAddBottleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleContainer == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleDateEditText;
      EditText fragmentAddBottleDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleDateEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleMilkIcon;
      ImageView fragmentAddBottleMilkIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleMilkIcon == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleQuantityEditText;
      EditText fragmentAddBottleQuantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleQuantityEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleTitle;
      TextView fragmentAddBottleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleTitle == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleTitleDividerOne;
      View fragmentAddBottleTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleTitleDividerOne == null) {
        break missingId;
      }

      id = R.id.fragmentAddBottleWave;
      ImageView fragmentAddBottleWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBottleWave == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass, so a wrong root type with every ID
      // present throws ClassCastException instead of the error below. The arguments must follow
      // the constructor's order, and with three EditTexts and four TextViews a swap would still
      // compile.
      return new FragmentAddBottleBinding((ScrollView) rootView,
          fragmentAddBottleAddNoteAddNoteTitle, fragmentAddBottleAddNoteButton,
          fragmentAddBottleAddNoteEditText, fragmentAddBottleAddNoteGroup,
          fragmentAddBottleButtonBreastMilk, fragmentAddBottleButtonFormulaMilk,
          fragmentAddBottleButtonSaveButton, fragmentAddBottleContainer,
          fragmentAddBottleDateEditText, fragmentAddBottleMilkIcon,
          fragmentAddBottleQuantityEditText, fragmentAddBottleTitle,
          fragmentAddBottleTitleDividerOne, fragmentAddBottleWave);
    }
    // The name reads as package:type/entry, e.g. com.garrezo.neufmois:id/fragmentAddBottleWave.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it and it reaches
    // whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
