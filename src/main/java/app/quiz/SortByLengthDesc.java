package app.quiz;

import java.util.Comparator;

import model.WordEntry;

/**
 * Orders entries by word length, longest first.
 */
final class SortByLengthDesc implements Comparator {
    SortByLengthDesc() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((WordEntry) obj2).getWord().length()
                - ((WordEntry) obj).getWord().length();
    }
}
