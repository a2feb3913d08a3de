/*
 * Runnable that loads the score records on the calling thread, then builds the record list inside
 * the given layout on the UI thread. Each line is inflated from the record_line resource into the
 * container and found through the activity by view id. Once filled in, its views get id 0, so the
 * next lookup by the same ids reaches the line just inflated. With no records, a single line shows
 * the empty-list text instead.
 */
package com.solrivo.android.main.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Util;

import java.util.List;

import format.ScoreFormatter;
import model.ScoreEntry;

/**
 * Loads the records and lists them on the UI thread.
 *
 * <p>If there are no records, it displays an empty-list line; otherwise it
 * inflates one line per record and fills in its data.</p>
 */
final class RecordListRenderer implements Runnable {
    final WordSearchActivity activity;
    final LinearLayout layout;

    RecordListRenderer(WordSearchActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Loading happens before posting to the UI thread; records is final so the anonymous
        // runnable below can capture it.
        final List<ScoreEntry> records = WordSearchActivity.loadRecords(activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In the empty case, the one inflated line's background follows the activity's
                // light mode, white or black.
                if (records.size() == 0) {
                    LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
                    inflater.inflate(R.layout.record_line, layout, true);

                    // Here lineSurface keeps its id, since no further lines are inflated after
                    // this one.
                    LinearLayout lineLayout = activity.findViewById(R.id.lineSurface);
                    if (lineLayout != null) {
                        if (activity.lightMode) {
                            lineLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        } else {
                            lineLayout.setBackgroundColor(Color.parseColor("#000000"));
                        }
                    }

                    TextView nomRecord = activity.findViewById(R.id.nomRecord);
                    if (nomRecord != null) {
                        nomRecord.setText(activity.getResources().getString(R.string.listEmpty));
                        nomRecord.setId(0);
                        nomRecord.setTextColor(Util.getTextColor(activity));
                    }
                } else {
                    // i runs from 1 to the record count and doubles as the rank shown on the line.
                    // records.get(i - 1) keeps the lookup 0-based, so the third record is read
                    // from index 2 and shown as #3.
                    for (int i = 1; i <= records.size(); i++) {
                        ScoreEntry record = records.get(i - 1);
                        String name = record.getName();
                        int score = record.getScore();
                        // The line whose record id equals currentRecordId gets the translucent
                        // highlight colour; every other line gets a near-white background.
                        boolean isCurrent = record.getId() == activity.currentRecordId;

                        LayoutInflater.from(activity.getApplicationContext())
                                .inflate(R.layout.record_line, layout, true);

                        // ids are reset after filling so the next inflated line is found
                        LinearLayout lineLayout = activity.findViewById(R.id.lineSurface);
                        if (lineLayout != null) {
                            if (isCurrent) {
                                lineLayout.setBackgroundColor(Color.parseColor("#559acebd"));
                            } else {
                                lineLayout.setBackgroundColor(Color.rgb(255, 250, 250));
                            }
                            // Clearing the id after colouring is what lets the next pass find the
                            // next line's lineSurface instead of this one.
                            lineLayout.setId(0);
                        }

                        TextView idRecord = activity.findViewById(R.id.idRecord);
                        idRecord.setTextColor(Util.getTextColor(activity));
                        // The rank text is a hash sign and the 1-based position, for example #1
                        // for the first record.
                        idRecord.setText("#" + Integer.toString(i));
                        idRecord.setId(0);

                        TextView nomRecord = activity.findViewById(R.id.nomRecord);
                        if (nomRecord != null) {
                            nomRecord.setText(name);
                            nomRecord.setId(0);
                            nomRecord.setTextColor(Util.getTextColor(activity));
                        }

                        TextView scoreRecord = activity.findViewById(R.id.scoreRecord);
                        if (scoreRecord != null) {
                            scoreRecord.setText(ScoreFormatter.format(score, true));
                            scoreRecord.setId(0);
                            scoreRecord.setTextColor(Util.getTextColor(activity));
                        }
                    }
                }
            }
        });
    }
}
