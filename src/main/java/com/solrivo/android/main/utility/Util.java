package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.quiz.WordListAdapter;

import com.bddroid.android.verbgujarati.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solrivo.android.main.activity.DBhandlerActivity;

import db.Database;
import listener.CopyCallback;
import model.DerivedWordsItem;
import model.ExampleItem;
import model.ListItem;
import model.SectionHeaderItem;
import model.TextItem;
import model.WordItem;
import span.WordClickSpan;
import span.WordMovementMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

/**
 * Shared helpers of the screens: database set-up, theme, versions and messages.
 */
public final class Util {
    // Read into unused locals by several classes; nothing consumes them.
    public static final byte[] BYTE_DATA = new byte[0];
    public static final byte[] dataBytes = new byte[0];
    public static final byte[] keyBytes = new byte[0];
    public static final byte[] bytes = new byte[0];

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static String getVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The empty name, and version code 0 below, stand for package info that could not be
            // read.
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
            // getLongVersionCode needs API level 28 or later.
            return packageInfo(context).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /**
     * A toast from any thread.
     */
    public static void showMessage(Context context, String message) {
        // Posting to the main looper lets worker threads show a toast. It shows after this call
        // returns, not during it.
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
    }

    public static boolean isDatabaseReady() {
        // Checks only that the file exists, not that it is a database. getDatabasePath must
        // already be set.
        return new File(AppConstants.getDatabasePath()).exists();
    }

    /**
     * The shared database, or null when it cannot be opened.
     */
    public static Database openDatabase(Context context) {
        try {
            // Null when opening throws a RuntimeException, so callers must check for null.
            return Database.getInstance(context);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the database file with the one shipped in the assets; runs on a worker thread.
     */
    public static void copyDatabase(final DBhandlerActivity activity, Database database) {
        if (database != null) {
            // The database is closed first, so the file is not open while the asset copy replaces
            // it.
            database.close();
        }
        new CopyAssetDbRunnable(activity, new CopyCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception exception) {
                showMessage(activity, exception.getMessage());
            }
        }).run();
    }

