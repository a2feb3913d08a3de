package model;

import java.util.List;

/**
 * The derived words of a word (type 19): noun, verb, adjective and adverb lists, in that order.
 */
public final class DerivedWordsItem extends ListItem {
    /**
     * Four lists, by part of speech. The list is kept as given, not copied, so the caller's later
     * changes show here.
     */
    private final List<List<String>> derivedWords;

    public DerivedWordsItem(List<List<String>> derivedWords) {
        super(19);
        this.derivedWords = derivedWords;
    }

    public List<List<String>> getDerivedWords() {
        return derivedWords;
    }
}
