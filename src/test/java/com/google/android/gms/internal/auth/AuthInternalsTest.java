/*
 * Exercises internal helpers under Robolectric: memoizing suppliers, a content loader that caches
 * provider rows until the provider URI reports a change, an unknown-field set that grows, compares
 * and freezes, and Parcelable creators reading back what their classes write. ConfigProvider
 * serves one row and counts its queries in static fields, so the loader's caching shows up as a
 * query count.
 */
package com.google.android.gms.internal.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import app.credentials.IdTokenCreator;
import com.google.android.gms.auth.api.credentials.IdToken;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthInternalsTest {
    /** Serves one key/value row, "flag" = value, counting queries. */
    public static final class ConfigProvider extends ContentProvider {
        /**
         * Static so the test can set the served value and read the count without a reference to
         * the instance Robolectric builds.
         */
        static String value;
        static int queries;

        @Override public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            queries++;
            // The row has exactly two values, so MatrixCursor.addRow needs a projection of exactly
            // two columns; selection, arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {"flag", value});
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void suppliersMemoizeOnce() {
        int[] calls = {0};
        // calls[0] counts delegate runs; the second zza still returning "v1" shows the delegate
        // ran only once.
        Supplier memo = Suppliers.memoize(() -> "v" + ++calls[0]);
        assertEquals("v1", memo.zza());
        assertEquals("v1", memo.zza());
        // Memoizing an already memoized supplier returns that same object instead of wrapping it
        // again.
        assertSame(memo, Suppliers.memoize(memo));
        assertEquals("x", Suppliers.memoize(new SupplierOfInstance("x")).zza());
    }

    @Test
    public void loaderCachesProviderRowsUntilChanged() {
        // Registers ConfigProvider under the authority phenotype.test, which the URI below points
        // at.
        Robolectric.buildContentProvider(ConfigProvider.class).create("phenotype.test");
        ConfigProvider.value = "on";
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse("content://phenotype.test/flags");
        ConfigurationContentLoader loader = ConfigurationContentLoader.getLoader(resolver, uri);
        // getLoader hands back the same loader for the same resolver and URI.
        assertSame(loader, ConfigurationContentLoader.getLoader(resolver, uri));
        Object first = loader.zzb("flag");
        ConfigProvider.value = "off";
        Object cached = loader.zzb("flag");
        // Still one query: the second "flag" read returns the cached "on" despite the new value,
        // and "missing" yields null from the same cached rows.
        Object missing = loader.zzb("missing");
        // notifyChange on the watched URI drops the cache, so the next read queries again, sees
        // "off" and brings the count to 2.
        resolver.notifyChange(uri, null);
        Object fresh = loader.zzb("flag");
        // Called before the assertion, so it runs even when the assertion then fails.
        ConfigurationContentLoader.reset();
        assertEquals("on on null off 2", first + " " + cached + " " + missing + " " + fresh + " " + ConfigProvider.queries);
    }

    @Test
    public void unknownFieldSetGrowsComparesAndFreezes() {
        UnknownFieldSetLite set = UnknownFieldSetLite.newInstance();
        UnknownFieldSetLite same = UnknownFieldSetLite.newInstance();
        for (int i = 0; i < 9; i++) {
            // Tags are i << 3, field number i with wire type 0: 0, 8, 16 up to 64, each stored
            // with the value i.
            set.storeField(i << 3, (long) i);
            same.storeField(i << 3, (long) i);
        }
        assertEquals(set, same);
        assertEquals(set.hashCode(), same.hashCode());
        // After makeImmutable any store throws UnsupportedOperationException; the shared default
        // instance rejects stores the same way.
        set.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> set.storeField(8, 1L));
        assertThrows(UnsupportedOperationException.class, () -> UnknownFieldSetLite.getDefaultInstance().storeField(8, 1L));
    }

    @Test
    public void creatorsReadWhatServedClassesWrite() {
        Parcel parcel = Parcel.obtain();
        // The three objects are written back to back into one parcel, so each creator must consume
        // exactly its own bytes for the next to read correctly.
        new IdToken("https://accounts.google.com", "token").writeToParcel(parcel, 0);
        new zzaz("account", new byte[] {1, 2}).writeToParcel(parcel, 0);
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("x"), PendingIntent.FLAG_IMMUTABLE);
        new zzbb("other", intent).writeToParcel(parcel, 0);
        // Rewinds to the start so the creators read in write order.
        parcel.setDataPosition(0);
        IdToken token = (IdToken) new IdTokenCreator().createFromParcel(parcel);
        zzaz az = (zzaz) new ZzazCreator().createFromParcel(parcel);
        zzbb bb = (zzbb) new ZzbbCreator().createFromParcel(parcel);
        assertEquals("https://accounts.google.com token account other",
                token.getAccountType() + " " + token.getIdToken() + " " + az.zzb + " " + bb.zzb);
        assertArrayEquals(new byte[] {1, 2}, az.zzc);
        assertEquals(intent, bb.zzc);
        // A read position equal to the data size shows the creators consumed everything written,
        // leaving no bytes over.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
