/*
 * Builds a lookup from each setting's title to a SettingItem holding two numbers, grouped in the
 * constructor by section. The map is a static field, so constructing a registry replaces the map
 * every caller sees, and clearCache sets it to null. getKeys turns the titles into a list on its
 * first call and returns that same list until clearCache.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.os.Build;

import com.bddroid.android.verbgujarati.R;

import settings.SettingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class SettingsRegistry {
    /**
     * Shared by all registries; null after clearCache until another registry is constructed.
     */
    public static HashMap<String, SettingItem> settingsMap;
    /**
     * Titles cached by getKeys, in HashMap iteration order rather than the order they were put.
     */
    ArrayList cachedKeys;

    public SettingsRegistry(Context context) {
        settingsMap = new HashMap<>();
        // Word Suggestion
        settingsMap.put("Suggestion type", new SettingItem(21, 0));
        // The second number follows the section blocks: 0 for the suggestion, speech, search and
        // others groups and for the keyboard checkbox, 1 for UI, application UI, home screen and
        // word details, 2 for notification, 3 for wallpaper, 4 for tab order and 5 for style.
        settingsMap.put("Word limit", new SettingItem(22, 0));
        // TextToSpeech
        settingsMap.put("Speech pronunciation", new SettingItem(23, 0));
        // Several entries share a number; the map is keyed by title, so none overwrites another.
        settingsMap.put("Speak meaning automatically after english", new SettingItem(0, 0));
        settingsMap.put("Speak meaning automatically", new SettingItem(0, 0));
        // Search result
        settingsMap.put("Include meaning from other apps", new SettingItem(6, 0));
        settingsMap.put("History list while searching", new SettingItem(18, 0));
        settingsMap.put("Voice search top order only", new SettingItem(19, 0));
        // Others
        settingsMap.put("Show TTS warning toast", new SettingItem(20, 0));
        // UI
        settingsMap.put(context.getString(R.string.keyboard_details), new SettingItem(1, 1));
        // Two titles in this block come from string resources, so those keys follow the app's
        // language; a translation equal to another title would replace that entry.
        settingsMap.put("Show search order at right side", new SettingItem(2, 1));
        settingsMap.put("Remove animation delay", new SettingItem(3, 1));
        settingsMap.put("Show Exit warning dialog", new SettingItem(4, 1));
        settingsMap.put(context.getString(R.string.keyboard_checkbox), new SettingItem(5, 0));
        // Application UI
        settingsMap.put("Fixed search layout", new SettingItem(7, 1));
        settingsMap.put("Iconic tab", new SettingItem(8, 1));
        settingsMap.put("Search action on bottom floating icon", new SettingItem(9, 1));
        settingsMap.put("Always keep screen on", new SettingItem(10, 1));
        // Home screen
        settingsMap.put("Show copied text", new SettingItem(12, 1));
        settingsMap.put("Show word of the day", new SettingItem(13, 1));
        settingsMap.put("Show quote of the day", new SettingItem(14, 1));
        settingsMap.put("Show mcq of the day", new SettingItem(15, 1));
        settingsMap.put("Show history of the day", new SettingItem(16, 1));
        settingsMap.put("Initial home screen", new SettingItem(11, 1));
        settingsMap.put("Application screen rotation", new SettingItem(17, 1));
        // Word Details
        settingsMap.put("Parts of speech", new SettingItem(24, 1));
        settingsMap.put("Details example", new SettingItem(25, 1));
        settingsMap.put("Synonyms", new SettingItem(26, 1));
        settingsMap.put("Antonym", new SettingItem(27, 1));

        // Notification
        settingsMap.put("Keep running by notification", new SettingItem(33, 2));
        settingsMap.put("Show floating icon", new SettingItem(34, 2));
        byte[] bytes = Util.BYTE_DATA;
        // Instant scanning is listed only below API level 29, so on newer devices getKeys never
        // returns it.
        if (Build.VERSION.SDK_INT < 29)
            settingsMap.put("Enable Instant Scanning", new SettingItem(54, 2));
        settingsMap.put("Instant windows", new SettingItem(35, 2));
        settingsMap.put("Word of the day", new SettingItem(36, 2));
        settingsMap.put("Show disable notification indicator", new SettingItem(37, 2));
        settingsMap.put("Show application on notification", new SettingItem(38, 2));
        settingsMap.put("Quick launch notification", new SettingItem(38, 2));
        settingsMap.put("Allow auto backup", new SettingItem(39, 2));
        settingsMap.put("Auto backup on SD Card", new SettingItem(39, 2));
        settingsMap.put("Auto backup on Google drive", new SettingItem(39, 2));
        settingsMap.put("Auto backup on dropbox", new SettingItem(39, 2));

        // Wallpaper
        settingsMap.put("Live wallpaper", new SettingItem(40, 3));
        settingsMap.put("Set live wallpaper", new SettingItem(40, 3));
        settingsMap.put("Wallpaper word from history", new SettingItem(41, 3));
        settingsMap.put("Wallpaper word from favorite", new SettingItem(41, 3));
        settingsMap.put("Wallpaper word from Log", new SettingItem(41, 3));
        settingsMap.put("Wallpaper time frame", new SettingItem(41, 3));
        settingsMap.put("Wallpaper sort order", new SettingItem(41, 3));
        settingsMap.put("Wallpaper english meaning", new SettingItem(44, 3));
        settingsMap.put("Wallpaper synonym", new SettingItem(45, 3));
        settingsMap.put("Wallpaper antonym", new SettingItem(46, 3));
        settingsMap.put("Wallpaper background", new SettingItem(47, 3));
        settingsMap.put("Wallpaper text size", new SettingItem(48, 3));
        settingsMap.put("Wallpaper change on periodic", new SettingItem(49, 3));
        settingsMap.put("Wallpaper change on visible", new SettingItem(50, 3));
        settingsMap.put("Wallpaper change on swipe", new SettingItem(51, 3));

        // Tab Order
        settingsMap.put("Tab Order", new SettingItem(52, 4));
        // Application Style
        settingsMap.put("Theme", new SettingItem(53, 5));
    }

    /**
     * After this, a registry must be constructed again to refill the map before getKeys is called.
     */
    public void clearCache() {
        if (settingsMap != null) {
            settingsMap.clear();
            settingsMap = null;
        }
        if (cachedKeys != null) {
            cachedKeys.clear();
            cachedKeys = null;
        }
    }

    /**
     * The first call copies the key set at that moment; titles put into the map later do not
     * appear until clearCache drops the cached list.
     */
    public List<String> getKeys() {
        if (cachedKeys != null) {
            return cachedKeys;
        }
        Set<String> set = settingsMap.keySet();
        ArrayList list = new ArrayList(set);
        cachedKeys = list;
        return list;
    }
}
