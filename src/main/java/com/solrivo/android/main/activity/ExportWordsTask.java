/*
 * Copies the word database file to the export directory as user_word.usr, then hands the stored
 * subject, word, field and value to SendEmailRunnable on the UI thread.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Util;

import java.io.File;

final class ExportWordsTask implements Runnable {
    final DictionaryActivity dictionary;
    final String subject;
    final String word;
    final String field;
    final String value;

    @Override
    public final void run() {
        String path = AppConstants.getExportDir(dictionary) + File.separator + "user_word.usr";
        try {
            File dbFile = new File(AppConstants.getDatabasePath());
            File destFile = new File(path);
            Util.copyFile(dbFile, destFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when the copy failed, since errors above are only logged.
        dictionary.runOnUiThread(new SendEmailRunnable(this));
    }
    ExportWordsTask(DictionaryActivity dictionary, String subject, String word, String field, String value) {
        this.dictionary = dictionary;
        this.subject = subject;
        this.word = word;
        this.field = field;
        this.value = value;
    }
}