    /**
     * Writes the zip's first entry to the database path and closes the stream.
     */
    public static boolean unzipDatabase(ZipInputStream zip) throws IOException {
        try {
            // Only the first entry is written. An empty zip gives false and leaves the database
            // file untouched.
            if (zip.getNextEntry() == null) {
                return false;
            }
            // Overwrites the database file in place; try-with-resources closes it even when the
            // copy fails.
            try (OutputStream out = new FileOutputStream(AppConstants.getDatabasePath())) {
                copy(zip, out);
            }
            return true;
        } finally {
            // The zip is closed in every case: on false, on success and on an exception.
            zip.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static void setDatabaseImported(Context context, boolean imported) {
        Prefs.putBoolean(context, "db_imported", imported);
    }

    public static boolean hasTable(Database database, String table) {
        // sqlite_master lists the schema; the table name must match exactly.
        return exists(database, "select name from sqlite_master where type='table' and name=?", table);
    }

    /**
     * Brings an existing database up to date: the user's tables the app needs now, and today's
     * word of the day; then makes the auto backup that is due.
     */
    public static void refreshDatabase(DBhandlerActivity activity) {
        // Tables come before defaults, because prepareDefaults reads and writes wn_word_of_day.
        DataInitializer.prepareTables(activity);
        DataInitializer.prepareDefaults(activity);
        try {
            // A failed backup is only printed; the refresh still counts as done.
            backupIfDue(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Auto backup, allowed once a schedule is chosen ("backup_schedule": daily, weekly, monthly):
     * when the newest backup in the backup folder is older than the schedule's period, copies the
     * database there under a name with the date.
     */
    static void backupIfDue(Context context) throws IOException {
        int schedule = Prefs.getInt(context, "backup_schedule", -1);
        // -1, the value when no schedule has been stored, turns auto backups off.
        if (schedule < 0) {
            return;
        }
        File folder = AppConstants.getBackupFolder(context);
        // listFiles gives null while the folder does not exist yet; newestFile then returns null.
        File newest = newestFile(folder.listFiles());
        // With no backup yet, the age counts from the epoch, so the first backup is due at once.
        long age = System.currentTimeMillis() - (newest == null ? 0 : newest.lastModified());
        // Schedules 0, 1 and 2 are 1, 7 and 30 days. The L keeps the product in long: 30 × 86 400
        // 000 = 2 592 000 000 ms, which is past the int range.
        if (age >= new int[] {1, 7, 30}[schedule] * 86400000L) {
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
            // The name carries only the day, so a second backup on the same day would take the
            // first one's name.
            copyFile(new File(AppConstants.getDatabasePath()), new File(folder, "auto-backup-" + date + ".db"));
        }
    }

    /**
     * Sends a text datagram to the address the socket is connected to.
     */
    public static void sendDatagram(DatagramSocket socket, String message, int port) {
        try {
            // The text is sent as its UTF-8 bytes, one datagram per call. IOException is printed,
            // not thrown.
            byte[] data = message.getBytes("UTF-8");
            socket.send(new DatagramPacket(data, data.length, socket.getInetAddress(), port));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // MCQ quiz, dictionary search

    public static Database getDatabase(Context context) {
        return Database.getInstance(context);
    }

    /**
     * Stores an answered question's chosen option and whether it is right in mcq_answer.
     */
    public static void saveAnswer(model.QuestionItem question, Database database) {
        java.util.List<model.TypeItem> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            // Every checked option is written. mcq_answer's key is question_id and this is "insert
            // or replace", so the last checked option is what remains.
            if (options.get(i).isChecked()) {
                boolean correct = false;
                for (int right : question.getCorrectOptions()) {
                    // The checked index is right when it equals any of the correct option indexes.
                    correct |= right == i;
                }
                database.execSQL("insert or replace into mcq_answer (question_id, selected, correct, ins_time) values (?, ?, ?, ?)",
                        question.getId(), options.get(i).getText(), correct ? 1 : 0, System.currentTimeMillis());
            }
        }
    }

    // Word matching game, pronunciation test and GRE words
    public static int dpToPx(Resources resources, int dp) {
        // Rounded to the nearest pixel; for example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public static float getCenterX(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels / 2f;
    }

    public static float getCenterY(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels / 2f;
    }

    // Settings screen (DialogHelper)
    public static boolean isLightTheme(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true) && value.data != 0;
    }

    /**
     * The drawer header picture follows the app version.
     */
    public static int getHeaderVersion(Context context) {
        // The long version code narrowed to int.
        return (int) getVersionCode(context);
    }

    // GRE words (GREListActivity, GreWordAdapter)
    public static Drawable getListDivider(Context context) {
        return context.getResources().getDrawable(R.drawable.list_divider, context.getTheme());
    }

    /**
     * The Gujarati meaning of a word, or null when the dictionary has none.
     */
    public static String findMeaning(String word, Database database) {
        return wordColumn(database, "meaning", word);
    }

    /**
     * One column of a word's row of the dictionary, or null when the word or the value isn't there.
     */
    private static String wordColumn(Database database, String column, String word) {
        // The column name goes into the SQL text, so callers pass only fixed names. The word is a
        // bound argument.
        Cursor cursor = database.rawQuery("select " + column + " from words where word=?", word);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * A word's row of the dictionary as the word page's header (text = word, detail = Gujarati
     * meaning), or null when it isn't there. A loose lookup takes the text's first word in lower
     * case, so "Water," or a shared "water-પાણી" finds "water".
     */
    public static WordItem findWord(Database database, String word, boolean exact) {
        // An exact lookup only trims; a loose one keeps just the first run of letters.
        Cursor cursor = database.rawQuery("select word, meaning from words where word = ? limit 1",
                exact ? word.trim() : firstWord(word));
        try {
            return cursor.moveToFirst() ? new WordItem(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }

    private static String firstWord(String text) {
        // Marks (\p{M}) keep combining signs with their letters, so Gujarati words are not cut
        // apart. A text without letters gives "", which matches no word.
        Matcher matcher = Pattern.compile("[\\p{L}\\p{M}']+").matcher(text.toLowerCase(Locale.US));
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * A word that a loose lookup would leave as it is can be looked up exactly.
     */
    public static boolean isExactWord(String word, Context context) {
        // True only for one lower-case word without punctuation. For example, "water" is exact;
        // "Water" and "ice cream" are not.
        return word.equals(firstWord(word));
    }

    /**
     * The app has no setting that makes every tapped text an exact lookup.
     */
    public static boolean isExactSearchEnabled(Context context) {
        return false;
    }

    /**
     * The English meaning of a word, or null when the dictionary has none.
     */
    public static String findEngMeaning(String word, Database database) {
        return wordColumn(database, "eng_meaning", word);
    }

    /**
     * Fills in the header's pronunciation; runs on a worker thread.
     */
    public static void updateWordDetails(Context context, WordItem item) {
        String pronunciation = wordColumn(getDatabase(context), "pronunciation", item.getWord());
        // The header's pronunciation changes only when the dictionary has one for the word.
        if (pronunciation != null) {
            item.setPronunciation(pronunciation);
        }
    }

    /**
     * Puts a word and its meaning on the clipboard, looking the meaning up when it isn't known yet;
     * runs on a worker thread.
     */
    public static void copyWord(String word, String meaning, Database database, Context context) {
        if (meaning == null) {
            meaning = findMeaning(word, database);
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the word. Without a meaning, the word alone is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText(word, meaning == null ? word : word + " : " + meaning));
    }

    // Word search
    /**
     * The primary text colour of the context's theme.
     */
    public static int getTextColor(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        try {
            return array.getColor(0, Color.BLACK);
        } finally {
            // The TypedArray goes back in finally, also when reading the colour throws.
            array.recycle();
        }
    }

    // Quotes
    /**
     * The text trimmed, with each run of white space made one space.
     */
    public static String normalizeText(String text) {
        // For example, "  a \n  b " gives "a b".
        return text.trim().replaceAll("\\s+", " ");
    }

    // Backups screen
    /**
     * Puts a backup in the database's place through the launcher's restart path: the backup is copied
     * beside the database, the restart closes and deletes the database and relaunches the app, and the
     * copy takes the database's place before the relaunched launcher opens it.
     */
    public static void restoreDatabase(Activity activity, String backupPath) throws IOException {
        File copy = new File(AppConstants.getDatabasePath() + ".restore");
        // Copied first, so a backup that cannot be read leaves the database as it is.
        copyFile(new File(backupPath), copy);
        new RestartAppRunnable(Database.getExistingInstance(), activity).run();
        copy.renameTo(new File(AppConstants.getDatabasePath()));
    }

    /**
     * The word page's sections, each header with its rows, as the settings show them: meaning
     * (part of speech, English and Gujarati meaning), examples (the sense with its examples,
     * synonyms and antonyms, and the derived words), synonyms and antonyms (each with its meaning);
     * in the settings' order (result_order) once one is saved. Runs on a worker thread.
     */
    public static Map<SectionHeaderItem, List<ListItem>> buildMeaningSections(WordItem item, Database database,
            AppSettings settings) {
        Map<SectionHeaderItem, List<ListItem>> sections = new LinkedHashMap<>();
        Cursor cursor = database.rawQuery(
                "select pos, eng_meaning, examples, synonyms, antonyms, derived from words where word = ?", item.getWord());
        try {
            // A word not in the dictionary gives an empty map: no sections at all.
            if (!cursor.moveToFirst()) {
                return sections;
            }
            String english = cursor.getString(1);
            List<String> synonyms = split(cursor.getString(3), ",");
            List<String> antonyms = split(cursor.getString(4), ",");
            if (settings.showMeaning) {
                List<ListItem> rows = new ArrayList<>();
                if (cursor.getString(0) != null) {
                    rows.add(new TextItem(5, cursor.getString(0)));
                }
                if (english != null) {
                    rows.add(new TextItem(10, english, item.getDetail()));
                }
                addSection(sections, 0, "Meaning", rows);
            }
            if (settings.showExample) {
                List<ListItem> rows = new ArrayList<>();
                if (english != null) {
                    rows.add(new ExampleItem(15, 1, english, cursor.getString(2), synonyms, antonyms));
                }
                if (cursor.getString(5) != null) {
                    List<List<String>> derived = new ArrayList<>();
                    // Groups are split on "|" and the words of a group on ",". The -1 keeps empty
                    // groups, so positions stay in line. For example, "a,b||c" gives [[a, b], [],
                    // [c]].
                    for (String words : cursor.getString(5).split("\\|", -1)) {
                        derived.add(split(words, ","));
                    }
                    rows.add(new DerivedWordsItem(derived));
                }
                addSection(sections, 1, "Examples", rows);
            }
            if (settings.showSynonym) {
                addSection(sections, 2, "Synonyms", meaningRows(database, 11, synonyms));
            }
            if (settings.showAntonym) {
                addSection(sections, 3, "Antonyms", meaningRows(database, 12, antonyms));
            }
        } finally {
            cursor.close();
        }
        String[] order = settings.resultOrder.split(",");
        // A saved order is used only when it names all four types. For example, "2,0,1,3" puts
        // synonyms first. Otherwise the fixed order above stands.
        if (order.length != 4) {
            return sections;
        }
        Map<SectionHeaderItem, List<ListItem>> ordered = new LinkedHashMap<>();
        for (String type : order) {
            for (Map.Entry<SectionHeaderItem, List<ListItem>> section : sections.entrySet()) {
                // Each entry must be a number; Integer.parseInt throws on anything else. A type
                // whose section is empty is skipped.
                if (section.getKey().getType() == Integer.parseInt(type)) {
                    ordered.put(section.getKey(), section.getValue());
                }
            }
        }
        return ordered;
    }

    private static List<String> split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            // The separator is a regular expression. Blank parts are dropped, and the others are
            // trimmed.
            for (String part : text.split(separator)) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    private static List<ListItem> meaningRows(Database database, int type, List<String> words) {
        List<ListItem> rows = new ArrayList<>();
        for (String word : words) {
            // One dictionary lookup per word; a word with no meaning gets a null detail.
            rows.add(new TextItem(type, word, findMeaning(word, database)));
        }
        return rows;
    }

    private static void addSection(Map<SectionHeaderItem, List<ListItem>> sections, int type, String title,
            List<ListItem> rows) {
        // A section with no rows gets no header, so it does not appear at all.
        if (!rows.isEmpty()) {
            sections.put(new SectionHeaderItem(type, title, rows.size()), rows);
        }
    }

    /**
     * Hands the sections, each header followed by its rows, to the word page; main thread.
     */
    public static void fillAdapter(Map<SectionHeaderItem, List<ListItem>> sections, WordListAdapter adapter,
            Context context) {
        List<ListItem> words = new ArrayList<>();
        for (Map.Entry<SectionHeaderItem, List<ListItem>> section : sections.entrySet()) {
            words.add(section.getKey());
            words.addAll(section.getValue());
        }
        // One flat list: each header followed by its rows, in the map's order.
        adapter.addWords(words);
        adapter.initWordVisibility();
    }

    /**
     * Shows the text with each of its words tappable (and long-pressable) on its own.
     */
    public static void setClickableWords(TextView view, String text, View.OnClickListener clickListener,
            View.OnLongClickListener longClickListener, Handler handler) {
        view.setMovementMethod(WordMovementMethod.getInstance(handler));
        // SPANNABLE makes getText return a Spannable, which the cast below needs. A null text
        // shows as empty, with no spans.
        view.setText(text == null ? "" : text, TextView.BufferType.SPANNABLE);
        if (text == null) {
            return;
        }
        Spannable spannable = (Spannable) view.getText();
        BreakIterator words = BreakIterator.getWordInstance(Locale.US);
        words.setText(text);
        // Walks each break segment. Spaces and punctuation get no span, because their first
        // character is not a letter or digit.
        for (int start = words.first(), end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
            if (Character.isLetterOrDigit(text.charAt(start))) {
                spannable.setSpan(new WordClickSpan(text.substring(start, end), clickListener, longClickListener),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Records a looked-up word in the history as its newest entry; -1 when nothing was saved.
     */
    public static int saveHistory(String word, String meaning, Database database, Context context) {
        if (database == null) {
            return -1;
        }
        // Earlier rows of the word are removed first, so the history holds one entry per word, the
        // newest.
        deleteFromHistory(word, database);
        database.execSQL("insert into wn_history_new (word, b_meaning, ins_time, session_id) values (?, ?, ?, ?)",
                word, meaning, System.currentTimeMillis(), Prefs.getLong(context, "a7", -1));
        return 1;
    }

    public static boolean isFavorite(String word, Database database) {
        return exists(database, "select 1 from wn_lwp_new where word = ? limit 1", word);
    }

    /**
     * Whether the word, or when there is no word its meaning, is among the favourites.
     */
    public static boolean checkFavorite(String word, String meaning, Database database, Context context) {
        if (word != null) {
            return isFavorite(word, database);
        }
        // The meaning is matched only when there is no word.
        return exists(database, "select 1 from wn_lwp_new where b_meaning = ? limit 1", meaning);
    }

    private static boolean exists(Database database, String sql, String arg) {
        Cursor cursor = database.rawQuery(sql, arg);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds the word to the favourites or takes it out, and tells the open word pages; worker thread.
     */
    public static void setFavorite(Context context, String word, String meaning, boolean favorite) {
        Database database = getDatabase(context);
        // Deleting first means adding twice leaves one row, and false only removes.
        deleteLwpWord(word, database);
        if (favorite) {
            database.execSQL("insert into wn_lwp_new (word, b_meaning, ins_time) values (?, ?, ?)",
                    word, meaning, System.currentTimeMillis());
        }
        // A local broadcast reaches only receivers in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.wordapp.favorite.component.updated")
                .putExtra("word", word).putExtra("favorite", favorite));
    }

    public static void removeShortcuts(Context context, Class<?> target, int id) {
        // The id as a string, the same form addShortcut gives it.
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(
                Collections.singletonList(String.valueOf(id)));
    }

    /**
     * A launcher shortcut that shares its label with the target activity, which looks it up.
     */
    public static void addShortcut(Context context, String label, int iconRes, Class<?> target, int id) {
        // Sent as shared text, so the target reads the label from EXTRA_TEXT. Adding with an id
        // already in use updates that shortcut.
        Intent intent = new Intent(context, target).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, label);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(context, String.valueOf(id)).setShortLabel(label)
                .setIcon(Icon.createWithResource(context, iconRes)).setIntent(intent).build();
        context.getSystemService(ShortcutManager.class).addDynamicShortcuts(Collections.singletonList(shortcut));
    }

    public static void searchWeb(String query, Context context) {
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The device's language in English, lower case, as AppConstants.languageNames spell it.
     */
    public static String getDeviceLanguage() {
        // For example, a device set to Gujarati gives "gujarati".
        return Locale.getDefault().getDisplayLanguage(Locale.ENGLISH).toLowerCase(Locale.US);
    }

    public static String getDayLabel(Context context) {
        return context.getString(R.string.day);
    }

    public static boolean isTelegramTheme(Context context) {
        return false;
    }

    /**
     * The colour resource at the index of the theme's palette.
     */
    public static int getThemeColor(Context context, int index) {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.theme_colors);
        try {
            // R.color.primary when the index is outside the palette or holds no resource.
            return colors.getResourceId(index, R.color.primary);
        } finally {
            colors.recycle();
        }
    }

    public static void tintImage(Context context, ImageView image, int colorRes) {
        image.setColorFilter(ContextCompat.getColor(context, colorRes));
    }

    public static Drawable getCircleDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.circle);
    }

    public static void loadImage(Context context, ImageView image, int drawableRes) {
        image.setImageResource(drawableRes);
    }

    /**
     * One-time set-up of the word list's outside services: the house promotions and the ads SDK
     * go with the ads, which stop once the user has bought "remove ads".
     */
    public static void init(Context context) {
        // Promotions are turned on and off with the ads. The SDK starts only while ads are on.
        promo.PromoManager.getInstance().setEnabled(isAdsEnabled(context));
        if (isAdsEnabled(context)) {
            com.google.android.gms.ads.MobileAds.initialize(context,
                    new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(
                                com.google.android.gms.ads.initialization.InitializationStatus status) {
                            new AdsInitListener().onInitialized();
                        }
                    });
        }
    }

    /**
     * Ads show until the "remove ads" purchase is made ("ads_free").
     */
    public static boolean isAdsEnabled(Context context) {
        return !Prefs.getBoolean(context, "ads_free", false);
    }

    /**
     * The app turns no single ad place off.
     */
    public static boolean isAdSlotEnabled(Context context, int slot) {
        return true;
    }

    public static void populateNativeAdView(NativeAdView adView, NativeAd nativeAd) {
        adView.setNativeAd(nativeAd);
    }

    // Our apps (OurAppsAdapter)
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This app's entry of AppConstants.countries: the name of its target language.
     */
    public static String getCountryCode() {
        // targetLanguageCode must be in localeCodes. Its index gives the name in languageNames;
        // for example, "gu" gives "gujarati".
        int index = java.util.Arrays.asList(AppConstants.localeCodes).indexOf(AppConstants.targetLanguageCode.toLowerCase(Locale.US));
        return AppConstants.languageNames[index].toLowerCase(Locale.US);
    }

    // History, favourites, sessions, word editing, text search
    public static String escapeSql(String text) {
        // Doubles single quotes for use inside a quoted SQL literal; for example, it's becomes
        // it''s.
        return text.replace("'", "''");
    }

    public static String formatDate(Context context, long time) {
        return android.text.format.DateFormat.getDateFormat(context).format(new java.util.Date(time));
    }

    public static String formatTime(Context context, long time) {
        return android.text.format.DateFormat.getTimeFormat(context).format(new java.util.Date(time));
    }

    public static void deleteLwpWord(String word, Database database) {
        database.execSQL("delete from wn_lwp_new where word = ?", word);
    }

    public static void deleteFromHistory(String word, Database database) {
        database.execSQL("delete from wn_history_new where word = ?", word);
    }

    /**
     * The rows of the table that the clause (" where ...") picks.
     */
    public static int countRows(Database database, String table, String whereClause) {
        // The table and the clause go into the SQL text as given, with no bound arguments.
        Cursor cursor = database.rawQuery("select count(*) from " + table + whereClause);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public static boolean existsInTable(String word, String table, Database database) {
        return exists(database, "select 1 from " + table + " where word = ? limit 1", word);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Looks up one word or phrase, the punctuation at its ends dropped (in lower case when asked):
     * an English word, or with searchIn above 0 also a Gujarati meaning. A hit not found before goes
     * into results, marked when it is in the word book, and its "word : meaning" line into text.
     * The hit, or null.
     */
    public static model.WordEntry searchWord(String query, int searchIn, Database database, StringBuilder text,
            ArrayList<model.WordEntry> results, boolean lowerCase, java.util.HashMap<String, model.WordEntry> cache) {
        if (query == null) {
            return null;
        }
        // Punctuation runs at both ends are dropped. For example, "(water)," becomes "water".
        String key = query.trim().replaceAll("^\\p{P}+|\\p{P}+$", "");
        if (lowerCase) {
            key = key.toLowerCase(Locale.US);
        }
        // A key looked up before returns the earlier entry without adding it to results or text
        // again. Misses are not cached, so they are queried again.
        if (key.isEmpty() || cache.containsKey(key)) {
            return key.isEmpty() ? null : cache.get(key);
        }
        Cursor cursor = searchIn == 0
                ? database.rawQuery("select word, meaning from words where word = ? limit 1", key)
                : database.rawQuery("select word, meaning from words where word = ? or meaning = ? limit 1", key, key);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            model.WordEntry entry = new model.WordEntry(cursor.getString(0), cursor.getString(1));
            entry.setMarked(isFavorite(entry.getWord(), database));
            // Only a hit is cached, keyed by the cleaned text.
            cache.put(key, entry);
            results.add(entry);
            text.append(entry.getWord()).append(" : ").append(entry.getMeaning()).append('\n');
            return entry;
        } finally {
            cursor.close();
        }
    }

    public static androidx.appcompat.widget.PopupMenu createPopupMenu(Context context, View anchor) {
        return new androidx.appcompat.widget.PopupMenu(context, anchor);
    }

    /**
     * The form words are stored and looked up in.
     */
    public static String normalizeWord(String word) {
        // For example, " Water " becomes "water".
        return word.trim().toLowerCase(Locale.US);
    }

    /**
     * Adds the user's word to the dictionary; mode is its add_update mark, so the report lists it.
     */
    public static void storeWord(Database database, String word, String meaning, int mode) {
        // The word is stored as given. Callers normalise it first if it should be found by
        // normalised lookups.
        database.execSQL("insert into words (word, meaning, add_update) values (?, ?, ?)", word, meaning, mode);
    }

    /**
     * The word of the day with its meaning as stored now.
     */
    public static model.WordEntry loadWordEntry(com.solrivo.android.main.activity.DictionaryActivity activity, Database database) {
        String word = Prefs.getString(activity, "k44", "");
        return new model.WordEntry(word, findMeaning(word, database));
    }

    /**
     * The most recently modified of the files (a folder's listing, null when it can't be read), or null.
     */
    public static File newestFile(File[] files) {
        File newest = null;
        for (int i = 0; files != null && i < files.length; i++) {
            // Ties keep the file that comes first in the listing.
            if (newest == null || files[i].lastModified() > newest.lastModified()) {
                newest = files[i];
            }
        }
        return newest;
    }

    public static void copyFile(File source, File target) throws IOException {
        // Creates the target's folders when they are missing. An existing target is overwritten.
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /**
     * The words the user added or changed, "word : meaning" a line.
     */
    public static String getEditedWordsList(Database database) {
        StringBuilder list = new StringBuilder();
        // add_update 0 marks a word as shipped and untouched; any other value is listed.
        Cursor cursor = database.rawQuery("select word, meaning from words where add_update != 0 order by word");
        while (cursor.moveToNext()) {
            list.append(cursor.getString(0)).append(" : ").append(cursor.getString(1)).append('\n');
        }
        cursor.close();
        return list.toString();
    }

    public static void sendEmail(Context context, String to, String subject, String body) {
        // ACTION_SENDTO with a mailto: address offers only apps that handle email.
        Intent email = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + to))
                .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(email, subject));
    }
}
