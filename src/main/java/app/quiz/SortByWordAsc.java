package app.quiz;

import java.util.Comparator;

import model.WordEntry;

/**
 * Orders entries by word, A to Z, ignoring case.
 */
final class SortByWordAsc implements Comparator {
    SortByWordAsc() {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return ((WordEntry) obj).getWord().compareToIgnoreCase(((WordEntry) obj2).getWord());
    }
}
