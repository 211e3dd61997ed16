/*
 * Feeds a ViewPager one FragmentNews page per News item. Each page is built from the item's day
 * and category plus one today flag shared by all pages. getFirstVisiblePosition picks the page the
 * pager should open on.
 */
package com.garrezo.neufmois.news.presentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrezo.neufmois.news.data.News;

import java.util.List;

public class ViewPagerNewsAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<News> mNews;
    private Boolean isTodayNews;

    public ViewPagerNewsAdapter(Context context, FragmentManager fragmentManager, List<News> news, Boolean todayNews) {
        super(fragmentManager);
        this.context = context;
        mNews = news;
        isTodayNews = todayNews;
    }

    @Override
    public Fragment getItem(int position) {
        News news = mNews.get(position);
        return FragmentNews.Companion.newInstance(context, news.getDay(), news.getCategory(), isTodayNews);
    }

    @Override
    public int getCount() {
        return mNews.size();
    }

    /**
     * Opens on the last real item. With 5 items and a tomorrow placeholder last it returns 3; with
     * 5 items otherwise it returns 4. Lists of 0 or 1 item return 0, which also keeps the
     * get(getCount() - 1) call from running on an empty list.
     */
    public int getFirstVisiblePosition() {
        if (getCount() < 2) {
            return 0;
        }

        boolean isLastNewsTomorrow = mNews.get(getCount() - 1).isTomorrow();
        return isLastNewsTomorrow ? getCount() - 2 : getCount() - 1;
    }
}
