/*
 * Gives typed access to the views of the activity_mon_annonce_result layout, so code can use them
 * without calling findViewById itself. Both inflate overloads build the tree from that layout and
 * pass its top view to bind. bind finds fourteen child views by ID in a fixed order and hands
 * them, with the root cast to RelativeLayout, to the private constructor. The constructor is
 * reached only through bind, so every field of a returned instance points at a view that was
 * found. If any ID is absent, bind throws rather than return a half-filled object.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds only final references into one view tree, so an instance stays tied to the tree it was
 * bound to; binding a new tree means calling bind or inflate again.
 */
public final class ActivityMonAnnonceResultBinding implements ViewBinding {
  /**
   * The object bind received, already cast; it is exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once from bind's lookup of the matching R.id and is never reassigned.
   */
  @NonNull
  public final ImageView imageViewMonAnnonceResultPhoto;

  @NonNull
  public final LinearLayout linearLayoutMonAnnonceResultMain;

  @NonNull
  public final LinearLayout linearMiddle;

  @NonNull
  public final ImageView monAnnonceBackground;

  @NonNull
  public final RelativeLayout monAnnonceContentContainer;

  /**
   * bind assigns the looked-up view to this CustomActionBar type, so a different view class under
   * this ID fails there with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomActionBar monAnnonceResultToolbar;

  @NonNull
  public final ScrollView scrollViewTop;

  @NonNull
  public final TextView textViewMonAnnonceResultDate;

  @NonNull
  public final TextView textViewMonAnnonceResultFirstname;

  @NonNull
  public final TextView textViewMonAnnonceResultInfos;

  @NonNull
  public final TextView textViewMonAnnonceResultMessage;

  @NonNull
  public final TextView textViewMonAnnonceResultSave;

  @NonNull
  public final TextView textViewMonAnnonceResultShare;

  @NonNull
  public final TextView textViewMonAnnonceResultTop;

  /**
   * Private so that bind is the only caller, and bind already rejects null lookups; the
   * constructor stores the references as given and does no searching.
   */
  private ActivityMonAnnonceResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewMonAnnonceResultPhoto,
      @NonNull LinearLayout linearLayoutMonAnnonceResultMain, @NonNull LinearLayout linearMiddle,
      @NonNull ImageView monAnnonceBackground,
      @NonNull RelativeLayout monAnnonceContentContainer,
      @NonNull CustomActionBar monAnnonceResultToolbar, @NonNull ScrollView scrollViewTop,
      @NonNull TextView textViewMonAnnonceResultDate,
      @NonNull TextView textViewMonAnnonceResultFirstname,
      @NonNull TextView textViewMonAnnonceResultInfos,
      @NonNull TextView textViewMonAnnonceResultMessage,
      @NonNull TextView textViewMonAnnonceResultSave,
      @NonNull TextView textViewMonAnnonceResultShare,
      @NonNull TextView textViewMonAnnonceResultTop) {
    this.rootView = rootView;
    this.imageViewMonAnnonceResultPhoto = imageViewMonAnnonceResultPhoto;
    this.linearLayoutMonAnnonceResultMain = linearLayoutMonAnnonceResultMain;
    this.linearMiddle = linearMiddle;
    this.monAnnonceBackground = monAnnonceBackground;
    this.monAnnonceContentContainer = monAnnonceContentContainer;
    this.monAnnonceResultToolbar = monAnnonceResultToolbar;
    this.scrollViewTop = scrollViewTop;
    this.textViewMonAnnonceResultDate = textViewMonAnnonceResultDate;
    this.textViewMonAnnonceResultFirstname = textViewMonAnnonceResultFirstname;
    this.textViewMonAnnonceResultInfos = textViewMonAnnonceResultInfos;
    this.textViewMonAnnonceResultMessage = textViewMonAnnonceResultMessage;
    this.textViewMonAnnonceResultSave = textViewMonAnnonceResultSave;
    this.textViewMonAnnonceResultShare = textViewMonAnnonceResultShare;
    this.textViewMonAnnonceResultTop = textViewMonAnnonceResultTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonAnnonceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonAnnonceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view rather
    // than the parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mon_annonce_result, parent, false);
    // Attaching by hand gives the same result as attaching in inflate while keeping root as the
    // view bind needs. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding these IDs, not only one from inflate;
   * the cast at the constructor call throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityMonAnnonceResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out past the constructor call. id always holds the last ID tried,
    // so after a break it names the view that was absent. Lookups run in the order below, so if
    // both the photo and the date views are missing, the photo is reported.
    missingId: {
      id = R.id.imageViewMonAnnonceResultPhoto;
      ImageView imageViewMonAnnonceResultPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonAnnonceResultPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayoutMonAnnonceResultMain;
      LinearLayout linearLayoutMonAnnonceResultMain = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMonAnnonceResultMain == null) {
        break missingId;
      }

      id = R.id.linearMiddle;
      LinearLayout linearMiddle = ViewBindings.findChildViewById(rootView, id);
      if (linearMiddle == null) {
        break missingId;
      }

      id = R.id.monAnnonceBackground;
      ImageView monAnnonceBackground = ViewBindings.findChildViewById(rootView, id);
      if (monAnnonceBackground == null) {
        break missingId;
      }

      id = R.id.monAnnonceContentContainer;
      RelativeLayout monAnnonceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (monAnnonceContentContainer == null) {
        break missingId;
      }

      id = R.id.monAnnonceResultToolbar;
      CustomActionBar monAnnonceResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (monAnnonceResultToolbar == null) {
        break missingId;
      }

      id = R.id.scrollViewTop;
      ScrollView scrollViewTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTop == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultDate;
      TextView textViewMonAnnonceResultDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultDate == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultFirstname;
      TextView textViewMonAnnonceResultFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultFirstname == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultInfos;
      TextView textViewMonAnnonceResultInfos = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultInfos == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultMessage;
      TextView textViewMonAnnonceResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultMessage == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultSave;
      TextView textViewMonAnnonceResultSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultSave == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultShare;
      TextView textViewMonAnnonceResultShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultShare == null) {
        break missingId;
      }

      id = R.id.textViewMonAnnonceResultTop;
      TextView textViewMonAnnonceResultTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonAnnonceResultTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ActivityMonAnnonceResultBinding((RelativeLayout) rootView,
          imageViewMonAnnonceResultPhoto, linearLayoutMonAnnonceResultMain, linearMiddle,
          monAnnonceBackground, monAnnonceContentContainer, monAnnonceResultToolbar, scrollViewTop,
          textViewMonAnnonceResultDate, textViewMonAnnonceResultFirstname,
          textViewMonAnnonceResultInfos, textViewMonAnnonceResultMessage,
          textViewMonAnnonceResultSave, textViewMonAnnonceResultShare, textViewMonAnnonceResultTop);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so a
    // missing date view yields a message ending in id/textViewMonAnnonceResultDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
