package scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll behaviour of a list under a tab strip.
 */
public class TabStripScrollBehavior extends RecyclerView.OnScrollListener {
    /** Brings the tab strip back before the list changes under it. */
    public void reset() {
    }
}
