/*
 * Orders entries in reverse alphabetical order without regard to case, so Banana precedes apple.
 */
package app.quiz;

import java.util.Comparator;

import model.WordEntry;

final class SortByWordDesc implements Comparator<WordEntry> {
    SortByWordDesc() {
    }

    @Override
    public int compare(WordEntry first, WordEntry second) {
        return second.getWord().compareToIgnoreCase(first.getWord());
    }
}
