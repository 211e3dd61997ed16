/*
 * Holds typed references to the views of the careline contact period selector layout: a custom
 * toolbar, two text views and a RecyclerView under a ConstraintLayout root. Callers either use
 * inflate, which builds the view tree and then calls bind, or call bind directly on a tree they
 * already have. bind resolves every child by ID and then either returns a filled instance or
 * throws. Because the constructor is private and only bind calls it, no field of a returned
 * instance is null.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.app.presentation.CustomActionBar;

public final class ActivityCarelineContactPeriodSelectorBinding implements ViewBinding {
    public final CustomActionBar carelineContactPeriodToolbar;
    public final TextView label;
    public final RecyclerView list;
    private final ConstraintLayout rootView;
    public final TextView validate;

    private ActivityCarelineContactPeriodSelectorBinding(ConstraintLayout rootView2, CustomActionBar carelineContactPeriodToolbar2, TextView label2, RecyclerView list2, TextView validate2) {
        this.rootView = rootView2;
        this.carelineContactPeriodToolbar = carelineContactPeriodToolbar2;
        this.label = label2;
        this.list = list2;
        this.validate = validate2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCarelineContactPeriodSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false for attaching, so it uses parent only to build layout
     * params. Attaching is then done by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static ActivityCarelineContactPeriodSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_careline_contact_period_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCarelineContactPeriodSelectorBinding bind(View rootView2) {
        View view = rootView2;
        // id always holds the ID of the view being looked up, so if the chain stops early the
        // exception below names exactly that view. For example, a missing label leaves id at
        // R.id.label, and list and validate are never searched.
        int id = R.id.careline_contact_period_toolbar;
        CustomActionBar carelineContactPeriodToolbar2 = (CustomActionBar) ViewBindings.findChildViewById(view, R.id.careline_contact_period_toolbar);
        if (carelineContactPeriodToolbar2 != null) {
            id = R.id.label;
            TextView label2 = (TextView) ViewBindings.findChildViewById(view, R.id.label);
            if (label2 != null) {
                id = R.id.list;
                RecyclerView list2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                if (list2 != null) {
                    id = R.id.validate;
                    TextView validate2 = (TextView) ViewBindings.findChildViewById(view, R.id.validate);
                    if (validate2 != null) {
                        return new ActivityCarelineContactPeriodSelectorBinding((ConstraintLayout) view, carelineContactPeriodToolbar2, label2, list2, validate2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
