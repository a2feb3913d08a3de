/*
 * Looks up the meaning of the normalized query on the calling thread. The result is posted to the
 * result view's UI queue, paired with this task so that stale results can be told apart.
 */
package com.solrivo.android.main.activity;

import com.solrivo.android.main.utility.Util;

final class SearchTask implements Runnable {
    final SearchTextWatcher watcher;
    final CharSequence query;

    @Override
    public final void run() {
        String text = Util.findMeaning(Util.normalizeWord(query.toString()), watcher.dictionary.database);
        watcher.dictionary.resultView.post(new SearchResultUpdater(this, text));
    }

    SearchTask(SearchTextWatcher watcher, CharSequence query) {
        this.watcher = watcher;
        this.query = query;
    }
}
