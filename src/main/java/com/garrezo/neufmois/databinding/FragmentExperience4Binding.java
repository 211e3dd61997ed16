/*
 * Bundles the views of the fragment_experience4 layout: three TextViews used as buttons, a
 * bottom-bar LinearLayout and a top RelativeLayout, all under a RelativeLayout root. inflate
 * creates the tree and delegates to bind, which looks up the five children in a fixed order and
 * stops at the first missing one. A binding is returned only when all five are found; otherwise
 * bind throws a NullPointerException whose message names the missing resource.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentExperience4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Backed by R.id.fragment_experience4_btn1; the snake_case ID is mapped to this camelCase name,
   * and the same mapping applies to the other two buttons.
   */
  @NonNull
  public final TextView fragmentExperience4Btn1;

  @NonNull
  public final TextView fragmentExperience4Btn2;

  @NonNull
  public final TextView fragmentExperience4Btn3;

  @NonNull
  public final LinearLayout layoutExp4BottomBar;

  @NonNull
  public final RelativeLayout relativeLayoutExp4Top;

  private FragmentExperience4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentExperience4Btn1, @NonNull TextView fragmentExperience4Btn2,
      @NonNull TextView fragmentExperience4Btn3, @NonNull LinearLayout layoutExp4BottomBar,
      @NonNull RelativeLayout relativeLayoutExp4Top) {
    this.rootView = rootView;
    this.fragmentExperience4Btn1 = fragmentExperience4Btn1;
    this.fragmentExperience4Btn2 = fragmentExperience4Btn2;
    this.fragmentExperience4Btn3 = fragmentExperience4Btn3;
    this.layoutExp4BottomBar = layoutExp4BottomBar;
    this.relativeLayoutExp4Top = relativeLayoutExp4Top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperience4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperience4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate so that bind receives the layout root
    // instead of the parent; a null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_experience4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperience4Binding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // id holds the ID being searched for, so after a break it names the missing view. If
    // fragment_experience4_btn2 is absent, for example, the message names that ID and btn3, the
    // bottom bar and the top layout are never looked up.
    missingId: {
      id = R.id.fragment_experience4_btn1;
      // The generic lookup returns null when the ID is not under rootView and otherwise casts its
      // result to the declared type here, so a view of the wrong class throws ClassCastException
      // instead of breaking out.
      TextView fragmentExperience4Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExperience4Btn1 == null) {
        break missingId;
      }

      id = R.id.fragment_experience4_btn2;
      TextView fragmentExperience4Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExperience4Btn2 == null) {
        break missingId;
      }

      id = R.id.fragment_experience4_btn3;
      TextView fragmentExperience4Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExperience4Btn3 == null) {
        break missingId;
      }

      id = R.id.layoutExp4BottomBar;
      LinearLayout layoutExp4BottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutExp4BottomBar == null) {
        break missingId;
      }

      id = R.id.relativeLayoutExp4Top;
      RelativeLayout relativeLayoutExp4Top = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutExp4Top == null) {
        break missingId;
      }

      // The three button TextViews share a type, so their order in this call must match the
      // constructor; a swap would compile but bind each field to the wrong button.
      return new FragmentExperience4Binding((RelativeLayout) rootView, fragmentExperience4Btn1,
          fragmentExperience4Btn2, fragmentExperience4Btn3, layoutExp4BottomBar,
          relativeLayoutExp4Top);
    }
    // Only a break leads here, so id is always the first missing child, named in readable form
    // through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
