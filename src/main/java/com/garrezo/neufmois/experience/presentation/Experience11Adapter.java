package com.garrezo.neufmois.experience.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Experience11Adapter extends FragmentPagerAdapter {

    //constructeur, passe le FragmentManager à son parent
    public Experience11Adapter(FragmentManager fm) {
        super(fm);
    }

    //fragment en fonction de la position
    @Override
    public Fragment getItem(int position) {
        // Pages map to even week numbers: position 0 gives 16, position 3 gives 22, position 12
        // gives 40.
        return FragmentDetailExperience11.newInstance(16 + (position * 2));
    }

    //nombre de fragments
    @Override
    public int getCount() {
        // 13 pages cover weeks 16 through 40 in steps of two.
        return 13;
    }
}
