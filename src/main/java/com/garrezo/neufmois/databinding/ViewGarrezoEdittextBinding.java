/*
 * Holds typed references to the EditText, label TextView and line View of the
 * view_garrezo_edittext layout. inflate adds the layout's views directly into the given parent and
 * then binds the parent itself, so getRoot returns that parent. bind finds the three children by
 * id and throws, naming the first one missing.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

import java.util.Objects;

public final class ViewGarrezoEdittextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText viewGarrezoEdittextField;

  @NonNull
  public final TextView viewGarrezoEdittextLabel;

  @NonNull
  public final View viewGarrezoEdittextLine;

  private ViewGarrezoEdittextBinding(@NonNull View rootView,
      @NonNull EditText viewGarrezoEdittextField, @NonNull TextView viewGarrezoEdittextLabel,
      @NonNull View viewGarrezoEdittextLine) {
    this.rootView = rootView;
    this.viewGarrezoEdittextField = viewGarrezoEdittextField;
    this.viewGarrezoEdittextLabel = viewGarrezoEdittextLabel;
    this.viewGarrezoEdittextLine = viewGarrezoEdittextLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGarrezoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are inflated straight into it; a null
    // parent fails here with a message naming it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_garrezo_edittext, parent);
    // Binding the parent rather than a separately inflated view is what makes the parent the
    // binding's root.
    return bind(parent);
  }

  @NonNull
  public static ViewGarrezoEdittextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing identifier,
    // which the exception then reports by resource name.
    missingId: {
      id = R.id.view_garrezo_edittext_field;
      EditText viewGarrezoEdittextField = ViewBindings.findChildViewById(rootView, id);
      if (viewGarrezoEdittextField == null) {
        break missingId;
      }

      id = R.id.view_garrezo_edittext_label;
      TextView viewGarrezoEdittextLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewGarrezoEdittextLabel == null) {
        break missingId;
      }

      id = R.id.view_garrezo_edittext_line;
      View viewGarrezoEdittextLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGarrezoEdittextLine == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so a parent of any type is accepted.
      return new ViewGarrezoEdittextBinding(rootView, viewGarrezoEdittextField,
          viewGarrezoEdittextLabel, viewGarrezoEdittextLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
