/*
 * Steps through at most 50 recent history words, tracking a position and showing or hiding left
 * and right arrow views. loadHistory fills the list once from wn_history_new and resets the
 * position; moveNext and movePrevious shift it without bounds checks, so callers test
 * isValidPosition before getCurrentWord. Position 0 is the newest word and hides the right arrow,
 * and the last index hides the left arrow.
 */
package com.solrivo.android.main.utility;

import android.database.Cursor;
import android.view.View;

import db.Database;

import java.util.ArrayList;

public final class WordHistoryNavigator {
    private static WordHistoryNavigator instance;
    View leftArrow, rightArrow;
    /**
     * Index into words; 0 is the newest entry, and moveNext or movePrevious can move it out of
     * range.
     */
    int position;
    private ArrayList words = new ArrayList();

    private WordHistoryNavigator() {
    }

    public static WordHistoryNavigator getInstance() {
        if (instance == null) {
            synchronized (Database.class) {
                if (instance == null) {
                    instance = new WordHistoryNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * Resets the position on every call but queries only while the list is empty, so words added
     * to history later do not reach this object.
     */
    public void loadHistory() {
        position = 0;
        if (words == null) return;
        // Although initialized at declaration
        Database database = Database.getExistingInstance();
        // With no open database, the list stays as it was.
        if (database == null) return;
        if (words.size() > 0) return;
        Cursor cursor = null;
        String query = "select word from wn_history_new order by ins_time desc limit 50";
        try {
            cursor = database.rawQuery(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0)); // 0 is index
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        cursor.close();
    }

    public String getCurrentWord() {
        return (String) words.get(position);
    }

    public boolean isValidPosition() {
        return (position < words.size()) && (position >= 0);
    }

    public void setArrows(View leftArrow, View rightArrow) {
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    /**
     * The four checks run in order: with one word both arrows hide, and with three words position
     * 0 hides right and shows left. An empty list hides the right arrow and leaves the left one
     * unchanged.
     */
    public void updateArrowVisibility(View leftArrow, View rightArrow) {
        if (words == null) {
            return;
        }
        if ((leftArrow == null) || (rightArrow == null)) {
            return;
        }
        if (position == words.size() - 1) {
            leftArrow.setVisibility(View.INVISIBLE);
        }
        if (position == 0) {
            rightArrow.setVisibility(View.INVISIBLE);
        }
        if (position < words.size() - 1) {
            leftArrow.setVisibility(View.VISIBLE);
        }
        if (position > 0) {
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the word to the current position after removing any earlier copy; with [a, b, c] at
     * position 2, replacing with a gives [b, c, a]. If the removal leaves the position past the
     * end, add throws and the exception is swallowed.
     */
    public void replaceCurrentWord(String word) {
        if ((word == null) || word.trim().isEmpty()) return;
        if (words == null) return;
        try {
            words.remove(word);
            words.add(position, word);
        } catch (Exception e) {
        }
        try {
            refreshArrows();
        } catch (Exception e) {
        }
    }

    public void moveNext() {
        position++;
    }

    public void movePrevious() {
        position--;
    }

    /**
     * Uses the views given to setArrows; before that call they are null and nothing changes.
     */
    public void refreshArrows() {
        updateArrowVisibility(leftArrow, rightArrow);
    }
}
