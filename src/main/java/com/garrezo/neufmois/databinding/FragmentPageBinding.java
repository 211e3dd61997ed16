/*
 * Gives typed, final references to the fragment_page layout: a ScrollView root whose descendants
 * include a title, a subtitle, a LinearLayout container and a plain view. The inflate methods
 * inflate the layout, attach it to a parent when asked, and pass the root to bind. bind finds the
 * four descendants by id in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fragmentPageContainer;

  @NonNull
  public final TextView fragmentPageSubtitle;

  @NonNull
  public final TextView fragmentPageTitle;

  @NonNull
  public final View fragmentPageView;

  /**
   * Private. bind calls it with the root cast to ScrollView, so a root of another type fails there
   * with ClassCastException after the four lookups pass.
   */
  private FragmentPageBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentPageContainer, @NonNull TextView fragmentPageSubtitle,
      @NonNull TextView fragmentPageTitle, @NonNull View fragmentPageView) {
    this.rootView = rootView;
    this.fragmentPageContainer = fragmentPageContainer;
    this.fragmentPageSubtitle = fragmentPageSubtitle;
    this.fragmentPageTitle = fragmentPageTitle;
    this.fragmentPageView = fragmentPageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root LayoutParams
    // matching the parent without attaching it. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.fragmentPageContainer;
      LinearLayout fragmentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageContainer == null) {
        break missingId;
      }

      id = R.id.fragmentPageSubtitle;
      TextView fragmentPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageSubtitle == null) {
        break missingId;
      }

      id = R.id.fragmentPageTitle;
      TextView fragmentPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageTitle == null) {
        break missingId;
      }

      id = R.id.fragmentPageView;
      View fragmentPageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageView == null) {
        break missingId;
      }

      return new FragmentPageBinding((ScrollView) rootView, fragmentPageContainer,
          fragmentPageSubtitle, fragmentPageTitle, fragmentPageView);
    }
    // Reached only through a break. For example, a missing fragmentPageTitle gives a message
    // ending in :id/fragmentPageTitle, and the container and subtitle checks before it have
    // already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
