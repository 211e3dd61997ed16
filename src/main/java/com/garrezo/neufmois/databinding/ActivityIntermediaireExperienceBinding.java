/*
 * Binds the intermediate experience screen: a RelativeLayout root holding a button, an image, a
 * custom toolbar, and title and content text views. bind finds each child in a fixed order
 * (button, image, toolbar, content, title) and builds the binding only once all five are found.
 * inflate is a shortcut that inflates the layout first.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityIntermediaireExperienceBinding implements ViewBinding {
    public final Button buttonIntermediaire;
    public final ImageView imageViewIntermediaire;
    public final CustomActionBar intermediaireExperienceToolbar;
    private final RelativeLayout rootView;
    public final TextView textViewIntermediaireContent;
    public final TextView textViewIntermediaireTitle;

    /**
     * The root is kept private and exposed only through getRoot, typed as RelativeLayout so
     * callers need no cast.
     */
    private ActivityIntermediaireExperienceBinding(RelativeLayout rootView2, Button buttonIntermediaire2, ImageView imageViewIntermediaire2, CustomActionBar intermediaireExperienceToolbar2, TextView textViewIntermediaireContent2, TextView textViewIntermediaireTitle2) {
        this.rootView = rootView2;
        this.buttonIntermediaire = buttonIntermediaire2;
        this.imageViewIntermediaire = imageViewIntermediaire2;
        this.intermediaireExperienceToolbar = intermediaireExperienceToolbar2;
        this.textViewIntermediaireContent = textViewIntermediaireContent2;
        this.textViewIntermediaireTitle = textViewIntermediaireTitle2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityIntermediaireExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout params. When attachToParent is true, the root is
     * then added with addView, which requires parent to be non-null.
     */
    public static ActivityIntermediaireExperienceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intermediaire_experience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIntermediaireExperienceBinding bind(View rootView2) {
        View view = rootView2;
        // Every lookup here uses a literal integer ID, and id is set to each one just before its
        // lookup. If the toolbar is absent, for instance, id holds the toolbar's literal number,
        // the exception names that resource, and content and title are never searched.
        int id = 2131361924;
        Button buttonIntermediaire2 = (Button) ViewBindings.findChildViewById(view, 2131361924);
        if (buttonIntermediaire2 != null) {
            id = 2131362394;
            ImageView imageViewIntermediaire2 = (ImageView) ViewBindings.findChildViewById(view, 2131362394);
            if (imageViewIntermediaire2 != null) {
                id = 2131362416;
                CustomActionBar intermediaireExperienceToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(view, 2131362416);
                if (intermediaireExperienceToolbar2 != null) {
                    id = 2131362766;
                    TextView textViewIntermediaireContent2 = (TextView) ViewBindings.findChildViewById(view, 2131362766);
                    if (textViewIntermediaireContent2 != null) {
                        id = 2131362767;
                        TextView textViewIntermediaireTitle2 = (TextView) ViewBindings.findChildViewById(view, 2131362767);
                        if (textViewIntermediaireTitle2 != null) {
                            return new ActivityIntermediaireExperienceBinding((RelativeLayout) view, buttonIntermediaire2, imageViewIntermediaire2, intermediaireExperienceToolbar2, textViewIntermediaireContent2, textViewIntermediaireTitle2);
                        }
                    }
                }
            }
        }
        // The message comes from getResourceName, so it names the resource of the first missing
        // view rather than its raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
