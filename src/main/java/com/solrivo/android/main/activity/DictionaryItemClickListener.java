package com.solrivo.android.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * Handles a click on a suggestion.
 *
 * <p>Filters the current list page by the selected word, or searches for it
 * on the dictionary page.</p>
 */
final class DictionaryItemClickListener implements
        AdapterView.OnItemClickListener {
    final DictionaryActivity activity;
    final AutoCompleteTextView input;

    DictionaryItemClickListener(DictionaryActivity activity,
            AutoCompleteTextView input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {
            // keep only the part before '='
            String word = activity.suggestionAdapter.getItem(position);
            // A suggestion like "word=meaning" is cut to "word"; one with no "=" is used whole.
            int n = word.indexOf("=");
            if (n != -1) {
                word = word.substring(0, n);
            } else {
                // nothing else to do
            }

            // check if we are on a list page
            if (activity.viewPager.getCurrentItem() == DictionaryActivity.HISTORY_PAGE
                    || activity.viewPager.getCurrentItem() == DictionaryActivity.FAVORITE_PAGE) {
                // hide keyboard
                activity.hideKeyboard(input);

                // clear focus
                activity.clearSearchFocus();

                // update the list of the current page
                if (activity.viewPager.getCurrentItem() == DictionaryActivity.HISTORY_PAGE) {
                    if (activity.historyPage != null) {
                        activity.historyPage.filter(word);
                    } else {
                        // do nothing
                    }
                }
                else if (activity.viewPager.getCurrentItem() == DictionaryActivity.FAVORITE_PAGE) {
                    if (activity.favoritePage != null) {
                        activity.favoritePage.filter(word);
                    } else {
                        // do nothing
                    }
                } else {
                    // nothing else to do
                }

                return;
            }
            // if we are on the dictionary page
            else {
                // search for the selected word
                if (activity.dictionaryPage == null) {
                    // Without a dictionary page nothing is searched.
                    return;
                } else {
                    activity.dictionaryPage.searchWord(word);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
