package model;

/**
 * A word of a saved list (history, favourites, words of the day).
 */
public class SessionItem extends WordEntry {
    public SessionItem(String word, String meaning) {
        super(word, meaning);
    }
}
