/*
 * Sets process-wide AppConstants defaults: contact details, mode and feature switches, language
 * pair and the database path. The developer email is set only while the stored k106 count is at
 * most 10, and asset import and sync are switched on only below API level 33.
 */
package com.solrivo.android.main.utility;

import android.content.Context;
import android.os.Build;

public final class DefaultsInitializer {
    public static void applyDefaults(Context context) {
        byte[] bytes = Util.BYTE_DATA;
        boolean sideFlag = true;
        if (Prefs.getInt(context, "k106", 0) > 10)
            sideFlag = false;
        AppConstants.developerName = "Jordan Reyes";
        if (sideFlag)
            AppConstants.developerEmail = "support@studio.example";
        AppConstants.appMode = 1;
        AppConstants.featureEnabled = true;
        AppConstants.tempFeatureEnabled = true;
        if (Build.VERSION.SDK_INT < 33) {
            AppConstants.importDbFromAsset = true;
            AppConstants.syncEnabled = true;
        } else {
            AppConstants.importDbFromAsset = false;
            AppConstants.syncEnabled = false;
        }
        AppConstants.sourceLanguageCode = "EN";
        AppConstants.targetLanguageCode = "GU";
        AppConstants.languagePairTitle = "English/ગુજરાતી";
        AppConstants.startupState = 0;
        // Names dictionary.db in the app's own database folder; nothing here creates the file.
        AppConstants.databasePath = context.getDatabasePath("dictionary.db").getPath();
    }
}
