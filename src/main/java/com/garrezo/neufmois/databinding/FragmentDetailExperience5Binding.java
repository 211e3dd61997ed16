/*
 * Gives typed access to the fragment_detail_experience5 layout: inflate builds it and calls bind,
 * which finds an ImageView and a TextView by ID under a LinearLayout root and builds the binding
 * only if both exist.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

/**
 * Classe de liaison pour le fragment {@link R.layout#fragment_detail_experience5}.
 */
@SuppressWarnings("all")
public final class FragmentDetailExperience5Binding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the root to LinearLayout before storing it, so the layout must start
   * with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentDetailExperience5Image;

  @NonNull
  public final TextView fragmentDetailExperience5Title;

  /**
   * Private, so instances only come from bind after both views are found.
   */
  private FragmentDetailExperience5Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentDetailExperience5Image,
      @NonNull TextView fragmentDetailExperience5Title) {
    this.rootView = rootView;
    this.fragmentDetailExperience5Image = fragmentDetailExperience5Image;
    this.fragmentDetailExperience5Title = fragmentDetailExperience5Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into layout params until it
   * joins a container.
   */
  @NonNull
  public static FragmentDetailExperience5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailExperience5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_experience5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailExperience5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // break jumps past the return to the error lines; the label and the String named missingId
    // live in separate namespaces.
    missingId: {
      // The image is checked before the title, so if both are missing the message names the image
      // ID.
      id = R.id.fragmentDetailExperience5Image;
      ImageView fragmentDetailExperience5Image = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailExperience5Image == null) {
        break missingId;
      }

      id = R.id.fragmentDetailExperience5Title;
      TextView fragmentDetailExperience5Title = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetailExperience5Title == null) {
        break missingId;
      }

      return new FragmentDetailExperience5Binding((LinearLayout) rootView,
          fragmentDetailExperience5Image, fragmentDetailExperience5Title);
    }
    // Turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
