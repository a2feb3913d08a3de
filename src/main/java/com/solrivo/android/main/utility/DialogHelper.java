package com.solrivo.android.main.utility;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

import com.bddroid.android.verbgujarati.R;
import com.rey.material.app.a_2;

import listener.ChoiceListener;

import java.io.File;

public final class DialogHelper {
    /**
     * Get drawer header file.
     */
    public static File getDrawerHeaderFile(Context context) {
        // Header file name includes the version, so a new version points to a new file.
        int version = Util.getHeaderVersion(context);
        try {
            File appRoot = AppConstants.getAppDirectory(context);
            return new File(appRoot, "drawer_header" + version + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a single-choice dialog with index preselected; the title is fixed to the backup
     * schedule text whatever the entries are.
     */
    public static void showSimpleDialog(Activity activity, CharSequence[] entries, int index, ChoiceListener callback) {
        // Initialize Theme for dialog
        int theme = Util.isLightTheme(activity) ? R.style.SimpleDialogLight : R.style.SimpleDialog;
        NewUtil$1 builder = new NewUtil$1(theme, callback);
        builder.n(entries, index);
        // Set customize text displayed to user
        builder.l("Auto back up schedule");
        builder.k("OK");
        builder.g("CANCEL");
        DialogFragment dialogFragment = a_2.a(builder);
        // Show dialog
        try {
            dialogFragment.show(activity.getFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
