/*
 * Wraps the feeding tracker layout, a ConstraintLayout root with one required custom toolbar;
 * inflate builds the tree, and bind checks for the toolbar before returning the binding.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityFeedingTrackerBinding implements ViewBinding {
    public final CustomActionBar feedingTrackerToolbar;
    private final ConstraintLayout rootView;

    private ActivityFeedingTrackerBinding(ConstraintLayout rootView2, CustomActionBar feedingTrackerToolbar2) {
        this.rootView = rootView2;
        this.feedingTrackerToolbar = feedingTrackerToolbar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFeedingTrackerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the view is added by addView
     * after inflation rather than by the inflater.
     */
    public static ActivityFeedingTrackerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feeding_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedingTrackerBinding bind(View rootView2) {
        // With only one child to find, there is no running id variable. The same literal ID is
        // used for the lookup and for the error message, so both must change together.
        CustomActionBar feedingTrackerToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(rootView2, 2131362110);
        if (feedingTrackerToolbar2 != null) {
            return new ActivityFeedingTrackerBinding((ConstraintLayout) rootView2, feedingTrackerToolbar2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(2131362110)));
    }
}
