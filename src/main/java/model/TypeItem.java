package model;

/**
 * A choice with a checked state: a suggestion type, or an option of a question.
 */
public final class TypeItem {
    private final String name;
    private boolean checked;

    public TypeItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * getText and getName return the same name.
     */
    public String getText() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
