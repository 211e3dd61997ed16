/*
 * Hosts pages from Experience5Adapter in a ViewPager, with left and right arrows that step one
 * page at a time. The page-change listener hides the left arrow on the first page and the right
 * arrow on the last page.
 */
package com.garrezo.neufmois.experience.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.base.presentation.BaseFragment;

/**
 * FragmentExperience5
 *
 */
public class FragmentExperience5 extends BaseFragment{

    private ViewPager mPager;

    private View mImageViewArrowLeft;

    private View mImageViewArrowRight;

    private Experience5Adapter mAdapter;

    @Override
    public Integer getLayoutReference() {
        return R.layout.fragment_experience5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = view.findViewById(R.id.viewPagerExperience1);
        // Keeps one page on each side of the current page alive.
        mPager.setOffscreenPageLimit(1);
        mAdapter = new Experience5Adapter(getChildFragmentManager());
        mPager.setAdapter(mAdapter);
        mImageViewArrowLeft = view.findViewById(R.id.imageViewExperience1ArrowLeft);
        mImageViewArrowRight = view.findViewById(R.id.imageViewExperience1ArrowRight);

        // The listener is set after the adapter and only reacts to page changes, so arrow
        // visibility on the starting page comes from the layout.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mImageViewArrowLeft.setVisibility( position == 0? View.GONE : View.VISIBLE);
                mImageViewArrowRight.setVisibility( position == mAdapter.getCount() -1? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        view.findViewById(R.id.imageViewExperience1ArrowLeft).setOnClickListener(view1 -> {
            // ViewPager clamps the requested index to its page range, and the arrows are hidden at
            // either end.
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        });
        view.findViewById(R.id.imageViewExperience1ArrowRight).setOnClickListener(view1 -> {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        });

    }

}
