/*
 * Shows a ViewPager of pages supplied by Experience11Adapter, with left and right arrow images
 * that step one page at a time. The page-change listener hides the left arrow on the first page
 * and the right arrow on the last, using the adapter's count. Until a page is selected, the arrows
 * keep the visibility set in the layout.
 */
package com.garrezo.neufmois.experience.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

public class FragmentExperience11 extends BaseFragment {

    private ImageView mImageViewArrowLeft;
    private ImageView mImageViewArrowRight;
    private ViewPager mPager;
    private Experience11Adapter mAdapter;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience11;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = view.findViewById(R.id.viewPagerExperience11);
        // Keeps one page on each side of the current one alive.
        mPager.setOffscreenPageLimit(1);
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        mAdapter = new Experience11Adapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        mImageViewArrowLeft = view.findViewById(R.id.imageViewExperience11ArrowLeft);
        mImageViewArrowRight = view.findViewById(R.id.imageViewExperience11ArrowRight);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: with four pages, position 0 hides only the left arrow, position 3 only
                // the right, and positions 1 and 2 show both; a single page hides both.
                if (position == 0) {
                    mImageViewArrowLeft.setVisibility(View.GONE);
                } else {
                    mImageViewArrowLeft.setVisibility(View.VISIBLE);
                }
                if (position == mAdapter.getCount()-1) {
                    mImageViewArrowRight.setVisibility(View.GONE);
                } else {
                    mImageViewArrowRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Arrows move by one page; because they are hidden at the ends, a tap never asks for a
        // position outside the adapter.
        mImageViewArrowLeft.setOnClickListener(view1 -> {
            mPager.setCurrentItem(mPager.getCurrentItem()-1);
        });
        mImageViewArrowRight.setOnClickListener(view1 -> {
            mPager.setCurrentItem(mPager.getCurrentItem()+1);
        });
    }
}
