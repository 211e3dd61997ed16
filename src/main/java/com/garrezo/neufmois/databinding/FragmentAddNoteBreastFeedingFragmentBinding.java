/*
 * Binds the fragment_add_note_breast_feeding_fragment layout, whose root is a ConstraintLayout, to
 * an object holding its EditText and MaterialButton. inflate builds the tree and calls bind, which
 * finds both views by ID and throws if either is absent, so a built binding always has both.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

/**
 * Classe de liaison pour le fragment {@link R.layout#fragment_add_note_breast_feeding_fragment}.
 */
@SuppressWarnings("all")
public final class FragmentAddNoteBreastFeedingFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot; set from bind's cast, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText fragmentAddNoteBreastFeedingEditText;

  @NonNull
  public final MaterialButton fragmentAddNoteBreastFeedingSaveComment;

  /**
   * Private: only bind, after both lookups succeed, creates instances.
   */
  private FragmentAddNoteBreastFeedingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fragmentAddNoteBreastFeedingEditText,
      @NonNull MaterialButton fragmentAddNoteBreastFeedingSaveComment) {
    this.rootView = rootView;
    this.fragmentAddNoteBreastFeedingEditText = fragmentAddNoteBreastFeedingEditText;
    this.fragmentAddNoteBreastFeedingSaveComment = fragmentAddNoteBreastFeedingSaveComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes go unused until it is added to a
   * container.
   */
  @NonNull
  public static FragmentAddNoteBreastFeedingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNoteBreastFeedingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root; false leaves attaching to the
    // line below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_note_breast_feeding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNoteBreastFeedingFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // break leaves this labeled block and falls to the error path; the label and the later String
    // of the same name do not clash in Java.
    missingId: {
      // Checked first, so if both views are missing the message names this one.
      id = R.id.fragmentAddNoteBreastFeedingEditText;
      EditText fragmentAddNoteBreastFeedingEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddNoteBreastFeedingEditText == null) {
        break missingId;
      }

      id = R.id.fragmentAddNoteBreastFeedingSaveComment;
      MaterialButton fragmentAddNoteBreastFeedingSaveComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddNoteBreastFeedingSaveComment == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root of another type then throws
      // ClassCastException.
      return new FragmentAddNoteBreastFeedingFragmentBinding((ConstraintLayout) rootView,
          fragmentAddNoteBreastFeedingEditText, fragmentAddNoteBreastFeedingSaveComment);
    }
    // Gives a readable name such as com.garrezo.neufmois:id/fragmentAddNoteBreastFeedingEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
