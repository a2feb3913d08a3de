package model;

/**
 * One option of a multiple-choice question: its text and whether it is chosen.
 */
public final class TypeItem {
    private final String text;
    private boolean checked;

    public TypeItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
