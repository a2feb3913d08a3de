/*
 * Runs one suggestion query per execute() on a new thread and posts the list back through the
 * activity's UI thread. The type picks both a LIKE pattern and the selected column. cancel() only
 * sets a flag that the UI-thread step checks, so a cancelled query still runs to the end but its
 * results are dropped.
 */
package task;

import android.app.Activity;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;

import db.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the words that suggest themselves for the text of a search box, on a worker thread,
 * and hands them to the listener on the UI thread unless cancelled before.
 */
public final class SuggestionLookupTask {
    // How each suggestion type (AppConstants.typeNames) matches the text, and what it lists
    private static final String[] PATTERNS = {"%s%%", "%%%s%%", "%%%s", "%s%%"};
    /**
     * The last type returns each word joined to its meaning by '=' through SQL concatenation.
     */
    private static final String[] COLUMNS = {"word", "word", "word", "word || '=' || meaning"};

    final Database database;
    final AutoCompleteTextView input;
    final int type;
    final int limit;
    final Activity activity;
    final SuggestionResultListener listener;
    /**
     * Volatile because the caller's thread sets it and the UI thread reads it.
     */
    private volatile boolean cancelled;

    public SuggestionLookupTask(Database database, AutoCompleteTextView input, int type, int limit,
            Activity activity, SuggestionResultListener listener) {
        this.database = database;
        this.input = input;
        this.type = type;
        this.limit = limit;
        this.activity = activity;
        this.listener = listener;
    }

    public void execute() {
        // The text is read before the thread starts, so the view is touched only on the calling
        // thread.
        final String text = input.getText().toString().trim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> suggestions = find(text);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.onSuggestionsLoaded(suggestions);
                        }
                    }
                });
            }
        }).start();
    }

    public void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
    }

    List<String> find(String text) {
        List<String> suggestions = new ArrayList<>();
        // Example: type 1 and the text cat bind the pattern %cat% and list words containing cat; a
        // type outside 0 to 3 throws before the query runs.
        Cursor cursor = database.rawQuery("select " + COLUMNS[type] + " from words where word like ? order by word limit ?",
                String.format(PATTERNS[type], text), String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                suggestions.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return suggestions;
    }

    public interface SuggestionResultListener {
        void onSuggestionsLoaded(List<String> suggestionsList);
    }
}
