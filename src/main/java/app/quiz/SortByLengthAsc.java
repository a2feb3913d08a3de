/*
 * Orders WordEntry items by word length, shortest first: cat comes before horse, since 3 - 5 gives
 * -2.
 */
package app.quiz;

import java.util.Comparator;

import model.WordEntry;

final class SortByLengthAsc implements Comparator<WordEntry> {
    SortByLengthAsc() {
    }

    @Override
    public int compare(WordEntry first, WordEntry second) {
        return first.getWord().length()
                - second.getWord().length();
    }
}
