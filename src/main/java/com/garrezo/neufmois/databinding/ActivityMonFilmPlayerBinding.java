/*
 * Gives typed access to the views of the activity_mon_film_player layout, including an ExoPlayer
 * PlayerView. The inflate overloads build that layout and hand its top view to bind. bind finds
 * nine child views by ID, takes the root itself as mainLayout, and passes all of them to the
 * private constructor. If any of the nine IDs is missing, bind throws, so a returned instance
 * never holds a null field.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityMonFilmPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the platform's AbsoluteLayout; the assignment in bind throws ClassCastException if
   * the view under this ID is of another class.
   */
  @NonNull
  public final AbsoluteLayout absoluteLayoutLastFrame;

  @NonNull
  public final ImageView imageViewMonFilmPLayerPLay;

  /**
   * The root itself, the same object getRoot() returns; bind obtains it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomActionBar monFilmPlayerToolbar;

  /**
   * The ExoPlayer UI view found under R.id.playerView; it is only referenced here, not configured
   * or connected to a player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayoutMonFilmLoader;

  @NonNull
  public final RelativeLayout relativeLayoutMonFilmPlayerReplay;

  @NonNull
  public final TextView textViewMonFilmMiddle;

  @NonNull
  public final TextView textViewMonFilmShare;

  /**
   * Called only by bind once every lookup has returned a view; the root arrives twice, as rootView
   * and as mainLayout.
   */
  private ActivityMonFilmPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AbsoluteLayout absoluteLayoutLastFrame,
      @NonNull ImageView imageViewMonFilmPLayerPLay, @NonNull RelativeLayout mainLayout,
      @NonNull CustomActionBar monFilmPlayerToolbar, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayoutMonFilmLoader,
      @NonNull RelativeLayout relativeLayoutMonFilmPlayerReplay,
      @NonNull TextView textViewMonFilmMiddle, @NonNull TextView textViewMonFilmShare) {
    this.rootView = rootView;
    this.absoluteLayoutLastFrame = absoluteLayoutLastFrame;
    this.imageViewMonFilmPLayerPLay = imageViewMonFilmPLayerPLay;
    this.mainLayout = mainLayout;
    this.monFilmPlayerToolbar = monFilmPlayerToolbar;
    this.playerView = playerView;
    this.progressBar1 = progressBar1;
    this.relativeLayoutMonFilmLoader = relativeLayoutMonFilmLoader;
    this.relativeLayoutMonFilmPlayerReplay = relativeLayoutMonFilmPlayerReplay;
    this.textViewMonFilmMiddle = textViewMonFilmMiddle;
    this.textViewMonFilmShare = textViewMonFilmShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonFilmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave getRoot() detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonFilmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own top view; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mon_film_player, parent, false);
    // Attaching after inflating keeps root pointing at the layout's top view; parent must be
    // non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonFilmPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each search, so a break leaves it on the ID that came back null. If,
    // say, only progressBar1 is absent, four lookups succeed, the root is cast, and the fifth
    // break reports R.id.progressBar1.
    missingId: {
      id = R.id.absoluteLayoutLastFrame;
      AbsoluteLayout absoluteLayoutLastFrame = ViewBindings.findChildViewById(rootView, id);
      if (absoluteLayoutLastFrame == null) {
        break missingId;
      }

      id = R.id.imageViewMonFilmPLayerPLay;
      ImageView imageViewMonFilmPLayerPLay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonFilmPLayerPLay == null) {
        break missingId;
      }

      // Casting here, after two lookups, means a root of another type fails with
      // ClassCastException before the remaining seven searches. The root needs no id, so none is
      // recorded.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.monFilmPlayerToolbar;
      CustomActionBar monFilmPlayerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (monFilmPlayerToolbar == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonFilmLoader;
      RelativeLayout relativeLayoutMonFilmLoader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonFilmLoader == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMonFilmPlayerReplay;
      RelativeLayout relativeLayoutMonFilmPlayerReplay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMonFilmPlayerReplay == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmMiddle;
      TextView textViewMonFilmMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmMiddle == null) {
        break missingId;
      }

      id = R.id.textViewMonFilmShare;
      TextView textViewMonFilmShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonFilmShare == null) {
        break missingId;
      }

      return new ActivityMonFilmPlayerBinding((RelativeLayout) rootView, absoluteLayoutLastFrame,
          imageViewMonFilmPLayerPLay, mainLayout, monFilmPlayerToolbar, playerView, progressBar1,
          relativeLayoutMonFilmLoader, relativeLayoutMonFilmPlayerReplay, textViewMonFilmMiddle,
          textViewMonFilmShare);
    }
    // Converts the ID into its package:id/entry name for the message, for example one ending in
    // id/progressBar1 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
