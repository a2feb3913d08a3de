/*
 * Holds display and behaviour settings as one process-wide object, read from Prefs when it is
 * first built and again on reload. loadPreferences fills the boolean flags and delay values, then
 * the search flags through loadFlags, then derives each scaled text size from a dimension resource
 * times a factor chosen by the stored font-scale index. Callers read the public fields directly,
 * so a change saved to Prefs is seen only after reload runs, or after loadFlags for the search
 * flags.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

import com.bddroid.android.verbgujarati.R;

public final class AppSettings {
    /**
     * The single shared object, created lazily by getInstance and never replaced; reload updates
     * its fields in place.
     */
    private static AppSettings instance;

    // Preferences flags
    public boolean showMeaning, showSynonym, showAntonym, showExample, showTts, enableScanning, enableCopy,
        enableSearchBar, showIconicTab, showKeyboard, animateDelayFlag;
    /**
     * Delays and counts stored as ints; loadPreferences or loadFlags turns a stored 0 into 1000
     * and keeps any other value.
     */
    public int animationDelay, rotationDelay, tickDelay, pauseDelay, searchLimit, maxWordCount, notificationDelay,
        wallpaperDelay, floatingDelay, scanDelay, searchDelay;
    public boolean showWotdFlag, showQuoteFlag;
    /**
     * Text sizes in pixels: a dimension resource value multiplied by one of three font-scale
     * factors.
     */
    public float circleTextSize, homeScreenTitleSize, homeScreenWordSize, homeScreenMeaningSize,
        homeScreenInstantScanningSize, emptyViewSize, copyScanSize, homeScreenSettingTextSize,
        listWordSize, listMeaningSize, listDateSize;
    public float searchItemHeaderSize, searchItemMeaningSize, searchItemUccharonSize, searchItemLevelSize,
        searchItemExampleEnglishSize, searchItemExampleMeaningSize, searchItemMoreOrLessSize;
    public float drawerTextNewSize, shareItemTextSize, settingScreenItemTitleSize, settingScreenItemSubTitleSize,
        settingScreenItemDescriptionSize, gameEndStateSize, upperTextSize, bottomTextSize;

    private AppSettings() {
        // Empty
    }

    /**
     * The first caller's context builds the object; later calls ignore their context and return
     * the same object, so later changes to settings arrive only through reload. The second null
     * check inside the lock stops two threads that both saw null from each building an object.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(context);
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * Rereads every preference and recomputes every size into the existing object, so references
     * callers already hold stay current.
     */
    public void reload(Context context) {
        loadPreferences(context);
    }

    private AppSettings(Context context) {
        loadPreferences(context);
    }

    /**
     * Order is flags, then delays, then search flags through loadFlags, then sizes; each Prefs
     * default applies when its key was never stored.
     */
    private void loadPreferences(Context context) {
        showTts = Prefs.getBoolean(context, "b60", true);
        showIconicTab = Prefs.getBoolean(context, "b61", false);
        showMeaning = Prefs.getBoolean(context, "K22", true);
        showSynonym = Prefs.getBoolean(context, "K15", true);
        byte[] bytes = Util.BYTE_DATA;
        showAntonym = Prefs.getBoolean(context, "K16", false);
        showExample = Prefs.getBoolean(context, "K17", false);
        showWotdFlag = Prefs.getBoolean(context, "b59", true);
        showQuoteFlag = Prefs.getBoolean(context, "b58", true);
        showMcqFlag = Prefs.getBoolean(context, "b57", true);
        showHistoryFlag = Prefs.getBoolean(context, "b56", true);
        resultOrder = Prefs.getString(context, "result_order", "");
        animateDelayFlag = Prefs.getBoolean(context, "a32", true);

        rotationDelay = Prefs.getInt(context, "K18", 5);
        animationDelay = Prefs.getInt(context, "K19", 5);
        tickDelay = Prefs.getInt(context, "K21", 5);
        pauseDelay = Prefs.getInt(context, "K20", 5);
        notificationDelay = Prefs.getInt(context, "a27", 5);
        wallpaperDelay = Prefs.getInt(context, "a28", 5);
        floatingDelay = Prefs.getInt(context, "a29", 5);
        scanDelay = Prefs.getInt(context, "a30", 5);
        searchDelay = Prefs.getInt(context, "a31", 5);
        // A stored 0 becomes 1000; the default 5 and any other value pass through unchanged, so a
        // saved 0 reads back as 1000.
        if (rotationDelay == 0) rotationDelay = 1000;
        if (animationDelay == 0) animationDelay = 1000;
        if (tickDelay == 0) tickDelay = 1000;
        if (pauseDelay == 0) pauseDelay = 1000;
        if (wallpaperDelay == 0) wallpaperDelay = 1000;
        if (notificationDelay == 0) notificationDelay = 1000;
        if (floatingDelay == 0) floatingDelay = 1000;
        if (scanDelay == 0) scanDelay = 1000;
        if (searchDelay == 0) searchDelay = 1000;

        loadFlags(context);

        // Fontable
        float factor = AppConstants.fontScales[Prefs.getInt(context, "b50", 6)];
        // With the line above and below, the same stored index (default 6) picks the primary,
        // secondary and game factors from three parallel arrays; an index past the end of any
        // array throws ArrayIndexOutOfBoundsException and the load stops there.
        float factor1 = AppConstants.secondaryFontScales[Prefs.getInt(context, "b50", 6)];
        float factor2 = AppConstants.gameFontScales[Prefs.getInt(context, "b50", 6)];
        // Drawer Item
        circleTextSize = context.getResources().getDimension(R.dimen.circle_text_size) * factor;
        // Home Screen Objects
        homeScreenTitleSize = context.getResources().getDimension(R.dimen.home_screen_title) * factor;
        // Word, meaning and instant-scanning text on the home screen follow the primary factor.
        homeScreenWordSize = context.getResources().getDimension(R.dimen.home_screen_word) * factor;
        homeScreenMeaningSize = context.getResources().getDimension(R.dimen.home_screen_meaning) * factor;
        homeScreenInstantScanningSize = context.getResources().getDimension(R.dimen.home_screen_instant_scanning) * factor;
        // Empty-view and copy-scan text use the secondary factor, unlike the home screen texts
        // around them.
        emptyViewSize = context.getResources().getDimension(R.dimen.empty_view_size) * factor1;
        copyScanSize = context.getResources().getDimension(R.dimen.copy_scan_size) * factor1;
        homeScreenSettingTextSize = context.getResources().getDimension(R.dimen.home_screen_setting_text) * factor;
        // Read without any factor, so this size does not follow the font-scale setting.
        float homeScreenMcqOptionTextSize = context.getResources().getDimension(R.dimen.home_screen_mcq_option_text_size); // Not changing
        // List
        listWordSize = context.getResources().getDimension(R.dimen.list_word) * factor;
        listMeaningSize = context.getResources().getDimension(R.dimen.list_meaning) * factor;
        listDateSize = context.getResources().getDimension(R.dimen.list_date) * factor1;
        // Search Item
        searchItemHeaderSize = context.getResources().getDimension(R.dimen.search_item_header) * factor;
        float searchItemTenseSize = context.getResources().getDimension(R.dimen.search_item_tense); // Not changing
        float searchItemBengaliSize = context.getResources().getDimension(R.dimen.search_item_tense1); // Not changing
        searchItemMeaningSize = context.getResources().getDimension(R.dimen.search_item_meaning) * factor;
        searchItemUccharonSize = context.getResources().getDimension(R.dimen.search_item_uccharon) * factor;
        searchItemLevelSize = context.getResources().getDimension(R.dimen.search_item_level) * factor;
        float searchItemNumbering = context.getResources().getDimension(R.dimen.search_item_numbering); // Not changing
        searchItemExampleEnglishSize = context.getResources().getDimension(R.dimen.search_item_example_english) * factor;
        searchItemExampleMeaningSize = context.getResources().getDimension(R.dimen.search_item_example_meaning) * factor;
        searchItemMoreOrLessSize = context.getResources().getDimension(R.dimen.search_item_more_or_less) * factor;
        // Share Drawer
        drawerTextNewSize = context.getResources().getDimension(R.dimen.drawer_text_new_size) * factor1;
        // Share
        shareItemTextSize = context.getResources().getDimension(R.dimen.share_item_text) * factor1;
        // Setting-row title, subtitle and description all share the secondary factor.
        settingScreenItemTitleSize = context.getResources().getDimension(R.dimen.setting_screen_item_title) * factor1;
        settingScreenItemSubTitleSize = context.getResources().getDimension(R.dimen.setting_screen_item_sub_title) * factor1;
        settingScreenItemDescriptionSize = context.getResources().getDimension(R.dimen.setting_screen_item_description) * factor1;
        // Game
        gameEndStateSize = context.getResources().getDimension(R.dimen.game_end_state) * factor;
        // Upper and bottom text follow the game factor, while gameEndStateSize above uses the
        // primary one.
        upperTextSize = context.getResources().getDimension(R.dimen.upper_text) * factor2;
        bottomTextSize = context.getResources().getDimension(R.dimen.bottom_text) * factor2;
        // Shares the secondary factor with the setting rows so the tab order list matches them.
        tabTextSize = context.getResources().getDimension(R.dimen.tab_text_size) * factor1;
    }

    /**
     * Public so the search flags can be refreshed alone, without recomputing sizes; with nothing
     * stored, searchLimit and maxWordCount are both 8.
     */
    public void loadFlags(Context context) {
        enableSearchBar = Prefs.getBoolean(context, "k55", false);
        showKeyboard = Prefs.getBoolean(context, "k56", false);
        enableScanning = Prefs.getBoolean(context, "k54", true);
        enableCopy = Prefs.getBoolean(context, "k53", true);
        searchLimit = Prefs.getInt(context, "k32", 8);
        maxWordCount = Prefs.getInt(context, "k33", 8);
        // Here too 0 means 1000: a stored searchLimit of 0 reads back as 1000.
        if (searchLimit == 0) searchLimit = 1000;
        if (maxWordCount == 0) maxWordCount = 1000;
    }

    // Tab order list (TabOrderAdapter), sized like the other setting rows
    public float tabTextSize;

    // Rows of each type of the word page shown before its "Show More..." row
    public int visibleCountType10 = 5, visibleCountType11 = 5, visibleCountType12 = 5, visibleCountType13 = 5,
        visibleCountType14 = 5, visibleCountType15 = 5, visibleCountType16 = 5, visibleCountType17 = 5,
        visibleCountType18 = 5, visibleCountType20 = 5, visibleCountType21 = 5;

    // Home cards: the settings "Show mcq of the day" and "Show history of the day"
    public boolean showMcqFlag, showHistoryFlag;
    // The word page's detail sections in the settings' order: their types, comma separated
    public String resultOrder;
}
