package scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Quick return for a tab strip laid over the top of a list: scrolling down slides the strip up by
 * as much as the list moves, down to the offset (a negative translation), scrolling up brings it
 * back; when snapping, a list that stops leaves the strip either shown or at the offset.
 */
public final class TabStripScrollBehavior extends RecyclerView.OnScrollListener {
    private final View tabStrip;
    private final int offset;
    private final boolean snap;

    TabStripScrollBehavior(TabStripScrollBehaviorBuilder builder) {
        tabStrip = builder.tabStrip;
        offset = builder.offset;
        snap = builder.snap;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The strip moves against the scroll and is clamped between offset (negative) and 0. For
        // example, with offset -120, translation -100 and dy 50 gives -150, which is clamped to
        // -120.
        tabStrip.setTranslationY(Math.min(0, Math.max(offset, tabStrip.getTranslationY() - dy)));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (snap && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Settles at whichever end is nearer: with offset -120, a translation of -70 (past
            // -60) hides the strip and -50 shows it.
            tabStrip.animate().translationY(tabStrip.getTranslationY() < offset / 2f ? offset : 0);
        }
    }

    /**
     * Brings the tab strip back before the list changes under it.
     */
    public void reset() {
        // Jumps back at once, without animating.
        tabStrip.setTranslationY(0);
    }

    public static final class TabStripScrollBehaviorBuilder {
        View tabStrip;
        /**
         * 0 until set; an offset of 0 clamps the strip at 0, so it never moves.
         */
        int offset;
        boolean snap;

        /**
         * The type names the kind of view that returns; the app's one kind (1) is a strip above
         * the list.
         */
        public TabStripScrollBehaviorBuilder(int type) {
        }

        public void setTabStrip(View tabStrip) {
            this.tabStrip = tabStrip;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        /**
         * Snapping is on by default.
         */
        public void applyDefaults() {
            // Without this call, snap stays false.
            snap = true;
        }

        /**
         * tabStrip must be set first, since every scroll event uses it.
         */
        public TabStripScrollBehavior build() {
            return new TabStripScrollBehavior(this);
        }
    }
}
