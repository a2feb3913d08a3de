package model;

/**
 * A collapsible section header (types 0-3); its children are the next childCount rows of the
 * word list.
 */
public final class SectionHeaderItem extends TextItem {
    private final int childCount;
    /**
     * Starts expanded. childCount is final, so a header covers the same number of rows for its
     * whole life.
     */
    private boolean expanded = true;

    public SectionHeaderItem(int type, String title, int childCount) {
        super(type, title);
        this.childCount = childCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
    }

    public int getChildCount() {
        return childCount;
    }
}
