package androidx.appcompat.view;

import settings.SettingItem;

import java.util.HashMap;

/**
 * Outlined helpers named by the settings and word code.
 */
public final class c_2 {
    public static String a(String first, String second) {
        return first + second;
    }

    /**
     * Registers a setting title with its settings layout and tab.
     */
    public static void b(int layoutId, int tab, HashMap<String, SettingItem> map, String title) {
        map.put(title, new SettingItem(layoutId, tab));
    }
}
