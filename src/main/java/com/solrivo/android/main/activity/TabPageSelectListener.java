/*
 * On a tab change, detaches the list's adapter and asks it to load the words for the chosen tab
 * index; the list stays without an adapter until something sets it again, as ResultPollTask does.
 */
package com.solrivo.android.main.activity;

import com.astuetz.SlidingTabStrip;

final class TabPageSelectListener implements SlidingTabStrip.OnTabSelectedListener {
    final GREListActivity activity;
    TabPageSelectListener(GREListActivity a) { activity = a; }
    @Override
    public final void onTabSelected(final int index) {
        activity.recyclerView.setAdapter(null);
        activity.adapter.loadWords(index);
    }
}
