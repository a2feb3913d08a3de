package app.quiz;

import model.WordEntry;

/**
 * The row of a list page that a popup menu is open for: its adapter position.
 */
public final class WordItem {
    public final int position;

    public WordItem(int position) {
        this.position = position;
    }

    /**
     * The position is fixed at construction; the entry is read from source on each call.
     */
    public WordEntry getEntry(BaseSessionAdapter source) {
        return source.getEntry(position);
    }
}
