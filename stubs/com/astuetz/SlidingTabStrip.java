/*
 * Stand-in for the tab strip of the PagerSlidingTabStrip library (com.astuetz). Its artifact on
 * Maven Central (pagerslidingtabstrip 1.0.1) is built on the old support ViewPager and has no
 * SlidingTabStrip, so this is a small working strip of text tabs without a pager.
 */
package com.astuetz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabStrip extends HorizontalScrollView {

    /**
     * Told the position of the tab the user selects.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private OnTabSelectedListener listener;
    private boolean expand;
    private int indicatorColor = Color.WHITE;
    private int indicatorHeight;
    private int underlineColor;
    private int underlineHeight;
    private int textColor = Color.WHITE;
    private int selectedTextColor = Color.WHITE;
    private int textSize = 14;
    private int selected;

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Tabs share out the width when they all fit.
     */
    public void expandTabs() {
        expand = true;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    /**
     * The selected tab's text takes the indicator colour.
     */
    public void useIndicatorColorForSelectedText() {
        selectedTextColor = indicatorColor;
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        underlineHeight = underlineHeightPx;
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        indicatorHeight = indicatorHeightPx;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * One tab per title; the first is selected.
     */
    public void setTabTitles(String[] titles) {
        tabs.removeAllViews();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int position = 0; position < titles.length; position++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[position]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(padding, 0, padding, 0);
            final int tabPosition = position;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(tabPosition);
                }
            });
            tabs.addView(tab, expand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        selected = 0;
        colorTabs();
    }

    void select(int position) {
        selected = position;
        colorTabs();
        smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    private void colorTabs() {
        for (int position = 0; position < tabs.getChildCount(); position++) {
            ((TextView) tabs.getChildAt(position)).setTextColor(position == selected ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        View tab = tabs.getChildAt(selected);
        if (tab != null) {
            paint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        }
    }
}
