package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.Toast;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.activity.DBhandlerActivity;

import db.Database;
import listener.CopyCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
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
            return "";
        }
    }

    public static long getVersionCode(Context context) {
        try {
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
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(context, message));
    }

    public static boolean isDatabaseReady() {
        return new File(AppConstants.getDatabasePath()).exists();
    }

    /**
     * The shared database, or null when it cannot be opened.
     */
    public static Database openDatabase(Context context) {
        try {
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
            if (zip.getNextEntry() == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(AppConstants.getDatabasePath())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } finally {
            zip.close();
        }
    }

    public static void setDatabaseImported(Context context, boolean imported) {
        Prefs.putBoolean(context, "db_imported", imported);
    }

    public static boolean hasTable(Database database, String table) {
        Cursor cursor = database.rawQuery("select name from sqlite_master where type='table' and name=?", table);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * Brings an existing database up to date: the user's tables the app needs now.
     */
    public static void refreshDatabase(DBhandlerActivity activity) {
        DataInitializer.prepareTables(activity);
    }

    /**
     * Sends a text datagram to the address the socket is connected to.
     */
    public static void sendDatagram(DatagramSocket socket, String message, int port) {
        try {
            byte[] data = message.getBytes("UTF-8");
            socket.send(new DatagramPacket(data, data.length, socket.getInetAddress(), port));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // MCQ quiz

    public static Database getDatabase(Context context) {
        return Database.getInstance(context);
    }

    /**
     * Stores an answered question's chosen option and whether it is right in mcq_answer.
     */
    public static void refreshQuestion(model.QuestionItem question, Database database) {
        java.util.List<model.TypeItem> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isChecked()) {
                boolean correct = false;
                for (int right : question.getCorrectOptions()) {
                    correct |= right == i;
                }
                database.execSQL("insert or replace into mcq_answer (question_id, selected, correct, ins_time) values (?, ?, ?, ?)",
                        question.getId(), options.get(i).getText(), correct ? 1 : 0, System.currentTimeMillis());
            }
        }
    }

    // Word matching game, pronunciation test and GRE words
    public static int dpToPx(Resources resources, int dp) {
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
        Cursor cursor = database.rawQuery("select meaning from words where word=?", word);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The English meaning of a word, or null when the dictionary has none.
     */
    public static String findEngMeaning(String word, Database database) {
        Cursor cursor = database.rawQuery("select eng_meaning from words where word=?", word);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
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
            array.recycle();
        }
    }

    // Quotes
    /**
     * The text trimmed, with each run of white space made one space.
     */
    public static String normalizeText(String text) {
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
        try (java.io.InputStream in = new java.io.FileInputStream(backupPath); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        new RestartAppRunnable(Database.getExistingInstance(), activity).run();
        copy.renameTo(new File(AppConstants.getDatabasePath()));
    }
}
