/*
 * Holds the four fixed values that describe one app entry, set once in the constructor and only
 * read afterwards.
 */
package model;

/**
 * Another app of ours: its icon (0 for none), description, name and package.
 */
public final class OurAppItem {
    private final int iconResId;
    private final String description;
    private final String name;
    private final String packageName;

    /**
     * No argument is checked, so null strings pass through to whoever reads them.
     */
    public OurAppItem(int iconResId, String description, String name, String packageName) {
        this.iconResId = iconResId;
        this.description = description;
        this.name = name;
        this.packageName = packageName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
