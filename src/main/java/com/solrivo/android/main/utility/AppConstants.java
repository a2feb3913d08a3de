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
    static String databasePath;

    // Text size factors, indexed by the font size setting "b50" (6 = normal).
    public static final float[] fontScales = {0.70f, 0.75f, 0.80f, 0.85f, 0.90f, 0.95f, 1.00f, 1.10f, 1.20f, 1.30f, 1.40f};
    public static final float[] secondaryFontScales = {0.85f, 0.875f, 0.90f, 0.925f, 0.95f, 0.975f, 1.00f, 1.05f, 1.10f, 1.15f, 1.20f};
    public static final float[] gameFontScales = {0.80f, 0.85f, 0.90f, 0.925f, 0.95f, 0.975f, 1.00f, 1.05f, 1.10f, 1.15f, 1.20f};

    public static String getDatabasePath() {
        return databasePath;
    }

    // Settings screen (DialogHelper)
    public static File getAppDirectory(Context context) {
        return context.getFilesDir();
    }

    // GRE words
    public static final int DEFAULT_ACCENT_COLOR = 0xFFFF4081;
    // Backups screen: the folder its backups are found in.
    public static java.io.File getBackupFolder(android.content.Context context) {
        return new java.io.File(context.getExternalFilesDir(null), "backup");
    }
}
