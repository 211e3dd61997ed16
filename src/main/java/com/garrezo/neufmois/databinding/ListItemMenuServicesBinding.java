/*
 * Binds list_item_menu_services, exposing its ConstraintLayout root and one TextView. Callers
 * either inflate, which builds the tree and calls bind, or call bind on a view they already have.
 * In both cases the TextView is looked up once and checked before the binding exists.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class ListItemMenuServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMenuServicesItemText;

  /**
   * Only stores its arguments; the checks happen in bind.
   */
  private ListItemMenuServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMenuServicesItemText) {
    this.rootView = rootView;
    this.listItemMenuServicesItemText = listItemMenuServicesItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attachment is a separate addView step, taken only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_menu_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuServicesBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return, so no binding with a missing view can be built.
    missingId: {
      id = R.id.listItemMenuServicesItemText;
      TextView listItemMenuServicesItemText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMenuServicesItemText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw.
      return new ListItemMenuServicesBinding((ConstraintLayout) rootView,
          listItemMenuServicesItemText);
    }
    // The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
