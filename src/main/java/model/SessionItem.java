package model;

/**
 * A word of a saved list (history, favourites, words of the day).
 */
public class SessionItem extends WordEntry {
    public SessionItem(String word, String meaning) {
        super(word, meaning);
    }

    // When it was saved (ins_time)
    long time;

    public long getTime() {
        return time;
    }

    /**
     * time is 0 until this is called.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
