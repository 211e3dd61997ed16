/*
 * Shows one page of week details: a week number, stored in the arguments by newInstance, picks a
 * title string, an image and a content string by building resource names at run time. The layout
 * is inflated in onCreateView and filled in onViewCreated. With Experience11Adapter, positions 0
 * to 12 give weeks 16, 18 and so on up to 40.
 */
package com.garrezo.neufmois.experience.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrezo.neufmois.R;

public class FragmentDetailExperience11 extends Fragment {

    private TextView title;
    private ImageView mImageBaby;
    private TextView content;

    //variables statiques
    private static final String ArgPagerPosition = "pager_position";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //gerer affichage de la vue fragment
        return inflater.inflate(R.layout.fragment_detail_experience11, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.fragmentDetailExperience11Title);
        mImageBaby = view.findViewById(R.id.fragmentDetailExperience11Image);
        content = view.findViewById(R.id.fragmentDetailExperience11Content);

        // recuperation position courante
        int position = getArguments().getInt(ArgPagerPosition);

        //appliquer les informations de la semaine
         title.setText(getResources().getIdentifier("experience_size2_week" + position, "string", getLifecycleActivity().getPackageName()));
         // Names are built from the week number, so week 16 loads the drawable named taille_sem16;
         // getIdentifier returns 0 when no resource has that name.
         mImageBaby.setImageResource(getResources().getIdentifier("taille_sem" + position, "drawable", getLifecycleActivity().getPackageName()));
         content.setText(getResources().getIdentifier("experience_size2_week" + position + "_content", "string", getLifecycleActivity().getPackageName()));
    }

    private FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Keeps the week number in the arguments bundle, which the framework retains when it
     * re-creates the fragment, rather than in a constructor.
     */
    public static FragmentDetailExperience11 newInstance(int position) {
        FragmentDetailExperience11 frag = new FragmentDetailExperience11();
        Bundle args = new Bundle();
        //stocker la position
        args.putInt(ArgPagerPosition, position);
        //attacher
        frag.setArguments(args);
        return frag;
    }
}
