package app.quiz;

import java.util.Comparator;

import model.WordEntry;

/**
 * Orders entries by word length, shortest first.
 */
final class SortByLengthAsc implements Comparator {
    SortByLengthAsc() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((WordEntry) obj).getWord().length()
                - ((WordEntry) obj2).getWord().length();
    }
}
