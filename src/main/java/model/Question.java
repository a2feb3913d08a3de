package model;

import java.util.List;

/**
 * A multiple-choice question: its options and the indexes of the right ones, ascending.
 */
public final class Question {
    private final String text;
    private final List<TypeItem> options;
    private final int[] answers;

    public Question(String text, List<TypeItem> options, int[] answers) {
        this.text = text;
        this.options = options;
        this.answers = answers;
    }

    public String getText() {
        return text;
    }

    public List<TypeItem> getOptions() {
        return options;
    }

    public int[] getAnswers() {
        return answers;
    }
}
