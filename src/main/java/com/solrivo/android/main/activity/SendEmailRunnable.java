/*
 * Opens an email to the developer address with the exporter's subject; the edited-words list in
 * the body is read from the database on the thread that runs this.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Util;

final class SendEmailRunnable implements Runnable {
    final ExportWordsTask exporter;


    @Override
    public final void run() {
        // With word go, field meaning and value x, the body reads "Following word go with the
        // application", then "meaning:x", then the list header and a blank line, followed by the
        // edited words.
        Util.sendEmail(exporter.dictionary, AppConstants.developerEmail,
                exporter.subject,
                "Following word " + exporter.word + " with the application\n"
                        + exporter.field
                        + ":"
                        + exporter.value
                        + "\nList of all edited words\n\n"
                        + Util.getEditedWordsList(exporter.dictionary.database));
    }

    SendEmailRunnable(ExportWordsTask exporter) {
        this.exporter = exporter;
    }
}
