package com.solrivo.android.main.utility;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.view.c_2;

import com.bddroid.android.verbgujarati.R;

import settings.SettingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Builds the settings lookup map; the map is static, so every new instance replaces the map all
 * instances share.
 */
public final class SettingsRegistry {
    public static HashMap<String, SettingItem> settingsMap;
    ArrayList cachedKeys;

    public SettingsRegistry(Context context) {
        settingsMap = new HashMap<>();
        // Word Suggestion
        c_2.b(21, 0, settingsMap, "Suggestion type");
        c_2.b(22, 0, settingsMap, "Word limit");
        // TextToSpeech
        c_2.b(23, 0, settingsMap, "Speech pronunciation");
        // Several entries share a number; c_2.b keys the map by title, so none overwrites another.
        c_2.b(0, 0, settingsMap, "Speak meaning automatically after english");
        c_2.b(0, 0, settingsMap, "Speak meaning automatically");
        // Search result
        c_2.b(6, 0, settingsMap, "Include meaning from other apps");
        c_2.b(18, 0, settingsMap, "History list while searching");
        c_2.b(19, 0, settingsMap, "Voice search top order only");
        // Others
        c_2.b(20, 0, settingsMap, "Show TTS warning toast");
        // UI
        c_2.b(1, 1, settingsMap, context.getString(R.string.keyboard_details));
        c_2.b(2, 1, settingsMap, "Show search order at right side");
        c_2.b(3, 1, settingsMap, "Remove animation delay");
        c_2.b(4, 1, settingsMap, "Show Exit warning dialog");
        c_2.b(5, 0, settingsMap, context.getString(R.string.keyboard_checkbox));
        // Application UI
        c_2.b(7, 1, settingsMap, "Fixed search layout");
        c_2.b(8, 1, settingsMap, "Iconic tab");
        c_2.b(9, 1, settingsMap, "Search action on bottom floating icon");
        c_2.b(10, 1, settingsMap, "Always keep screen on");
        // Home screen
        c_2.b(12, 1, settingsMap, "Show copied text");
        c_2.b(13, 1, settingsMap, "Show word of the day");
        c_2.b(14, 1, settingsMap, "Show quote of the day");
        c_2.b(15, 1, settingsMap, "Show mcq of the day");
        c_2.b(16, 1, settingsMap, "Show history of the day");
        c_2.b(11, 1, settingsMap, "Initial home screen");
        c_2.b(17, 1, settingsMap, "Application screen rotation");
        // Word Details
        c_2.b(24, 1, settingsMap, "Parts of speech");
        c_2.b(25, 1, settingsMap, "Details example");
        c_2.b(26, 1, settingsMap, "Synonyms");
        c_2.b(27, 1, settingsMap, "Antonym");

        // Notification
        c_2.b(33, 2, settingsMap, "Keep running by notification");
        c_2.b(34, 2, settingsMap, "Show floating icon");
        byte[] bytes = Util.BYTE_DATA;
        // Instant scanning is offered only below API 29.
        if (Build.VERSION.SDK_INT < 29)
            c_2.b(54, 2, settingsMap, "Enable Instant Scanning");
        c_2.b(35, 2, settingsMap, "Instant windows");
        c_2.b(36, 2, settingsMap, "Word of the day");
        c_2.b(37, 2, settingsMap, "Show disable notification indicator");
        c_2.b(38, 2, settingsMap, "Show application on notification");
        c_2.b(38, 2, settingsMap, "Quick launch notification");
        c_2.b(39, 2, settingsMap, "Allow auto backup");
        c_2.b(39, 2, settingsMap, "Auto backup on SD Card");
        c_2.b(39, 2, settingsMap, "Auto backup on Google drive");
        c_2.b(39, 2, settingsMap, "Auto backup on dropbox");

        // Wallpaper
        c_2.b(40, 3, settingsMap, "Live wallpaper");
        c_2.b(40, 3, settingsMap, "Set live wallpaper");
        c_2.b(41, 3, settingsMap, "Wallpaper word from history");
        c_2.b(41, 3, settingsMap, "Wallpaper word from favorite");
        c_2.b(41, 3, settingsMap, "Wallpaper word from Log");
        c_2.b(41, 3, settingsMap, "Wallpaper time frame");
        c_2.b(41, 3, settingsMap, "Wallpaper sort order");
        c_2.b(44, 3, settingsMap, "Wallpaper english meaning");
        c_2.b(45, 3, settingsMap, "Wallpaper synonym");
        c_2.b(46, 3, settingsMap, "Wallpaper antonym");
        c_2.b(47, 3, settingsMap, "Wallpaper background");
        c_2.b(48, 3, settingsMap, "Wallpaper text size");
        c_2.b(49, 3, settingsMap, "Wallpaper change on periodic");
        c_2.b(50, 3, settingsMap, "Wallpaper change on visible");
        c_2.b(51, 3, settingsMap, "Wallpaper change on swipe");

        // Tab Order
        c_2.b(52, 4, settingsMap, "Tab Order");
        // Application Style
        c_2.b(53, 5, settingsMap, "Theme");
    }

    /**
     * Sets the shared static map to null; getKeys on any instance then throws unless a new
     * SettingsRegistry is built first.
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
     * Keys are cached on the first call and keep the map's unspecified HashMap order; later map
     * changes are not reflected.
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
