package model;

/**
 * A word category of the category list: its name and how many words it holds.
 */
public final class CategoryItem {
    private final String name;
    /**
     * Starts at 0 and is filled in after the category is created.
     */
    private int count;

    public CategoryItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
