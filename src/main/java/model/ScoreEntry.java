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
}
