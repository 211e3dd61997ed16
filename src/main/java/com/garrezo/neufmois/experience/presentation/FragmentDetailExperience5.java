package com.garrezo.neufmois.experience.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

/**
 * Shows the title and image for one week, using resources looked up by name from the stored
 * number.
 */
public class FragmentDetailExperience5 extends BaseFragment {

    private TextView mImageTitle;
    private ImageView mImageBaby;
    /**
     * Stays 0 when there are no arguments, so the lookups then ask for week 0 names.
     */
    private int mIdFragment;

    //variables statiques
    private static final String ARGUMENT_PAGER_POSITION = "pager_position";

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_detail_experience5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialisation des components graphiques
        mImageTitle = view.findViewById(R.id.fragmentDetailExperience5Title);
        // The image name ends in "_img", unlike the "taille_sem<n>" names used by the other detail
        // page. getString throws if the title name does not exist.
        mImageBaby = view.findViewById(R.id.fragmentDetailExperience5Image);

        //recuperation des arguments
        Bundle bundle = getArguments();

        //si les arguments sont differents de null, on aura une valeur pour (ARGUMENT_PAGER_POSITION)
        if (bundle != null) {
            // l'identifiant choisit le titre et l'image de la semaine
            mIdFragment = bundle.getInt(ARGUMENT_PAGER_POSITION);
        }
        // modification des titres
        mImageTitle.setText(getString(getResources().getIdentifier("experience_size1_week" + mIdFragment, "string",  getLifecycleActivity().getPackageName())));
        // modification des images
        mImageBaby.setImageResource(getResources().getIdentifier("taille_sem" + mIdFragment + "_img", "drawable",  getLifecycleActivity().getPackageName()));


    }

    //cree le fragment avec sa position dans ses arguments
    public static FragmentDetailExperience5 newInstance(int position) {
        FragmentDetailExperience5 frag = new FragmentDetailExperience5();
        Bundle b = new Bundle();
        // The key must match the one read in onViewCreated, or the week falls back to 0.
        b.putInt(ARGUMENT_PAGER_POSITION, position);
        frag.setArguments(b);
        return frag;
    }
}
