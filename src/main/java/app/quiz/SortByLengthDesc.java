/*
 * Orders WordEntry items by word length, longest first, by subtracting the first length from the
 * second, so horse precedes cat.
 */
package app.quiz;

import java.util.Comparator;

import model.WordEntry;

final class SortByLengthDesc implements Comparator<WordEntry> {
    SortByLengthDesc() {
    }

    @Override
    public int compare(WordEntry first, WordEntry second) {
        return second.getWord().length()
                - first.getWord().length();
    }
}
