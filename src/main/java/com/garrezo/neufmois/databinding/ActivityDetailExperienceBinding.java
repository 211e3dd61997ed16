/*
 * Binds the detail experience layout, whose RelativeLayout root holds a custom toolbar and a
 * FrameLayout used as a fragment container. inflate creates the tree and hands its root to bind.
 * bind looks up both children and returns them with the root, or throws if either is absent.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityDetailExperienceBinding implements ViewBinding {
    public final CustomActionBar detailExperienceToolbar;
    public final FrameLayout frameFragmentContainer;
    private final RelativeLayout rootView;

    private ActivityDetailExperienceBinding(RelativeLayout rootView2, CustomActionBar detailExperienceToolbar2, FrameLayout frameFragmentContainer2) {
        this.rootView = rootView2;
        this.detailExperienceToolbar = detailExperienceToolbar2;
        this.frameFragmentContainer = frameFragmentContainer2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDetailExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps parent for layout params only. The root is attached
     * afterwards with addView, so parent must be non-null whenever attachToParent is true.
     */
    public static ActivityDetailExperienceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailExperienceBinding bind(View rootView2) {
        View view = rootView2;
        // The toolbar is searched by a literal integer rather than an R constant. id starts at
        // that same number so that, if the toolbar is missing, getResourceName in the exception
        // reports it by name.
        int id = 2131361998;
        CustomActionBar detailExperienceToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(view, 2131361998);
        if (detailExperienceToolbar2 != null) {
            id = R.id.frameFragmentContainer;
            FrameLayout frameFragmentContainer2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameFragmentContainer);
            if (frameFragmentContainer2 != null) {
                return new ActivityDetailExperienceBinding((RelativeLayout) view, detailExperienceToolbar2, frameFragmentContainer2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
