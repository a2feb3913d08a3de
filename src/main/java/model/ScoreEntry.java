package model;

/**
 * A word search record: its row id, name and score.
 */
public final class ScoreEntry {
    private final long id;
    private final String name;
    private final int score;

    public ScoreEntry(long id, String name, int score) {
        this.id = id;
        this.name = name;
        this.score = score;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    // Sessions (bsession): the name is the session's title; date and history count as shown
    private String date;
    /**
     * The count as text to show. It is null until setCount, and date is null for score rows.
     */
    private String count;

    /**
     * Session rows keep the title as name. Their score is always 0 and means nothing.
     */
    public ScoreEntry(long id, String title, String date) {
        this(id, title, 0);
        this.date = date;
    }

    public String getTitle() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
