/*
 * Serves a fixed list of ready-made views to a ViewPager, one per page, so the list's size is the
 * page count and the pager only attaches and detaches those views.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The home's pages, one view each.
 */
final class HomePagerAdapter extends PagerAdapter {
    final List<View> pages;

    HomePagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page's view itself is the key the pager keeps, which is why isViewFromObject
        // compares by identity.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and is attached again when the pager asks
        // for that position.
        container.removeView((View) object);
    }
}
