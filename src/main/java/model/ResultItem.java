package model;

/**
 * A row of a reorderable list: its id (its place in the default order), name and icon.
 */
public final class ResultItem {
    /**
     * Stays the item's place in the default order however the list is reordered, so it can store
     * or restore an order.
     */
    private final int id;
    private final String name;
    private final int iconRes;

    public ResultItem(int id, String name, int iconRes) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
