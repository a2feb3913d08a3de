package model;

/**
 * A looked-up word (row type 4): the word as text, its Gujarati meaning as detail.
 */
public class WordItem extends TextItem {
    private final String word;
    private boolean favorite;
    private String pronunciation;
    private String otherMeaning;
    private String extraData;

    /**
     * Row type 4. Text and word both start as the word, but setText changes only the text, so
     * getWord always returns the word that was looked up.
     */
    public WordItem(String word, String meaning) {
        super(4, word, meaning);
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getOtherMeaning() {
        return otherMeaning;
    }

    /**
     * Returns what setExtraData stored, or null if it was never set.
     */
    public String getExtraInfo() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * A home card drawn like a word: word (1001) or quote (1003) of the day.
     */
    public WordItem(int type, String word, String meaning) {
        // The type picks the home card that draws it; word stays as given.
        super(type, word, meaning);
        this.word = word;
    }
}
