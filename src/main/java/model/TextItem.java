/*
 * Holds a row's two lines of text on top of the view type kept by ListItem, and all of them can be
 * changed after construction.
 */
package model;

/**
 * A row with a main line (text) and a second line (detail).
 */
public class TextItem extends ListItem {
    private String text;
    private String detail;

    public TextItem(int type, String text) {
        super(type);
        this.text = text;
    }

    public TextItem(int type, String text, String detail) {
        this(type, text);
        this.detail = detail;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Writes the inherited type field directly, so a row can switch view type in place while its
     * detail stays.
     */
    public void setTypeAndText(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
