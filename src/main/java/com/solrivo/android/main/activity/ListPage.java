package com.solrivo.android.main.activity;

/**
 * A list page of the home that the search box filters.
 */
interface ListPage {
    /**
     * The page's list is filtered by the typed text, and null is passed to show it unfiltered.
     */
    void filter(String text);
}
