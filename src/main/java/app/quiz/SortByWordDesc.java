package app.quiz;

import java.util.Comparator;

import model.WordEntry;

/**
 * Orders entries by word, Z to A, ignoring case.
 */
final class SortByWordDesc implements Comparator {
    SortByWordDesc() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((WordEntry) obj2).getWord().compareToIgnoreCase(((WordEntry) obj).getWord());
    }
}
