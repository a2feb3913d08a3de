package listener;

/**
 * Receives the index chosen in a single-choice dialog.
 */
public interface ChoiceListener {
    /**
     * Called with the index of the chosen item in the dialog's list of choices.
     */
    void onChoiceSelected(int index);
}
