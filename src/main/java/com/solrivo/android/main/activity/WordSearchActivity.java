/*
 * A word search game whose screens are swapped by changePage on one activity: 0 the menu, 1 the
 * puzzle, 2 an option page, 3 the records. newPuzzle fills letters, words and placements from the
 * database; createPuzzlePage builds a TextView per letter; each touch on the grid goes through
 * onGridTouch, which updates found and foundCells and calls showProgress to recolour. Once every
 * word is found, endGame stores a score row and switches to the records page, which is filled on a
 * separate thread. Page 2 shows whatever pageView and pageTitle hold, so both must be set before
 * changePage(2).
 */
package com.solrivo.android.main.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import db.Database;
import model.ScoreEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Word search puzzle. Page 0 is the menu, 1 the puzzle, 2 an option page (Theme "b15", Difficulty
 * "b16", Words "b17", Help "b18": a grid of cells, a tap stores the cell's index under the page key)
 * and 3 the records.
 */
public class WordSearchActivity extends AppCompatActivity {
    // The grid side by the Difficulty choice, the words hidden by the Words choice.
    static final int[] GRID_SIZES = {6, 8, 10};
    /**
     * Indexed by the "b17" choice, 0 to 2: choice 1 asks for 5 words. Fewer may be placed when the
     * theme runs out.
     */
    static final int[] WORD_COUNTS = {3, 5, 7};

    /**
     * currentPageKey is the preference key the open option page reads its chosen cell from.
     */
    String currentPageKey, pageTitle;
    View pageView;
    int downX = -1, downY = -1;
    boolean lightMode;
    /**
     * -1 when the records come from the menu; after a game, the id of the row endGame just
     * inserted.
     */
    long currentRecordId = -1;
    /**
     * Read by onBackPressed to decide between returning to the menu and leaving.
     */
    int currentPage;
    LinearLayout recordsLayout;

    // The puzzle: its letters, the hidden words with their start cell and step {row, col, dRow, dCol}.
    char[][] letters;
    /**
     * Same index as placements and found: words.get(i) was placed at placements.get(i) and is done
     * once found[i] is true.
     */
    final List<String> words = new ArrayList<>();
    final List<int[]> placements = new ArrayList<>();
    boolean[] found;
    /**
     * Cells of found words, kept coloured for the rest of the game; same size as letters.
     */
    boolean[][] foundCells;
    TextView[][] cells;
    TextView wordsText;
    View gridView;
    /**
     * startRow is -1 whenever no drag is in progress, which makes selectedCells return null.
     */
    int startRow = -1, startCol, endRow, endCol;
    /**
     * Set when the puzzle is built; endGame turns it into elapsed seconds.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        TypedValue value = new TypedValue();
        // True only when the attribute resolves and its value is non-zero.
        lightMode = getTheme().resolveAttribute(R.attr.isLightTheme, value, true) && value.data != 0;
        changePage(0);
    }

    @Override
    public void onBackPressed() {
        // Any page other than the menu goes back to the menu instead of leaving the activity.
        if (currentPage != 0) {
            changePage(0);
        } else {
            super.onBackPressed();
        }
    }

    public void onPlayClick(View v) {
        changePage(1);
    }

    public void onRecordsClick(View v) {
        // Cleared so the records page opened from the menu carries no id of a just-finished game.
        currentRecordId = -1;
        changePage(3);
    }

    void changePage(int page) {
        // The puzzle is generated before anything switches; when no word could be placed, the
        // current page and currentPage stay unchanged.
        if (page == 1 && !newPuzzle()) {
            Toast.makeText(this, R.string.no_words_to_hide, Toast.LENGTH_SHORT).show();
            return;
        }
        currentPage = page;
        if (page == 0) {
            // The menu layout is inflated afresh each time, so its four listeners are attached
            // again on every visit.
            setContentView(R.layout.word_search_menu);
            setTitle(R.string.word_search);
            findViewById(R.id.ws_theme).setOnClickListener(new WordSearchThemeListener(this));
            findViewById(R.id.ws_difficulty).setOnClickListener(new WordSearchDifficultyListener(this));
            findViewById(R.id.ws_words).setOnClickListener(new WordSearchWordsListener(this));
            findViewById(R.id.ws_help).setOnClickListener(new WordSearchHelpListener(this));
        } else if (page == 1) {
            // Builds the views from the letters that newPuzzle has just produced.
            setContentView(createPuzzlePage());
            setTitle(R.string.word_search);
        } else if (page == 2) {
            setContentView(pageView);
            setTitle(pageTitle);
        } else {
            // A new, empty layout per visit; it and this activity are handed to RecordListRenderer
            // on its own thread.
            recordsLayout = new LinearLayout(this);
            recordsLayout.setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(this);
            scroll.addView(recordsLayout);
            setContentView(scroll);
            setTitle(R.string.records);
            new Thread(new RecordListRenderer(this, recordsLayout)).start();
        }
    }

    /**
     * The four builders differ only in the string array whose labels become the cells.
     */
    View createThemePage() {
        return createOptionPage(getResources().getStringArray(R.array.word_search_themes));
    }

    View createDifficultyPage() {
        return createOptionPage(getResources().getStringArray(R.array.word_search_levels));
    }

    View createWordsPage() {
        return createOptionPage(getResources().getStringArray(R.array.word_search_counts));
    }

    View createHelpPage() {
        return createOptionPage(getResources().getStringArray(R.array.word_search_help));
    }

    /**
     * One cell a label; the cell chosen before under currentPageKey shows in the match colour.
     */
    private View createOptionPage(String[] labels) {
        int matchColor = getResources().getColor(R.color.word_search_match);
        int pressedColor = getResources().getColor(R.color.word_search_pressed);
        // Defaults to 0, so the first cell shows in the match colour when nothing has been stored
        // under the key.
        int chosen = Prefs.getInt(this, currentPageKey, 0);
        int padding = getResources().getDimensionPixelSize(R.dimen.page_padding);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.length; i++) {
            TextView cell = new TextView(this);
            cell.setText(labels[i]);
            cell.setPadding(padding, padding, padding, padding);
            cell.setBackgroundColor(i == chosen ? matchColor : Color.WHITE);
            // Clickable, so the cell keeps receiving the events after the press.
            cell.setClickable(true);
            // The listener gets the cell's index, the stored choice and both colours.
            cell.setOnTouchListener(new WordSearchTouchListener(this, pressedColor, i, chosen, matchColor));
            page.addView(cell, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return page;
    }

    /**
     * Hides words of the chosen theme in a grid of the chosen size, each in one of eight
     * directions; false when none fits.
     */
    boolean newPuzzle() {
        // "b16" choice 0, 1 or 2 gives a side of 6, 8 or 10; the query also keeps only words no
        // longer than this side.
        int size = GRID_SIZES[Prefs.getInt(this, "b16", 0)];
        letters = new char[size][size];
        words.clear();
        placements.clear();
        Random random = new Random();
        // Target word count for the "b17" choice.
        int count = WORD_COUNTS[Prefs.getInt(this, "b17", 0)];
        // a word that finds no room makes way for the next one of the theme
        Cursor cursor = Database.getInstance(this).rawQuery(
                "select word from words where catgry=? and length(word)<=cast(? as integer) and word not like '% %' order by random()",
                String.valueOf(Prefs.getInt(this, "b15", 0)), String.valueOf(size));
        try {
            // Stops when enough words are placed or the random-ordered rows run out, whichever
            // comes first.
            while (words.size() < count && cursor.moveToNext()) {
                String word = cursor.getString(0).toUpperCase(Locale.ROOT);
                // Up to 100 random start cells and directions per word; a word that finds none is
                // dropped.
                for (int tries = 0; tries < 100; tries++) {
                    // {row, col, dRow, dCol}, each step -1, 0 or 1: nine combinations, with (0, 0)
                    // rejected by fits, leaving eight directions. For example {2, 0, 1, 1} lays
                    // "CAT" on (2,0), (3,1), (4,2).
                    int[] at = {random.nextInt(size), random.nextInt(size), random.nextInt(3) - 1, random.nextInt(3) - 1};
                    if (fits(word, at)) {
                        for (int i = 0; i < word.length(); i++) {
                            // Cells shared with an earlier word already hold the same letter, so
                            // overwriting them changes nothing.
                            letters[at[0] + i * at[2]][at[1] + i * at[3]] = word.charAt(i);
                        }
                        words.add(word);
                        placements.add(at);
                        break;
                    }
                }
            }
        } finally {
            cursor.close();
        }
        // Every cell no word wrote is still char 0 and gets a random letter A to Z.
        for (char[] row : letters) {
            for (int c = 0; c < size; c++) {
                if (row[c] == 0) {
                    row[c] = (char) ('A' + random.nextInt(26));
                }
            }
        }
        // Fresh progress arrays sized to the words actually placed and to the grid.
        found = new boolean[words.size()];
        foundCells = new boolean[size][size];
        startTime = System.currentTimeMillis();
        // False only when no word was placed, which makes changePage stay on its page.
        return !words.isEmpty();
    }

    /**
     * Because the path is a straight line, it is enough to check that the end cell lies in the
     * grid: the cells between lie between start and end. Example: side 6, "WORD" from (1, 5) with
     * step (0, 1) ends at column 8, so it is rejected.
     */
    private boolean fits(String word, int[] at) {
        int last = word.length() - 1;
        int endR = at[0] + last * at[2], endC = at[1] + last * at[3];
        if ((at[2] == 0 && at[3] == 0) || endR < 0 || endR >= letters.length || endC < 0 || endC >= letters.length) {
            return false;
        }
        for (int i = 0; i <= last; i++) {
            char letter = letters[at[0] + i * at[2]][at[1] + i * at[3]];
            // A cell may be empty or already hold the same letter, which lets words cross.
            if (letter != 0 && letter != word.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private View createPuzzlePage() {
        int size = letters.length;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.page_padding);
        page.setPadding(padding, padding, padding, padding);
        wordsText = new TextView(this);
        page.addView(wordsText);
        LinearLayout grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        // Kept in step with letters so a row and column index the view of that letter.
        cells = new TextView[size][size];
        for (int r = 0; r < size; r++) {
            LinearLayout row = new LinearLayout(this);
            for (int c = 0; c < size; c++) {
                cells[r][c] = new TextView(this);
                cells[r][c].setText(String.valueOf(letters[r][c]));
                cells[r][c].setGravity(Gravity.CENTER);
                cells[r][c].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                // Zero width with weight 1 gives every cell in a row the same width.
                row.addView(cells[r][c], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            grid.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // One listener on the whole grid, not one per cell, so a drag across cells stays one
        // gesture; returning true keeps the move and up events coming.
        grid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onGridTouch(event);
                return true;
            }
        });
        page.addView(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView = grid;
        // Draws the initial state: all cells plain and every word listed.
        showProgress();
        return page;
    }

    /**
     * A drag from one cell to another selects the straight line between them; on release the
     * line is checked against the hidden words, read either way.
     */
    void onGridTouch(MotionEvent event) {
        int size = letters.length;
        // Maps the touch to a cell by dividing by the first cell's size, clamped to the grid;
        // Math.max(1, …) keeps the divisor non-zero before layout. With cells 40 px high, y = 130
        // gives row 3.
        int row = Math.max(0, Math.min(size - 1, (int) event.getY() / Math.max(1, cells[0][0].getHeight())));
        int col = Math.max(0, Math.min(size - 1, (int) event.getX() / Math.max(1, cells[0][0].getWidth())));
        int action = event.getAction();
        // Only a down event sets the start; every event moves the end, so the selection follows
        // the finger.
        if (action == MotionEvent.ACTION_DOWN) {
            startRow = row;
            startCol = col;
        }
        endRow = row;
        endCol = col;
        // On release the selection is matched; a drag that is not a straight line gives null text
        // and matches nothing.
        if (action == MotionEvent.ACTION_UP && startRow != -1) {
            String text = selectedText();
            int index = text == null ? -1 : words.indexOf(text);
            if (text != null && index < 0) {
                // A drag from a word's last letter to its first spells it backwards: "TAC" is
                // looked up again as "CAT".
                index = words.indexOf(new StringBuilder(text).reverse().toString());
            }
            // A word already found is not counted again.
            if (index >= 0 && !found[index]) {
                found[index] = true;
                for (int[] cell : selectedCells()) {
                    foundCells[cell[0]][cell[1]] = true;
                }
            }
        }
        // Up or cancel ends the drag, so the showProgress call that follows clears the selection
        // colour.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startRow = -1;
        }
        showProgress();
        // allFound is also true for no words, hence the emptiness check.
        if (action == MotionEvent.ACTION_UP && !words.isEmpty() && allFound()) {
            endGame();
        }
    }

    /**
     * The cells from the start to the end of the drag, or null when they are not on one line.
     */
    private List<int[]> selectedCells() {
        if (startRow == -1) {
            return null;
        }
        // Each step moves by the sign of the difference; the longer side gives the number of
        // steps. Start (1,1) to end (3,2) gives steps 2, and the column difference 1 is not 1 × 2,
        // so null: only rows, columns and 45° diagonals pass. Start equal to end gives one cell.
        int dr = Integer.signum(endRow - startRow), dc = Integer.signum(endCol - startCol);
        int steps = Math.max(Math.abs(endRow - startRow), Math.abs(endCol - startCol));
        if (endRow - startRow != dr * steps || endCol - startCol != dc * steps) {
            return null;
        }
        List<int[]> line = new ArrayList<>();
        for (int i = 0; i <= steps; i++) {
            line.add(new int[] {startRow + i * dr, startCol + i * dc});
        }
        return line;
    }

    /**
     * The letters in drag order, or null when the cells do not form a line.
     */
    private String selectedText() {
        List<int[]> line = selectedCells();
        if (line == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int[] cell : line) {
            text.append(letters[cell[0]][cell[1]]);
        }
        return text.toString();
    }

    private boolean allFound() {
        for (boolean f : found) {
            if (!f) {
                return false;
            }
        }
        return true;
    }

    /**
     * Colours found and selected cells and lists the words still hidden.
     */
    private void showProgress() {
        // Recomputed on every call from the current drag.
        boolean[][] selected = new boolean[letters.length][letters.length];
        List<int[]> line = selectedCells();
        if (line != null) {
            for (int[] cell : line) {
                selected[cell[0]][cell[1]] = true;
            }
        }
        for (int r = 0; r < letters.length; r++) {
            for (int c = 0; c < letters.length; c++) {
                // The selection colour wins over the found colour; every other cell is white.
                cells[r][c].setBackgroundColor(getResources().getColor(selected[r][c] ? R.color.word_search_pressed
                        : foundCells[r][c] ? R.color.word_search_found : R.color.white));
            }
        }
        // Remaining words joined by two spaces; the final trim drops the trailing ones.
        StringBuilder hidden = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (!found[i]) {
                hidden.append(words.get(i)).append("  ");
            }
        }
        wordsText.setText(hidden.toString().trim());
    }

    /**
     * Scores the game (ten points a letter times the level, less a point a second), stores it as
     * a record named after the theme and shows the records with it.
     */
    private void endGame() {
        // Level 1 to 3 from the difficulty choice.
        int level = Prefs.getInt(this, "b16", 0) + 1;
        int letterCount = 0;
        for (String word : words) {
            letterCount += word.length();
        }
        // Whole seconds since newPuzzle ran.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        ContentValues values = new ContentValues();
        // The record is named by the theme label at the "b15" index.
        values.put("name", getResources().getStringArray(R.array.word_search_themes)[Prefs.getInt(this, "b15", 0)]);
        // Example: 22 letters at level 2 in 100 seconds scores 22 × 10 × 2 − 100 = 340; a slow
        // game is floored at 0.
        values.put("score", Math.max(0, letterCount * 10 * level - seconds));
        // Kept so the records page opened next has the new row's id.
        currentRecordId = Database.getInstance(this).insert("ws_records", values);
        changePage(3);
    }

    /**
     * The ten best records, best first.
     */
    static List<ScoreEntry> loadRecords(WordSearchActivity activity) {
        // Static and given the activity only for the database; returns fewer than ten entries when
        // the table has fewer rows.
        List<ScoreEntry> records = new ArrayList<>();
        Cursor cursor = Database.getInstance(activity).rawQuery("select _id, name, score from ws_records order by score desc limit 10");
        try {
            while (cursor.moveToNext()) {
                records.add(new ScoreEntry(cursor.getLong(0), cursor.getString(1), cursor.getInt(2)));
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
