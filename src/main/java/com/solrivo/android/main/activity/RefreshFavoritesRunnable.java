/*
 * Reloads the dictionary's favourites list on the UI thread after UpdateWordTask changes a
 * favourite word's meaning.
 */
package com.solrivo.android.main.activity;

final class RefreshFavoritesRunnable implements Runnable {

    final UpdateWordTask updater;

    RefreshFavoritesRunnable(UpdateWordTask updater) {
        this.updater = updater;
    }

    @Override
    public final void run() {
        updater.dictionary.refreshFavorites();
    }
}
