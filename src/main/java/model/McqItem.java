package model;

/**
 * The MCQ of the day card (type 1004).
 */
public final class McqItem extends ListItem {
    private Question question;
    private boolean attempted;

    public McqItem() {
        super(1004);
    }

    public Question getQuestion() {
        return question;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public void markAttempted() {
        attempted = true;
    }
}
