/*
 * Gives typed access to the views of the activity_mon_film_form layout. The inflate overloads
 * build that layout and pass its top view to bind. bind finds ten child views by ID, checks each
 * in turn, and only then calls the private constructor with the root cast to RelativeLayout. An
 * instance therefore never holds a null field, and a layout missing any of the ten IDs makes bind
 * throw a NullPointerException naming the first one not found.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

/**
 * Stores nothing but final view references, so it stays tied to the one tree it was built from.
 */
public final class ActivityMonFilmFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText; bind's assignment throws ClassCastException if the view found under this ID
   * is of another class.
   */
  @NonNull
  public final EditText editTextMonFilmFormFirstname;

  @NonNull
  public final LinearLayout linearMiddle;

  @NonNull
  public final CustomActionBar monFilmFormToolbar;

  @NonNull
  public final ScrollView scrollViewTop;

  @NonNull
  public final TextView textViewMonFilmFormDay;

  @NonNull
  public final TextView textViewMonFilmFormMonth;

  @NonNull
  public final TextView textViewMonFilmFormSkip;

  @NonNull
  public final TextView textViewMonFilmFormTitle;

  @NonNull
  public final TextView textViewMonFilmFormValidate;

  @NonNull
  public final TextView textViewMonFilmFormYear;

  /**
   * Reached only from bind after all ten lookups succeed; it copies references and performs no
   * checks of its own.
   */
  private ActivityMonFilmFormBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextMonFilmFormFirstname, @NonNull LinearLayout linearMiddle,
      @NonNull CustomActionBar monFilmFormToolbar, @NonNull ScrollView scrollViewTop,
      @NonNull TextView textViewMonFilmFormDay, @NonNull TextView textViewMonFilmFormMonth,
      @NonNull TextView textViewMonFilmFormSkip, @NonNull TextView textViewMonFilmFormTitle,
      @NonNull TextView textViewMonFilmFormValidate, @NonNull TextView textViewMonFilmFormYear) {
    this.rootView = rootView;
    this.editTextMonFilmFormFirstname = editTextMonFilmFormFirstname;
    this.linearMiddle = linearMiddle;
    this.monFilmFormToolbar = monFilmFormToolbar;
    this.scrollViewTop = scrollViewTop;
    this.textViewMonFilmFormDay = textViewMonFilmFormDay;
    this.textViewMonFilmFormMonth = textViewMonFilmFormMonth;
    this.textViewMonFilmFormSkip = textViewMonFilmFormSkip;
    this.textViewMonFilmFormTitle = textViewMonFilmFormTitle;
    this.textViewMonFilmFormValidate = textViewMonFilmFormValidate;
    this.textViewMonFilmFormYear = textViewMonFilmFormYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonFilmFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonFilmFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's top view itself; the
    // optional parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_mon_film_form, parent, false);
    // Attaching after inflating keeps root as the layout's top view for bind; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonFilmFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the ID
    // that came back null. For example, if only textViewMonFilmFormSkip is absent, the first six
    // lookups pass, id is set to that view's ID, and the break carries it to the error below.
    missingId: {
      id = R.id.editTextMonFilmFormFirstname;
      EditText editTextMonFilmFormFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonFilmFormFirstname == null) {
        break missingId;
      }

      id = R.id.linearMiddle;
      LinearLayout linearMiddle = ViewBindings.findChildViewById(rootView, id);
      if (linearMiddle == null) {
        break missingId;
      }

      id = R.id.monFilmFormToolbar;
      CustomActionBar monFilmFormToolbar = ViewBindings.findChildViewById(rootView, id);
      if (monFilmFormToolbar == null) {
        break missingId;
      }

      id = R.id.scrollViewTop;
      ScrollView scrollViewTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTop == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormDay;
      TextView textViewMonFilmFormDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormDay == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormMonth;
      TextView textViewMonFilmFormMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormMonth == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormSkip;
      TextView textViewMonFilmFormSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormSkip == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormTitle;
      TextView textViewMonFilmFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormTitle == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormValidate;
      TextView textViewMonFilmFormValidate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormValidate == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmFormYear;
      TextView textViewMonFilmFormYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmFormYear == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a RelativeLayout; otherwise a ClassCastException is
      // thrown after all ten views were found.
      return new ActivityMonFilmFormBinding((RelativeLayout) rootView, editTextMonFilmFormFirstname,
          linearMiddle, monFilmFormToolbar, scrollViewTop, textViewMonFilmFormDay,
          textViewMonFilmFormMonth, textViewMonFilmFormSkip, textViewMonFilmFormTitle,
          textViewMonFilmFormValidate, textViewMonFilmFormYear);
    }
    // Converts the numeric ID into its package:id/entry name, so the exception message points at
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
