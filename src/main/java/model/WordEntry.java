package model;

/**
 * A word and its meaning.
 */
public class WordEntry {
    /**
     * Package-visible so subclasses can set them directly, as GreWord.setMeaning does.
     */
    String word;
    String meaning;

    public WordEntry(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    // History, favourites, text search: in the word book (wn_lwp_new)
    boolean marked;

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
