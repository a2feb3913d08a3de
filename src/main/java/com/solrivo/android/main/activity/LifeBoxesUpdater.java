/*
 * Brings the row of life boxes into line with the activity's lifeCount by adding or removing plain
 * colored views. It must run on the UI thread after the row has been measured, because box width
 * comes from the measured width.
 */
package com.solrivo.android.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

final class LifeBoxesUpdater implements Runnable {
    final ActivityProntest activity;
    LifeBoxesUpdater(ActivityProntest a) { activity = a; }
    @Override
    public final void run() {
        ViewGroup row = activity.findViewById(R.id.life);
        int width = row.getMeasuredWidth();
        for (int i = row.getChildCount(); i < activity.lifeCount; i++) {
            View boxView = new View(activity);
            // Each box is a tenth of the row minus 4 dp, and the 2 dp margin on each side adds
            // that 4 dp back; e.g. a 1000 px row at 2 px per dp gives 100 - 8 = 92 px boxes.
            int size = (width / 10) - Util.dpToPx(activity.getResources(), 4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.MATCH_PARENT);
            int dp2 = Util.dpToPx(activity.getResources(), 2);
            params.setMargins(dp2, dp2, dp2, dp2);
            boxView.setLayoutParams(params);
            boxView.setBackgroundColor(activity.getResources().getColor(R.color.colorSwitchThumbNormal));
            row.addView(boxView);
        }

        // Surplus boxes are removed from the end, last first; after the adding loop, at most one
        // of the two loops does any work.
        for (int i = row.getChildCount(); i > activity.lifeCount; i--) {
            row.removeViewAt(i - 1);
        }
    }
}
