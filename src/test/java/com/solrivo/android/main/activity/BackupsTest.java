/*
 * End-to-end checks of the backup screen: it counts the files in the backup folder, shows the
 * newest by modification time, shares it and restores it by relaunching DBhandlerActivity;
 * launch-time automatic backups follow the weekly schedule; and an empty folder or a vanished file
 * is handled. Helpers from CategoryTest and StartTest start the launcher, open drawer screens and
 * poll the main looper, since the screens load on threads.
 */
package com.solrivo.android.main.activity;

import static com.solrivo.android.main.activity.CategoryTest.await;
import static com.solrivo.android.main.activity.CategoryTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Prefs;

import db.Database;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupsTest {

    @Before
    public void welcomed() {
        Prefs.putBoolean(RuntimeEnvironment.getApplication(), "k76", true);
    }

    @After
    public void closeDatabase() {
        // getExistingInstance is null when a test never opened the database; closing it otherwise
        // makes the next test's launch open the file afresh.
        Database database = Database.getExistingInstance();
        if (database != null) database.close();
    }

    static String text(ActivitySubtitle screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountAndNewestThenSharesAndOpensIt() throws Exception {
        StartTest.startLauncher();
        // "kept" goes in before the file is copied, so once the table is cleared below it survives
        // only in the backup copy.
        Database.getExistingInstance().execSQL("insert into wn_lwp_new (word, b_meaning) values (?, ?)", "kept", "x");
        // Closed before copying, so the file on disk that gets copied includes the inserted row.
        Database.getExistingInstance().close();
        File folder = AppConstants.getBackupFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        File newest = new File(folder, "new.db");
        Files.copy(new File(AppConstants.getDatabasePath()).toPath(), newest.toPath());
        File older = new File(folder, "old.db");
        // old.db is one byte and a minute older than new.db, so the screen counts 2 and must pick
        // new.db by modification time.
        Files.write(older.toPath(), new byte[] {1});
        older.setLastModified(newest.lastModified() - 60000);

        final ActivitySubtitle screen = CategoryTest.openFromDrawer("onBackupsClick", ActivitySubtitle.class);
        // Cleared after the screen opens; restoring new.db has to bring "kept" back, which the
        // final count checks.
        Database.getExistingInstance().execSQL("delete from wn_lwp_new");
        await(() -> text(screen, R.id.count_backup).equals("Backups found: 2") && screen.subtitleLayout.getVisibility() == View.VISIBLE);
        assertEquals("new.db", text(screen, R.id.subtitle));

        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser wrapping an ACTION_SEND whose stream URI ends in the newest
        // file's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/new.db"));

        screen.findViewById(R.id.open).performClick();
        // Open finishes this screen and relaunches DBhandlerActivity; awaitStarted waits until
        // that launch has loaded the restored file.
        assertTrue(screen.isFinishing());
        Intent relaunch = shadowOf(screen).getNextStartedActivity();
        assertEquals(DBhandlerActivity.class.getName(), relaunch.getComponent().getClassName());
        StartTest.awaitStarted(Robolectric.buildActivity(DBhandlerActivity.class, relaunch).setup().get());
        assertEquals(1, count("select count(*) from wn_lwp_new where word = 'kept'"));
    }

    @Test
    public void allowedAutoBackupIsMadeAtStartWhenDue() throws Exception {
        StartTest.startLauncher();
        SettingsTest.chooseBackupSchedule("Weekly");
        // Closing and relaunching lets launch-time logic see the saved schedule; exactly one file
        // results, named auto-backup- plus a yyyy-MM-dd date and .db.
        Database.getExistingInstance().close();
        StartTest.startLauncher();
        File[] made = AppConstants.getBackupFolder(RuntimeEnvironment.getApplication()).listFiles();
        assertEquals(1, made.length);
        assertTrue(made[0].getName().matches("auto-backup-\\d{4}-\\d{2}-\\d{2}\\.db"));
        final ActivitySubtitle screen = CategoryTest.openFromDrawer("onBackupsClick", ActivitySubtitle.class);
        await(() -> text(screen, R.id.count_backup).equals("Backups found: 1") && made[0].getName().equals(text(screen, R.id.subtitle)));

        // within the week none is due; after it, the backup is made anew
        made[0].setLastModified(System.currentTimeMillis() - 6 * 86400000L);
        Database.getExistingInstance().close();
        StartTest.startLauncher();
        // 86400000 ms is one day: a file aged 6 days is within the week and left alone, so it
        // still looks more than a day old after this launch.
        assertTrue(System.currentTimeMillis() - made[0].lastModified() > 86400000L);
        made[0].setLastModified(System.currentTimeMillis() - 8 * 86400000L);
        Database.getExistingInstance().close();
        StartTest.startLauncher();
        // Aged 8 days it is past the week and rewritten at launch; since made[0] is reread by
        // path, the new backup has to land at that same dated name.
        assertTrue(System.currentTimeMillis() - made[0].lastModified() < 86400000L);
    }

    @Test
    public void noBackupOrAnUnreadableOne() throws Exception {
        // With no backup files the count reads 0 and the subtitle block stays GONE.
        final ActivitySubtitle empty = CategoryTest.openFromDrawer("onBackupsClick", ActivitySubtitle.class);
        await(() -> text(empty, R.id.count_backup).equals("Backups found: 0"));
        assertEquals(View.GONE, empty.subtitleLayout.getVisibility());

        File folder = AppConstants.getBackupFolder(empty);
        folder.mkdirs();
        File gone = new File(folder, "gone.db");
        Files.write(gone.toPath(), new byte[] {1});
        // A new screen is built so it rescans the folder and lists gone.db.
        final ActivitySubtitle screen = Robolectric.buildActivity(ActivitySubtitle.class).setup().get();
        await(() -> screen.subtitleLayout.getVisibility() == View.VISIBLE);
        // Deleting the file after it is listed makes the restore fail: a toast shows, the screen
        // stays open and a Database instance remains.
        gone.delete();
        screen.findViewById(R.id.open).performClick();
        assertEquals("Could not read the backup", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNotNull(Database.getExistingInstance());
    }
}
