package model;

/**
 * A GRE word of a level list: its details come with the word, its meanings from the database.
 */
public final class GreWord extends WordEntry {
    private String engMeaning;
    private String details;

    public GreWord(String word) {
        // Starts with no meaning; setMeaning fills it in once it has been read from the database.
        super(word, null);
    }

    public String getEngMeaning() {
        return engMeaning;
    }

    public void setEngMeaning(String engMeaning) {
        this.engMeaning = engMeaning;
    }

    /**
     * Of the WordEntry types shown, only GreWord can change its meaning after construction.
     */
    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
