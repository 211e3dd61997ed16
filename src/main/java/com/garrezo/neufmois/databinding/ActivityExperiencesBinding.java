/*
 * Binds the experiences screen, a RelativeLayout root holding a custom toolbar and sixteen image
 * views numbered 0 to 15. bind looks up the toolbar and then every image in sequence, and returns
 * a binding only when all seventeen children are found. A single missing view makes it throw with
 * that view's resource name. The image fields, constructor parameters and lookups all follow the
 * same order, which sorts the numbers as text rather than by value.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

/**
 * Every field except rootView is public and final, so once bind returns, the references cannot be
 * reassigned.
 */
public final class ActivityExperiencesBinding implements ViewBinding {
    public final CustomActionBar experiencesToolbar;
    /**
     * Fields run 0, 1, 10 to 15, then 2 to 9, which is the string order of their names, not
     * numeric order.
     */
    public final ImageView imageViewExperienceItem0;
    public final ImageView imageViewExperienceItem1;
    public final ImageView imageViewExperienceItem10;
    public final ImageView imageViewExperienceItem11;
    public final ImageView imageViewExperienceItem12;
    public final ImageView imageViewExperienceItem13;
    public final ImageView imageViewExperienceItem14;
    public final ImageView imageViewExperienceItem15;
    public final ImageView imageViewExperienceItem2;
    public final ImageView imageViewExperienceItem3;
    public final ImageView imageViewExperienceItem4;
    public final ImageView imageViewExperienceItem5;
    public final ImageView imageViewExperienceItem6;
    public final ImageView imageViewExperienceItem7;
    public final ImageView imageViewExperienceItem8;
    public final ImageView imageViewExperienceItem9;
    private final RelativeLayout rootView;

    /**
     * Parameter names append a 2 to the field name, so imageViewExperienceItem12 holds item 1
     * while imageViewExperienceItem122 holds item 12. The position in the list, not the digits,
     * decides which field each argument fills.
     */
    private ActivityExperiencesBinding(RelativeLayout rootView2, CustomActionBar experiencesToolbar2, ImageView imageViewExperienceItem02, ImageView imageViewExperienceItem12, ImageView imageViewExperienceItem102, ImageView imageViewExperienceItem112, ImageView imageViewExperienceItem122, ImageView imageViewExperienceItem132, ImageView imageViewExperienceItem142, ImageView imageViewExperienceItem152, ImageView imageViewExperienceItem22, ImageView imageViewExperienceItem32, ImageView imageViewExperienceItem42, ImageView imageViewExperienceItem52, ImageView imageViewExperienceItem62, ImageView imageViewExperienceItem72, ImageView imageViewExperienceItem82, ImageView imageViewExperienceItem92) {
        this.rootView = rootView2;
        this.experiencesToolbar = experiencesToolbar2;
        // Item 0 receives the parameter suffixed 02, following the same append-a-2 pattern.
        this.imageViewExperienceItem0 = imageViewExperienceItem02;
        this.imageViewExperienceItem1 = imageViewExperienceItem12;
        this.imageViewExperienceItem10 = imageViewExperienceItem102;
        this.imageViewExperienceItem11 = imageViewExperienceItem112;
        // Item 12 takes the parameter named imageViewExperienceItem122. Reading
        // imageViewExperienceItem12 here would copy item 1's view into it instead.
        this.imageViewExperienceItem12 = imageViewExperienceItem122;
        this.imageViewExperienceItem13 = imageViewExperienceItem132;
        this.imageViewExperienceItem14 = imageViewExperienceItem142;
        this.imageViewExperienceItem15 = imageViewExperienceItem152;
        this.imageViewExperienceItem2 = imageViewExperienceItem22;
        this.imageViewExperienceItem3 = imageViewExperienceItem32;
        this.imageViewExperienceItem4 = imageViewExperienceItem42;
        this.imageViewExperienceItem5 = imageViewExperienceItem52;
        this.imageViewExperienceItem6 = imageViewExperienceItem62;
        this.imageViewExperienceItem7 = imageViewExperienceItem72;
        this.imageViewExperienceItem8 = imageViewExperienceItem82;
        this.imageViewExperienceItem9 = imageViewExperienceItem92;
    }

