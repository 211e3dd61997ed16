/*
 * Binds the main screen, a DrawerLayout root with left and right drawer panels, a list menu for
 * each side, a FrameLayout main container, a custom toolbar and a footer with its own nested
 * binding. bind casts the root to DrawerLayout and then finds the children one at a time. It
 * either returns a complete binding or throws, naming the first missing view.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * drawerLayout and rootView refer to the same object, because bind passes the cast root for
     * both; drawerLayout is the public handle to it.
     */
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout drawerLeft;
    public final ConstraintLayout drawerRight;
    /**
     * The footer is exposed as a nested ViewCarelineFooterBinding rather than as a raw View.
     */
    public final ViewCarelineFooterBinding footer;
    public final FrameLayout mainContainer;
    public final CustomActionBar mainToolbar;
    public final ListView menuLeft;
    public final ListView menuRight;
    private final DrawerLayout rootView;

    private ActivityMainBinding(DrawerLayout rootView2, DrawerLayout drawerLayout2, ConstraintLayout drawerLeft2, ConstraintLayout drawerRight2, ViewCarelineFooterBinding footer2, FrameLayout mainContainer2, CustomActionBar mainToolbar2, ListView menuLeft2, ListView menuRight2) {
        this.rootView = rootView2;
        this.drawerLayout = drawerLayout2;
        this.drawerLeft = drawerLeft2;
        this.drawerRight = drawerRight2;
        this.footer = footer2;
        this.mainContainer = mainContainer2;
        this.mainToolbar = mainToolbar2;
        this.menuLeft = menuLeft2;
        this.menuRight = menuRight2;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As elsewhere, the inflater never attaches; addView does, so attachToParent true needs a
     * non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView2) {
        View view = rootView2;
        // The root itself is the drawer, so it is cast before any lookup. A root of another type
        // fails here with ClassCastException, not with the NullPointerException used for missing
        // children.
        DrawerLayout drawerLayout2 = (DrawerLayout) view;
        int id = R.id.drawerLeft;
        ConstraintLayout drawerLeft2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.drawerLeft);
        if (drawerLeft2 != null) {
            id = R.id.drawerRight;
            ConstraintLayout drawerRight2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.drawerRight);
            if (drawerRight2 != null) {
                id = R.id.footer;
                // The footer is first found as a plain View and passed to
                // ViewCarelineFooterBinding.bind only once it is known to be present. If it is
                // absent, id still equals R.id.footer and the exception names it.
                View view2 = ViewBindings.findChildViewById(view, R.id.footer);
                if (view2 != null) {
                    ViewCarelineFooterBinding footer2 = ViewCarelineFooterBinding.bind(view2);
                    id = R.id.main_container;
                    FrameLayout mainContainer2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.main_container);
                    if (mainContainer2 != null) {
                        id = R.id.main_toolbar;
                        CustomActionBar mainToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(view, R.id.main_toolbar);
                        if (mainToolbar2 != null) {
                            id = R.id.menuLeft;
                            ListView menuLeft2 = (ListView) ViewBindings.findChildViewById(view, R.id.menuLeft);
                            if (menuLeft2 != null) {
                                id = R.id.menuRight;
                                ListView menuRight2 = (ListView) ViewBindings.findChildViewById(view, R.id.menuRight);
                                if (menuRight2 != null) {
                                    // All seven child lookups must succeed to reach this point.
                                    // The cast root fills both the root slot and the drawerLayout
                                    // field.
                                    return new ActivityMainBinding(drawerLayout2, drawerLayout2, drawerLeft2, drawerRight2, footer2, mainContainer2, mainToolbar2, menuLeft2, menuRight2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
