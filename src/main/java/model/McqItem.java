package model;

/**
 * The MCQ of the day card (type 1004).
 */
public final class McqItem extends ListItem {
    private QuestionItem question;
    private boolean attempted;

    public McqItem() {
        super(1004);
    }

    public QuestionItem getQuestion() {
        return question;
    }

    /**
     * A new question, not yet tried.
     */
    public void setQuestion(QuestionItem question) {
        // A new question always clears attempted. Only here does attempted go back to false.
        this.question = question;
        attempted = false;
    }

    public boolean isAttempted() {
        return attempted;
    }

    public void markAttempted() {
        attempted = true;
    }
}
