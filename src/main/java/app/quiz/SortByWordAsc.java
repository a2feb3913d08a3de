/*
 * Orders entries alphabetically without regard to case, so apple comes before Banana.
 */
package app.quiz;

import java.util.Comparator;

import model.WordEntry;

final class SortByWordAsc implements Comparator<WordEntry> {
    SortByWordAsc() {
    }

    @Override
    public int compare(WordEntry first, WordEntry second) {
        return first.getWord().compareToIgnoreCase(second.getWord());
    }
}
