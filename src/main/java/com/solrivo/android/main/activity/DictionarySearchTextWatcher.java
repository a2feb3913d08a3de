package com.solrivo.android.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.List;

import task.SuggestionLookupTask;

/**
 * Listens for text changes in the dictionary search field.
 *
 * <p>Shows/hides the clear button and starts loading suggestions.</p>
 */
final class DictionarySearchTextWatcher implements TextWatcher {
    final DictionaryActivity activity;
    final AutoCompleteTextView input;

    DictionarySearchTextWatcher(DictionaryActivity activity,
            AutoCompleteTextView input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        try {
            // cancel previous task
            if (activity.suggestionTask != null) {
                // Any earlier lookup is cancelled first, so results for old text never replace
                // newer ones.
                activity.suggestionTask.cancel(true);
                activity.suggestionTask = null;
            }

            // make clear button invisible if no text
            if (s == null || s.length() == 0) {
                // clear button invisible
                activity.clearButton.setVisibility(View.INVISIBLE);

                // empty-input view visible
                activity.emptyInputView.setVisibility(View.VISIBLE);

                // if only one char has been deleted
                if (start == 0 && before == 1) {
                    activity.onSearchCleared();
                } else {
                    // nothing else to do
                }
            }
            // search for suggestions
            else {
                // hide empty-input view
                activity.emptyInputView.setVisibility(View.INVISIBLE);

                // skip while a suggestion is being applied
                if (input.isPerformingCompletion()) {
                    return;
                } else {
                    // nothing else to do
                }

                String text = s.toString();

                if (text == null || text.isEmpty()) {
                    return;
                } else {
                    // nothing else to do
                }

                // drop a leading space or punctuation mark; setting the text
                // calls this watcher again with the remaining text
                if (text.startsWith(" ")
                        || text.startsWith("'")
                        || text.startsWith("\"")
                        || text.startsWith(";")
                        || text.startsWith(",")
                        || text.startsWith(":")
                        || text.startsWith("?")
                        || text.startsWith("!")) {
                    // Setting the text calls this watcher again, so several leading marks are
                    // dropped one per call, e.g. "?!word" becomes "word".
                    input.setText(text.substring(1));
                    return;
                } else {
                    // nothing else to do
                }

                // we can search for suggestions
                activity.clearButton.setVisibility(View.VISIBLE);

                // if the search type has not been set
                if (activity.suggestionType == -1) {
                    return;
                } else {
                    // nothing else to do
                }

                // if we haven't written enough chars
                if (text.length() < activity.minSuggestionLength) {
                    return;
                } else {
                    // nothing else to do
                }
                // no pager, nothing to search on
                if (activity.viewPager == null) {
                    return;
                } else {
                    // nothing else to do
                }

                // filter the list pages directly
                if (activity.viewPager.getCurrentItem() == DictionaryActivity.HISTORY_PAGE) {
                    if (activity.historyPage != null) {
                        activity.historyPage.filter(text);
                    } else {
                        // nothing else to do
                    }
                    return;
                } else if (activity.viewPager.getCurrentItem() == DictionaryActivity.FAVORITE_PAGE) {
                    if (activity.favoritePage != null) {
                        activity.favoritePage.filter(text);
                    } else {
                        // nothing else to do
                    }
                    return;
                } else {
                    // nothing else to do
                }

                // if there is no database
                if (activity.database == null) {
                    // Opened lazily here; if opening fails, the next check stops the lookup.
                    activity.openDatabase();
                } else {
                    // nothing else to do
                }

                // if it could not be opened
                if (activity.database == null) {
                    return;
                } else {
                    // nothing else to do
                }

                // if there is no valid word type
                if (activity.suggestionType == -1) {
                    return;
                } else {
                    // nothing else to do
                }

                // run task
                activity.suggestionTask = new SuggestionLookupTask(activity.database, input,
                        activity.suggestionType, activity.suggestionFilter, activity,
                        new SuggestionLookupTask.SuggestionResultListener() {
                            @Override
                            public void onSuggestionsLoaded(List<String> suggestionsList) {
                                activity.showSuggestions(suggestionsList);
                            }
                        });
                // The task is kept in a field so the next text change can cancel it.
                activity.suggestionTask.execute();
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // do nothing
    }
}
