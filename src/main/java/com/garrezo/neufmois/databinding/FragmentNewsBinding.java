/*
 * Gives typed, final references to the views of the fragment_news layout: the ScrollView root,
 * which also appears as scrollViewNews, and twenty-nine descendants found by id. Callers can use
 * an inflate method, which inflates the layout, attaches it to a parent if asked and then hands
 * the root to bind. They can also call bind themselves on a root inflated elsewhere. bind looks
 * the views up one after another and throws a NullPointerException naming the first id it cannot
 * find, so a binding is returned only when every lookup succeeded. The private constructor is
 * reached only from bind.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and is assigned once in the constructor, after bind has checked it
 * against null. Code holding a binding can therefore read the fields without null checks.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to ScrollView; getRoot hands back this same object, and
   * scrollViewNews points to it as well.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonNews;

  @NonNull
  public final Guideline fragmentNewFirstGuideline;

  @NonNull
  public final View fragmentNewFirstInfoView;

  @NonNull
  public final Guideline fragmentNewSecondGuideline;

  @NonNull
  public final Barrier fragmentNewsBarrierDashboard;

  @NonNull
  public final Barrier fragmentNewsBarrierImageContent;

  @NonNull
  public final TextView fragmentNewsFirstInfo;

  @NonNull
  public final ImageView fragmentNewsFirstInfoImage;

  @NonNull
  public final View fragmentNewsFirstViewDashboard;

  @NonNull
  public final TextView fragmentNewsSecondInfo;

  @NonNull
  public final View fragmentNewsSecondViewDashboard;

  @NonNull
  public final TextView fragmentNewsThirthInfo;

  @NonNull
  public final ImageView fragmentNewsThirthInfoImage;

  @NonNull
  public final Group fragmentNewsTodayCategoryGroup;

  @NonNull
  public final Barrier fragmentNewsTopInfoBarrier;

  @NonNull
  public final View fragmentNewsViewTopImageContent;

  @NonNull
  public final ImageView fragmentNewsWave;

  @NonNull
  public final ImageView imageViewCircleDrawable;

  @NonNull
  public final ImageView imageViewNewsPicture;

  /**
   * Not found by a lookup. bind fills it by casting the root itself, so it is the same object as
   * rootView. A root of another type fails with ClassCastException before the lookups that follow
   * the cast.
   */
  @NonNull
  public final ScrollView scrollViewNews;

  @NonNull
  public final MaterialButton textViewNewsCategory;

  @NonNull
  public final TextView textViewNewsContent;

  @NonNull
  public final TextView textViewNewsCount;

  @NonNull
  public final TextView textViewNewsCountSubtitle;

  @NonNull
  public final TextView textViewNewsName;

  @NonNull
  public final TextView textViewNewsOtherCategoryInfo;

  @NonNull
  public final MaterialButton textViewNewsOtherCategoryName;

  @NonNull
  public final MaterialButton textViewNewsShare;

  @NonNull
  public final TextView textViewNewsSourceUrl;

  @NonNull
  public final TextView textViewNewsTitle;

  /**
   * Private and called only from bind, after each view has been found. Many parameters share a
   * type, such as the TextView and ImageView ones. Arguments passed in a different order would
   * still compile but would wire fields to the wrong views, so the argument list in bind must
   * follow this parameter order.
   */
  private FragmentNewsBinding(@NonNull ScrollView rootView, @NonNull MaterialButton buttonNews,
      @NonNull Guideline fragmentNewFirstGuideline, @NonNull View fragmentNewFirstInfoView,
      @NonNull Guideline fragmentNewSecondGuideline, @NonNull Barrier fragmentNewsBarrierDashboard,
      @NonNull Barrier fragmentNewsBarrierImageContent, @NonNull TextView fragmentNewsFirstInfo,
      @NonNull ImageView fragmentNewsFirstInfoImage, @NonNull View fragmentNewsFirstViewDashboard,
      @NonNull TextView fragmentNewsSecondInfo, @NonNull View fragmentNewsSecondViewDashboard,
      @NonNull TextView fragmentNewsThirthInfo, @NonNull ImageView fragmentNewsThirthInfoImage,
      @NonNull Group fragmentNewsTodayCategoryGroup, @NonNull Barrier fragmentNewsTopInfoBarrier,
      @NonNull View fragmentNewsViewTopImageContent, @NonNull ImageView fragmentNewsWave,
      @NonNull ImageView imageViewCircleDrawable, @NonNull ImageView imageViewNewsPicture,
      @NonNull ScrollView scrollViewNews, @NonNull MaterialButton textViewNewsCategory,
      @NonNull TextView textViewNewsContent, @NonNull TextView textViewNewsCount,
      @NonNull TextView textViewNewsCountSubtitle, @NonNull TextView textViewNewsName,
      @NonNull TextView textViewNewsOtherCategoryInfo,
      @NonNull MaterialButton textViewNewsOtherCategoryName,
      @NonNull MaterialButton textViewNewsShare, @NonNull TextView textViewNewsSourceUrl,
      @NonNull TextView textViewNewsTitle) {
    this.rootView = rootView;
    this.buttonNews = buttonNews;
    this.fragmentNewFirstGuideline = fragmentNewFirstGuideline;
    this.fragmentNewFirstInfoView = fragmentNewFirstInfoView;
    this.fragmentNewSecondGuideline = fragmentNewSecondGuideline;
    this.fragmentNewsBarrierDashboard = fragmentNewsBarrierDashboard;
    this.fragmentNewsBarrierImageContent = fragmentNewsBarrierImageContent;
    this.fragmentNewsFirstInfo = fragmentNewsFirstInfo;
    this.fragmentNewsFirstInfoImage = fragmentNewsFirstInfoImage;
    this.fragmentNewsFirstViewDashboard = fragmentNewsFirstViewDashboard;
    this.fragmentNewsSecondInfo = fragmentNewsSecondInfo;
    this.fragmentNewsSecondViewDashboard = fragmentNewsSecondViewDashboard;
    this.fragmentNewsThirthInfo = fragmentNewsThirthInfo;
    this.fragmentNewsThirthInfoImage = fragmentNewsThirthInfoImage;
    this.fragmentNewsTodayCategoryGroup = fragmentNewsTodayCategoryGroup;
    this.fragmentNewsTopInfoBarrier = fragmentNewsTopInfoBarrier;
    this.fragmentNewsViewTopImageContent = fragmentNewsViewTopImageContent;
    this.fragmentNewsWave = fragmentNewsWave;
    this.imageViewCircleDrawable = imageViewCircleDrawable;
    this.imageViewNewsPicture = imageViewNewsPicture;
    this.scrollViewNews = scrollViewNews;
    this.textViewNewsCategory = textViewNewsCategory;
    this.textViewNewsContent = textViewNewsContent;
    this.textViewNewsCount = textViewNewsCount;
    this.textViewNewsCountSubtitle = textViewNewsCountSubtitle;
    this.textViewNewsName = textViewNewsName;
    this.textViewNewsOtherCategoryInfo = textViewNewsOtherCategoryInfo;
    this.textViewNewsOtherCategoryName = textViewNewsOtherCategoryName;
    this.textViewNewsShare = textViewNewsShare;
    this.textViewNewsSourceUrl = textViewNewsSourceUrl;
    this.textViewNewsTitle = textViewNewsTitle;
  }

  /**
   * Returns the same ScrollView that bind received, the top of the hierarchy that holds every
   * other field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The new hierarchy stays detached, and because
   * LayoutInflater gets no parent, the root has no LayoutParams until it is added to a container.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_news and returns its binding. When attachToParent is true, the root is also
   * added as the last child of parent, so parent must then be non-null.
   */
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's LayoutParams
    // from the parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any expected id fails at inflate time
    // rather than on later field use.
    return bind(root);
  }

  /**
   * Binds to a hierarchy that is already inflated. The argument must be the layout's ScrollView
   * root. Views are searched among its descendants with ViewBindings.findChildViewById, which
   * yields null for an absent id, and each such null becomes the exception below instead of
   * reaching the caller.
   */
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // The labelled block lets one break from any lookup skip the constructor call and fall through
    // to the throw. When all lookups succeed, the return inside the block means the throw is never
    // reached.
    missingId: {
      // id is assigned before each lookup, so at a break it still holds the id whose lookup just
      // failed. Lookups run in this fixed order and stop at the first failure: if both buttonNews
      // and textViewNewsTitle were absent, only buttonNews would be reported.
      id = R.id.buttonNews;
      MaterialButton buttonNews = ViewBindings.findChildViewById(rootView, id);
      if (buttonNews == null) {
        break missingId;
      }

      id = R.id.fragmentNewFirstGuideline;
      Guideline fragmentNewFirstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewFirstGuideline == null) {
        break missingId;
      }

      id = R.id.fragmentNewFirstInfoView;
      View fragmentNewFirstInfoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewFirstInfoView == null) {
        break missingId;
      }

      id = R.id.fragmentNewSecondGuideline;
      Guideline fragmentNewSecondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewSecondGuideline == null) {
        break missingId;
      }

      id = R.id.fragmentNewsBarrierDashboard;
      Barrier fragmentNewsBarrierDashboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsBarrierDashboard == null) {
        break missingId;
      }

      id = R.id.fragmentNewsBarrierImageContent;
      Barrier fragmentNewsBarrierImageContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsBarrierImageContent == null) {
        break missingId;
      }

      id = R.id.fragmentNewsFirstInfo;
      TextView fragmentNewsFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsFirstInfo == null) {
        break missingId;
      }

      id = R.id.fragmentNewsFirstInfoImage;
      ImageView fragmentNewsFirstInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsFirstInfoImage == null) {
        break missingId;
      }

      id = R.id.fragmentNewsFirstViewDashboard;
      View fragmentNewsFirstViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsFirstViewDashboard == null) {
        break missingId;
      }

      id = R.id.fragmentNewsSecondInfo;
      TextView fragmentNewsSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsSecondInfo == null) {
        break missingId;
      }

      id = R.id.fragmentNewsSecondViewDashboard;
      View fragmentNewsSecondViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsSecondViewDashboard == null) {
        break missingId;
      }

      id = R.id.fragmentNewsThirthInfo;
      TextView fragmentNewsThirthInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsThirthInfo == null) {
        break missingId;
      }

      id = R.id.fragmentNewsThirthInfoImage;
      ImageView fragmentNewsThirthInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsThirthInfoImage == null) {
        break missingId;
      }

      id = R.id.fragmentNewsTodayCategoryGroup;
      Group fragmentNewsTodayCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsTodayCategoryGroup == null) {
        break missingId;
      }

      id = R.id.fragmentNewsTopInfoBarrier;
      Barrier fragmentNewsTopInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsTopInfoBarrier == null) {
        break missingId;
      }

      id = R.id.fragmentNewsViewTopImageContent;
      View fragmentNewsViewTopImageContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsViewTopImageContent == null) {
        break missingId;
      }

      id = R.id.fragmentNewsWave;
      ImageView fragmentNewsWave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsWave == null) {
        break missingId;
      }

      id = R.id.imageViewCircleDrawable;
      ImageView imageViewCircleDrawable = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleDrawable == null) {
        break missingId;
      }

      id = R.id.imageViewNewsPicture;
      ImageView imageViewNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsPicture == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is used, so there is nothing to null-check here.
      // A root that is not a ScrollView throws ClassCastException at this cast.
      ScrollView scrollViewNews = (ScrollView) rootView;

      id = R.id.textViewNewsCategory;
      MaterialButton textViewNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCategory == null) {
        break missingId;
      }

      id = R.id.textViewNewsContent;
      TextView textViewNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsContent == null) {
        break missingId;
      }

      id = R.id.textViewNewsCount;
      TextView textViewNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCount == null) {
        break missingId;
      }

      id = R.id.textViewNewsCountSubtitle;
      TextView textViewNewsCountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCountSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewNewsName;
      TextView textViewNewsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsName == null) {
        break missingId;
      }

      id = R.id.textViewNewsOtherCategoryInfo;
      TextView textViewNewsOtherCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsOtherCategoryInfo == null) {
        break missingId;
      }

      id = R.id.textViewNewsOtherCategoryName;
      MaterialButton textViewNewsOtherCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsOtherCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewNewsShare;
      MaterialButton textViewNewsShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsShare == null) {
        break missingId;
      }

      id = R.id.textViewNewsSourceUrl;
      TextView textViewNewsSourceUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsSourceUrl == null) {
        break missingId;
      }

      id = R.id.textViewNewsTitle;
      TextView textViewNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view. The root is cast again for the
      // rootView parameter, giving rootView and scrollViewNews the same object.
      return new FragmentNewsBinding((ScrollView) rootView, buttonNews, fragmentNewFirstGuideline,
          fragmentNewFirstInfoView, fragmentNewSecondGuideline, fragmentNewsBarrierDashboard,
          fragmentNewsBarrierImageContent, fragmentNewsFirstInfo, fragmentNewsFirstInfoImage,
          fragmentNewsFirstViewDashboard, fragmentNewsSecondInfo, fragmentNewsSecondViewDashboard,
          fragmentNewsThirthInfo, fragmentNewsThirthInfoImage, fragmentNewsTodayCategoryGroup,
          fragmentNewsTopInfoBarrier, fragmentNewsViewTopImageContent, fragmentNewsWave,
          imageViewCircleDrawable, imageViewNewsPicture, scrollViewNews, textViewNewsCategory,
          textViewNewsContent, textViewNewsCount, textViewNewsCountSubtitle, textViewNewsName,
          textViewNewsOtherCategoryInfo, textViewNewsOtherCategoryName, textViewNewsShare,
          textViewNewsSourceUrl, textViewNewsTitle);
    }
    // Turns the numeric id into its resource name of the form package:type/entry. For example, a
    // failed lookup of R.id.fragmentNewsWave yields a name ending in :id/fragmentNewsWave, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that lacks a required view, not a null
    // argument; no binding is constructed in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
