/*
 * Binds the fragment_web_view layout: a FrameLayout root holding a ProgressBar and a WebView, both
 * required. Both inflate overloads end in bind. bind checks the progress bar before the web view
 * and builds the binding only when both exist; otherwise it throws naming the first missing id.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar webViewFragmentProgressBar;

  @NonNull
  public final WebView webViewFragmentWebView;

  private FragmentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar webViewFragmentProgressBar, @NonNull WebView webViewFragmentWebView) {
    this.rootView = rootView;
    this.webViewFragmentProgressBar = webViewFragmentProgressBar;
    this.webViewFragmentWebView = webViewFragmentWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching stays a separate step so that bind receives
    // the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.webViewFragmentProgressBar;
      ProgressBar webViewFragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentProgressBar == null) {
        break missingId;
      }

      // Reached only after the progress bar was found, so when both views are missing the error
      // names webViewFragmentProgressBar.
      id = R.id.webViewFragmentWebView;
      WebView webViewFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentWebView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another view type, after
      // both lookups have passed.
      return new FragmentWebViewBinding((FrameLayout) rootView, webViewFragmentProgressBar,
          webViewFragmentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
