package model;

/**
 * A drawer entry: its title, icon and the name of the host's method that handles a tap.
 */
public final class DrawerItem {
    private final String title;
    private final int iconRes;
    /**
     * The method's name as a string: renaming that method on the host means changing this value
     * too.
     */
    private final String action;

    public DrawerItem(String title, int iconRes, String action) {
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getAction() {
        return action;
    }
}
