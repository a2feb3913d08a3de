/*
 * Holds process-wide static values: configuration fields written at start-up, the database path,
 * font scale tables indexed by the font size setting, language tables, and the folders used for
 * app files, backups and exports. The language name and code arrays are paired by index, and Util
 * maps the target language code back to its name through that shared index. Everything is static;
 * nothing is instantiated.
 */
package com.solrivo.android.main.utility;

import android.content.Context;

import java.io.File;

/**
 * Process-wide values; DefaultsInitializer.applyDefaults sets them at start-up.
 */
public final class AppConstants {
    public static String developerName, developerEmail;
    public static int appMode, startupState;
    public static boolean featureEnabled, tempFeatureEnabled, importDbFromAsset, syncEnabled;
    public static String sourceLanguageCode, targetLanguageCode, languagePairTitle;
    /**
     * Package-private so only this package writes it; other code reads it through getDatabasePath.
     */
    static String databasePath;

    // Text size factors, indexed by the font size setting "b50" (6 = normal).
    public static final float[] fontScales = {0.70f, 0.75f, 0.80f, 0.85f, 0.90f, 0.95f, 1.00f, 1.10f, 1.20f, 1.30f, 1.40f};
    /**
     * Same index as fontScales, with a narrower range: setting 8 gives 1.20 here in fontScales and
     * 1.10 in this table and gameFontScales.
     */
    public static final float[] secondaryFontScales = {0.85f, 0.875f, 0.90f, 0.925f, 0.95f, 0.975f, 1.00f, 1.05f, 1.10f, 1.15f, 1.20f};
    public static final float[] gameFontScales = {0.80f, 0.85f, 0.90f, 0.925f, 0.95f, 0.975f, 1.00f, 1.05f, 1.10f, 1.15f, 1.20f};

    /**
     * Null until something in this package assigns databasePath.
     */
    public static String getDatabasePath() {
        return databasePath;
    }

    // Settings screen (DialogHelper)
    public static File getAppDirectory(Context context) {
        // The app's internal files directory.
        return context.getFilesDir();
    }

    // GRE words
    public static final int DEFAULT_ACCENT_COLOR = 0xFFFF4081;

    // Backups screen: the folder its backups are found in.
    public static java.io.File getBackupFolder(android.content.Context context) {
        // A "backup" folder under the app's external files directory; Util.backupIfDue looks here
        // for the newest backup and writes auto backups into it.
        return new java.io.File(context.getExternalFilesDir(null), "backup");
    }

    // Speech languages by English name, each with its locale code; the first is the default
    public static final String[] languageNames = {
        "English", "Afrikaans", "Albanian", "Amharic", "Arabic", "Armenian", "Azerbaijani", "Basque",
        "Belarusian", "Bengali", "Bosnian", "Bulgarian", "Catalan", "Cebuano", "Chichewa", "Chinese",
        "Corsican", "Croatian", "Czech", "Danish", "Dutch", "Esperanto", "Estonian", "Filipino", "Finnish",
        "French", "Frisian", "Galician", "Georgian", "German", "Greek", "Gujarati", "Haitian", "Hausa",
        "Hawaiian", "Hebrew", "Hindi", "Hmong", "Hungarian", "Icelandic", "Igbo", "Indonesian", "Irish",
        "Italian", "Japanese", "Javanese", "Kannada", "Kazakh", "Khmer", "Kinyarwanda", "Korean", "Kurdish",
        "Kyrgyz", "Lao", "Latin", "Latvian", "Lithuanian", "Luxembourgish", "Macedonian", "Malagasy", "Malay",
        "Malayalam", "Maltese", "Maori", "Marathi", "Mongolian", "Burmese", "Nepali", "Norwegian", "Pashto",
        "Persian", "Polish", "Portuguese", "Punjabi", "Romanian", "Russian", "Samoan", "Gaelic", "Serbian",
        "Sesotho", "Shona", "Sindhi", "Sinhala", "Slovak", "Slovenian", "Somali", "Spanish", "Sundanese",
        "Swahili", "Swedish", "Tajik", "Tamil", "Telugu", "Thai", "Turkish", "Ukrainian", "Urdu", "Uzbek",
        "Vietnamese", "Welsh", "Xhosa", "Yiddish", "Yoruba", "Zulu"
    };
    /**
     * Paired by index with languageNames: index 0 is "English"/"en", index 31 is "Gujarati"/"gu".
     * Util.getCountryCode finds the target code here and lower-cases the name at the same index,
     * which must then match a countries entry.
     */
    public static final String[] localeCodes = {
        "en", "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca", "ceb", "ny", "zh", "co",
        "hr", "cs", "da", "nl", "eo", "et", "tl", "fi", "fr", "fy", "gl", "ka", "de", "el", "gu", "ht", "ha",
        "haw", "iw", "hi", "hmn", "hu", "is", "ig", "id", "ga", "it", "ja", "jw", "kn", "kk", "km", "rw", "ko",
        "ku", "ky", "lo", "la", "lv", "lt", "lb", "mk", "mg", "ms", "ml", "mt", "mi", "mr", "mn", "my", "ne",
        "no", "ps", "fa", "pl", "pt", "pa", "ro", "ru", "sm", "gd", "sr", "st", "sn", "sd", "si", "sk", "sl",
        "so", "es", "su", "sw", "sv", "tg", "ta", "te", "th", "tr", "uk", "ur", "uz", "vi", "cy", "xh", "yi",
        "yo", "zu"
    };

    // Suggestion types of the search box (pref "b12"): how the typed text picks words
    public static final String[] typeNames = {"Starts with", "Contains", "Ends with", "Word=meaning"};

    // Our apps: the dictionaries of other languages, by lower-case language name (as Util.getCountryCode)
    public static final String[] countries = {
        "afrikaans", "albanian", "amharic", "arabic", "armenian", "azerbaijani", "basque", "belarusian",
        "bengali", "bosnian", "bulgarian", "catalan", "chinese", "croatian", "czech", "danish", "dutch",
        "estonian", "filipino", "finnish", "french", "georgian", "german", "greek", "gujarati", "hebrew",
        "hindi", "hungarian", "icelandic", "indonesian", "irish", "italian", "japanese", "kannada", "kazakh",
        "khmer", "korean", "lao", "latvian", "lithuanian", "macedonian", "malay", "malayalam", "marathi",
        "nepali", "persian", "polish", "portuguese", "punjabi", "russian", "tamil", "telugu", "urdu"
    };

    // Word report: where the edited words are exported
    public static File getExportDir(Context context) {
        // The same external files directory that holds the backup folder.
        return context.getExternalFilesDir(null);
    }
}
