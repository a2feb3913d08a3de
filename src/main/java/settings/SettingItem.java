package settings;

/**
 * Where a setting is shown: its settings layout (section) and its tab.
 */
public final class SettingItem {
    private final int layoutId;
    /**
     * Both values are fixed at creation. Equality is by identity, because equals is not
     * overridden.
     */
    private final int tab;

    public SettingItem(int layoutId, int tab) {
        this.layoutId = layoutId;
        this.tab = tab;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTab() {
        return tab;
    }
}
