package com.garrezo.neufmois.experience.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class Experience5Adapter extends FragmentPagerAdapter {

    //constructeur, passe le FragmentManager à son parent
    public Experience5Adapter(FragmentManager fm) {
        super(fm);
    }

    //fragment en fonction de la position
    @Override
    public Fragment getItem(int position) {
        // Pages map to even week numbers before those of Experience11Adapter: position 0 gives 4,
        // position 5 gives 14.
        return FragmentDetailExperience5.newInstance(4 + (position * 2));
    }

    //nombre de fragments
    @Override
    public int getCount() {
        // 6 pages cover weeks 4 through 14 in steps of two.
        return 6;
    }
}
