/*
 * Builds a typed handle on the fragment_add_breast_feeding layout. The inflate overloads create
 * the view tree and give its root to bind. bind fetches fifteen required child views by ID, casts
 * the root to ScrollView and passes all of them to the private constructor. The returned object
 * exposes the views as final fields and the root through getRoot. bind can be used by itself on a
 * tree inflated elsewhere, but the root must be a ScrollView and every ID must be present, or no
 * binding is produced.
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
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Classe de liaison pour le fragment {@link R.layout#fragment_add_breast_feeding}.
 */
@SuppressWarnings("all")
public final class FragmentAddBreastFeedingBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the view given to bind after its cast to ScrollView, which fails unless
   * the layout's top element is one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is filled by the constructor with a view bind has already found, so on a
   * built binding none of them is null.
   */
  @NonNull
  public final ConstraintLayout fragmentAddBreastContainer;

  @NonNull
  public final TextView fragmentAddBreastFeedingAddNoteAddNoteTitle;

  @NonNull
  public final ImageView fragmentAddBreastFeedingAddNoteButton;

  @NonNull
  public final EditText fragmentAddBreastFeedingAddNoteEditText;

  /**
   * Group comes from ConstraintLayout and is not a container; under that library's rules,
   * visibility set on it is applied to the views it lists.
   */
  @NonNull
  public final Group fragmentAddBreastFeedingAddNoteGroup;

  @NonNull
  public final MaterialButton fragmentAddBreastFeedingButtonLeftBreast;

  @NonNull
  public final MaterialButton fragmentAddBreastFeedingButtonRightBreast;

  @NonNull
  public final MaterialButton fragmentAddBreastFeedingButtonSaveButton;

  @NonNull
  public final EditText fragmentAddBreastFeedingDateEditText;

  @NonNull
  public final EditText fragmentAddBreastFeedingDurationEditText;

  @NonNull
  public final ImageView fragmentAddBreastFeedingMilkDropIcon;

  @NonNull
  public final TextView fragmentAddBreastFeedingTitle;

  @NonNull
  public final View fragmentAddBreastFeedingTitleDividerOne;

  /**
   * MaterialButtonToggleGroup is the Material Components container that tracks the checked state
   * of its MaterialButton children; which buttons sit inside it is set by the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup fragmentAddBreastFeedingToggleGroupBreast;

  @NonNull
  public final ImageView fragmentAddBreastFeedingWave;

  /**
   * Private, so a binding can only come from bind once every view is in hand; the body only copies
   * arguments into fields.
   */
  private FragmentAddBreastFeedingBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout fragmentAddBreastContainer,
      @NonNull TextView fragmentAddBreastFeedingAddNoteAddNoteTitle,
      @NonNull ImageView fragmentAddBreastFeedingAddNoteButton,
      @NonNull EditText fragmentAddBreastFeedingAddNoteEditText,
      @NonNull Group fragmentAddBreastFeedingAddNoteGroup,
      @NonNull MaterialButton fragmentAddBreastFeedingButtonLeftBreast,
      @NonNull MaterialButton fragmentAddBreastFeedingButtonRightBreast,
      @NonNull MaterialButton fragmentAddBreastFeedingButtonSaveButton,
      @NonNull EditText fragmentAddBreastFeedingDateEditText,
      @NonNull EditText fragmentAddBreastFeedingDurationEditText,
      @NonNull ImageView fragmentAddBreastFeedingMilkDropIcon,
      @NonNull TextView fragmentAddBreastFeedingTitle,
      @NonNull View fragmentAddBreastFeedingTitleDividerOne,
      @NonNull MaterialButtonToggleGroup fragmentAddBreastFeedingToggleGroupBreast,
      @NonNull ImageView fragmentAddBreastFeedingWave) {
    this.rootView = rootView;
    this.fragmentAddBreastContainer = fragmentAddBreastContainer;
    this.fragmentAddBreastFeedingAddNoteAddNoteTitle = fragmentAddBreastFeedingAddNoteAddNoteTitle;
    this.fragmentAddBreastFeedingAddNoteButton = fragmentAddBreastFeedingAddNoteButton;
    this.fragmentAddBreastFeedingAddNoteEditText = fragmentAddBreastFeedingAddNoteEditText;
    this.fragmentAddBreastFeedingAddNoteGroup = fragmentAddBreastFeedingAddNoteGroup;
    this.fragmentAddBreastFeedingButtonLeftBreast = fragmentAddBreastFeedingButtonLeftBreast;
    this.fragmentAddBreastFeedingButtonRightBreast = fragmentAddBreastFeedingButtonRightBreast;
    this.fragmentAddBreastFeedingButtonSaveButton = fragmentAddBreastFeedingButtonSaveButton;
    this.fragmentAddBreastFeedingDateEditText = fragmentAddBreastFeedingDateEditText;
    this.fragmentAddBreastFeedingDurationEditText = fragmentAddBreastFeedingDurationEditText;
    this.fragmentAddBreastFeedingMilkDropIcon = fragmentAddBreastFeedingMilkDropIcon;
    this.fragmentAddBreastFeedingTitle = fragmentAddBreastFeedingTitle;
    this.fragmentAddBreastFeedingTitleDividerOne = fragmentAddBreastFeedingTitleDividerOne;
    this.fragmentAddBreastFeedingToggleGroupBreast = fragmentAddBreastFeedingToggleGroupBreast;
    this.fragmentAddBreastFeedingWave = fragmentAddBreastFeedingWave;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView so callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and its
   * layout_ attributes are ignored until it is added with new ones.
   */
  @NonNull
  public static FragmentAddBreastFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBreastFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params for the root from its layout_
    // attributes while leaving the attach decision to this method.
    View root = inflater.inflate(R.layout.fragment_add_breast_feeding, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it
    // unchecked; the root is added before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same ID checks run whether or not the root was attached.
    return bind(root);
  }

  /**
   * Checks the fifteen IDs in a fixed sequence and returns a binding only if each one resolves;
   * none of the views in this layout is optional.
   */
  @NonNull
  public static FragmentAddBreastFeedingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // Leaving this labeled block with break skips the return and lands on the error lines after
    // it; Java keeps labels apart from variable names, so the String called missingId below does
    // not clash with it.
    missingId: {
      // Lookup order decides which ID a failure names: with the container and the toggle group
      // both absent, the message reports only the container, which is checked first.
      id = R.id.fragmentAddBreastContainer;
      ConstraintLayout fragmentAddBreastContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastContainer == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingAddNoteAddNoteTitle;
      TextView fragmentAddBreastFeedingAddNoteAddNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingAddNoteAddNoteTitle == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingAddNoteButton;
      ImageView fragmentAddBreastFeedingAddNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingAddNoteButton == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingAddNoteEditText;
      EditText fragmentAddBreastFeedingAddNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingAddNoteEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingAddNoteGroup;
      Group fragmentAddBreastFeedingAddNoteGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingAddNoteGroup == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingButtonLeftBreast;
      MaterialButton fragmentAddBreastFeedingButtonLeftBreast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingButtonLeftBreast == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingButtonRightBreast;
      MaterialButton fragmentAddBreastFeedingButtonRightBreast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingButtonRightBreast == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingButtonSaveButton;
      MaterialButton fragmentAddBreastFeedingButtonSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingButtonSaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingDateEditText;
      EditText fragmentAddBreastFeedingDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingDateEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingDurationEditText;
      EditText fragmentAddBreastFeedingDurationEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingDurationEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingMilkDropIcon;
      ImageView fragmentAddBreastFeedingMilkDropIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingMilkDropIcon == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingTitle;
      TextView fragmentAddBreastFeedingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingTitle == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingTitleDividerOne;
      View fragmentAddBreastFeedingTitleDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingTitleDividerOne == null) {
        break missingId;
      }

      // The toggle group is found by its own ID, independently of the left and right buttons
      // looked up above, so each of the three must carry its ID in the layout.
      id = R.id.fragmentAddBreastFeedingToggleGroupBreast;
      MaterialButtonToggleGroup fragmentAddBreastFeedingToggleGroupBreast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingToggleGroupBreast == null) {
        break missingId;
      }

      id = R.id.fragmentAddBreastFeedingWave;
      ImageView fragmentAddBreastFeedingWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddBreastFeedingWave == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all fifteen lookups succeed, so a non-ScrollView
      // root with every ID in place throws ClassCastException rather than the error below. The
      // arguments must follow the constructor's order, and with three MaterialButtons and three
      // EditTexts a swap would compile unnoticed.
      return new FragmentAddBreastFeedingBinding((ScrollView) rootView,
          fragmentAddBreastContainer, fragmentAddBreastFeedingAddNoteAddNoteTitle,
          fragmentAddBreastFeedingAddNoteButton, fragmentAddBreastFeedingAddNoteEditText,
          fragmentAddBreastFeedingAddNoteGroup, fragmentAddBreastFeedingButtonLeftBreast,
          fragmentAddBreastFeedingButtonRightBreast, fragmentAddBreastFeedingButtonSaveButton,
          fragmentAddBreastFeedingDateEditText, fragmentAddBreastFeedingDurationEditText,
          fragmentAddBreastFeedingMilkDropIcon, fragmentAddBreastFeedingTitle,
          fragmentAddBreastFeedingTitleDividerOne, fragmentAddBreastFeedingToggleGroupBreast,
          fragmentAddBreastFeedingWave);
    }
    // Converts the numeric ID left in id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads need no throws clause and the failure surfaces
    // to whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
