package model;

import java.util.List;

/**
 * A multiple-choice question: its id (the asked word's row), text, options and the indexes of the
 * right ones. One option is chosen at a time.
 */
public final class QuestionItem {
    private final int id;
    private final String text;
    private final List<TypeItem> options;
    /**
     * Indexes into options, held as given and not copied.
     */
    private final int[] correctOptions;

    public QuestionItem(int id, String text, List<TypeItem> options, int[] correctOptions) {
        this.id = id;
        this.text = text;
        this.options = options;
        this.correctOptions = correctOptions;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<TypeItem> getOptions() {
        return options;
    }

    public int[] getCorrectOptions() {
        return correctOptions;
    }

    /**
     * Checks only the option at that index and unchecks the rest. An index out of range unchecks
     * every option.
     */
    public void setSelectedOption(int option) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setChecked(i == option);
        }
    }

    /**
     * True once any option is checked, right or not; correctness is judged against correctOptions.
     */
    public boolean isAnswered() {
        for (TypeItem option : options) {
            if (option.isChecked()) {
                return true;
            }
        }
        return false;
    }
}