    /**
     * getRoot returns the same view that bind received, typed as RelativeLayout so callers need no
     * cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container.
     */
    public static ActivityExperiencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExperiencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always receives false for attaching, and attachment happens through
        // addView. So attachToParent true requires a non-null parent, while false leaves the
        // caller to add the returned root.
        View root = inflater.inflate(R.layout.activity_experiences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seventeen nested checks run from the toolbar to image 9. Each success moves one level
     * deeper, and each failure drops straight to the throw at the end, with id left at the view
     * that was not found.
     */
    public static ActivityExperiencesBinding bind(View rootView2) {
        View view = rootView2;
        // The toolbar uses a literal integer instead of an R constant. It is set into id first so
        // that a missing toolbar is still reported by name.
        int id = 2131362104;
        CustomActionBar experiencesToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(view, 2131362104);
        if (experiencesToolbar2 != null) {
            // Images are searched in the same text order as the fields, so image 10 is checked
            // before image 2.
            id = R.id.imageViewExperienceItem0;
            ImageView imageViewExperienceItem02 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem0);
            if (imageViewExperienceItem02 != null) {
                id = R.id.imageViewExperienceItem1;
                ImageView imageViewExperienceItem12 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem1);
                if (imageViewExperienceItem12 != null) {
                    // If the layout lacked both image 10 and image 2, the message would name image
                    // 10, since it is reached first. Once image 10 is present, a second run would
                    // report image 2.
                    id = R.id.imageViewExperienceItem10;
                    ImageView imageViewExperienceItem102 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem10);
                    if (imageViewExperienceItem102 != null) {
                        id = R.id.imageViewExperienceItem11;
                        ImageView imageViewExperienceItem112 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem11);
                        if (imageViewExperienceItem112 != null) {
                            id = R.id.imageViewExperienceItem12;
                            ImageView imageViewExperienceItem122 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem12);
                            if (imageViewExperienceItem122 != null) {
                                id = R.id.imageViewExperienceItem13;
                                ImageView imageViewExperienceItem132 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem13);
                                if (imageViewExperienceItem132 != null) {
                                    id = R.id.imageViewExperienceItem14;
                                    ImageView imageViewExperienceItem142 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem14);
                                    if (imageViewExperienceItem142 != null) {
                                        id = R.id.imageViewExperienceItem15;
                                        ImageView imageViewExperienceItem152 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem15);
                                        if (imageViewExperienceItem152 != null) {
                                            // By this point images 0, 1 and 10 through 15 have all
                                            // been found. A missing image 2 throws with id equal
                                            // to R.id.imageViewExperienceItem2.
                                            id = R.id.imageViewExperienceItem2;
                                            ImageView imageViewExperienceItem22 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem2);
                                            if (imageViewExperienceItem22 != null) {
                                                id = R.id.imageViewExperienceItem3;
                                                ImageView imageViewExperienceItem32 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem3);
                                                if (imageViewExperienceItem32 != null) {
                                                    id = R.id.imageViewExperienceItem4;
                                                    ImageView imageViewExperienceItem42 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem4);
                                                    if (imageViewExperienceItem42 != null) {
                                                        id = R.id.imageViewExperienceItem5;
                                                        ImageView imageViewExperienceItem52 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem5);
                                                        if (imageViewExperienceItem52 != null) {
                                                            id = R.id.imageViewExperienceItem6;
                                                            ImageView imageViewExperienceItem62 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem6);
                                                            if (imageViewExperienceItem62 != null) {
                                                                id = R.id.imageViewExperienceItem7;
                                                                ImageView imageViewExperienceItem72 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem7);
                                                                if (imageViewExperienceItem72 != null) {
                                                                    id = R.id.imageViewExperienceItem8;
                                                                    ImageView imageViewExperienceItem82 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem8);
                                                                    if (imageViewExperienceItem82 != null) {
                                                                        // Image 9 is the last lookup; once it is found, the
                                                                        // fallthrough to the throw is skipped.
                                                                        id = R.id.imageViewExperienceItem9;
                                                                        ImageView imageViewExperienceItem92 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewExperienceItem9);
                                                                        if (imageViewExperienceItem92 != null) {
                                                                            // Arguments are passed in the constructor's text
                                                                            // order. Adding an image therefore means inserting
                                                                            // its lookup, its argument and its parameter at the
                                                                            // same sorted position.
                                                                            return new ActivityExperiencesBinding((RelativeLayout) view, experiencesToolbar2, imageViewExperienceItem02, imageViewExperienceItem12, imageViewExperienceItem102, imageViewExperienceItem112, imageViewExperienceItem122, imageViewExperienceItem132, imageViewExperienceItem142, imageViewExperienceItem152, imageViewExperienceItem22, imageViewExperienceItem32, imageViewExperienceItem42, imageViewExperienceItem52, imageViewExperienceItem62, imageViewExperienceItem72, imageViewExperienceItem82, imageViewExperienceItem92);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
