/*
 * Two UI helpers: one names the drawer header image file for the current header version, the other
 * shows a single-choice dialog built with ChoiceDialogBuilder and themed for light or dark mode.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bddroid.android.verbgujarati.R;
import com.rey.material.app.DialogFragment;

import listener.ChoiceListener;

import java.io.File;

public final class DialogHelper {
    /**
     * Get drawer header file.
     */
    public static File getDrawerHeaderFile(Context context) {
        // The version goes into the file name: version 3 gives drawer_header3.png in the app
        // directory. Any failure getting that directory returns null, so callers must check for
        // null.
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
     * Title and buttons are fixed text for the backup schedule choice; index is the preselected
     * entry. The activity must be a FragmentActivity, otherwise the cast throws, the exception is
     * caught and no dialog appears.
     */
    public static void showSimpleDialog(Activity activity, CharSequence[] entries, int index, ChoiceListener callback) {
        // Initialize Theme for dialog
        int theme = Util.isLightTheme(activity) ? R.style.SimpleDialogLight : R.style.SimpleDialog;
        ChoiceDialogBuilder builder = new ChoiceDialogBuilder(theme, callback);
        builder.items(entries, index);
        // Set customize text displayed to user
        builder.title("Auto back up schedule");
        builder.positiveAction("OK");
        builder.negativeAction("CANCEL");
        DialogFragment dialogFragment = DialogFragment.newInstance(builder);
        // Show dialog
        try {
            dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
