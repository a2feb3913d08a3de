package model;

/**
 * A row of the word list; its type is the row's view type.
 */
public class ListItem {
    /**
     * Package-visible so that TextItem.setTypeAndText can change a row's type in place.
     */
    int type;

    public ListItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
