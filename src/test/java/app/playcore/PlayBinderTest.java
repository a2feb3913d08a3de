/*
 * Drives the Binder stubs with hand-built Parcels and checks which callback each transaction code
 * reaches and with what arguments. send writes the interface token and then ints, bundles or a
 * typed bundle list before calling transact; each callback calls on, which appends the code and
 * its arguments to log, a Bundle shown as its "k" entry. Every test ends by comparing the whole
 * log, so the order of calls and the unhandled entries are part of what is checked.
 */
package app.playcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each callback logs the code that should reach it and the values it got. */
@RunWith(RobolectricTestRunner.class)
public class PlayBinderTest {
    /**
     * A fresh list for each test, since JUnit makes a new instance of the class per test method.
     */
    private final List<String> log = new ArrayList<>();

    private void on(int code, Object... got) {
        StringBuilder sb = new StringBuilder().append(code);
        // Example: on(11, b("a"), b("b")) logs "11 a b"; non-bundle values such as the int 7 are
        // appended as they are.
        for (Object o : got) sb.append(' ').append(o instanceof Bundle ? ((Bundle) o).getString("k") : o);
        log.add(sb.toString());
    }

    private static Bundle b(String v) {
        Bundle bundle = new Bundle();
        bundle.putString("k", v);
        return bundle;
    }

    /** Ints, marker+bundles or a typed bundle list after the interface token. */
    private void send(IBinder stub, int code, Object... parts) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        for (Object part : parts) {
            if (part instanceof List) {
                data.writeTypedList((List<Bundle>) part);
                continue;
            }
            // Any non-Integer part is preceded by the int 1, the non-null flag that comes before a
            // Parcelable in AIDL-style parcels; send(stub, 2, 7, b("a")) writes 7, then 1, then
            // the bundle.
            data.writeInt(part instanceof Integer ? (Integer) part : 1);
            if (part instanceof Bundle) ((Bundle) part).writeToParcel(data, 0);
        }
        // The reply parcel is null; transact returning false means the stub had no case for the
        // code, which is logged as "<code> unhandled".
        if (!stub.transact(code, data, null, 0)) log.add(code + " unhandled");
    }

    @Test
    public void reviewRequestRoundTrip() throws Exception {
        InAppReviewCallbackStub callback = new InAppReviewCallbackStub() {
            public void onReviewCompleted(Bundle x) { on(2, x); }
        };
        // The Play Store side: reads the request and answers on the callback binder.
        BaseStub store = new BaseStub("com.google.android.play.core.inappreview.protocol.IInAppReviewService") {
            @Override
            protected boolean onTransact(int code, Parcel data) throws android.os.RemoteException {
                // Reads in the order the proxy wrote: package name, then the bundle, then the
                // callback binder; the expected "2 com.example a" shows the request arrives as
                // code 2.
                on(code, data.readString(), ParcelBundles.read(data));
                // Answers on the received callback binder with code 2, which the callback stub
                // routes to its code-2 method, logging "2 done".
                send(data.readStrongBinder(), 2, b("done"));
                return true;
            }
        };
        InAppReviewService service = InAppReviewServiceStub.asInterface(store);
        // The assertion shows asInterface wraps this binder in the proxy, so the call is
        // marshalled through a parcel into onTransact rather than made directly.
        assertTrue(service instanceof InAppReviewServiceProxy);
        service.requestReview("com.example", b("a"), callback);
        assertEquals("[2 com.example a, 2 done]", log.toString());
    }

    @Test
    public void assetModuleCallbackCodes() throws Exception {
        AssetModuleCallbackStub stub = new AssetModuleCallbackStub() {
            public void onRequestDownload(int i, Bundle x) { on(2, i, x); }
            public void onStateChanged(int i) { on(3, i); }
            public void onChunkState(int i) { on(4, i); }
            public void onGetSessionStates(List list) { on(5, list.size()); }
            public void onCancelDownload(Bundle x) { on(6, x); }
            public void onRemovePack(Bundle x) { on(7, x); }
            public void onKeepAlive(Bundle x) { on(8, x); }
            public void onDownloadPack(Bundle x) { on(10, x); }
            public void onStartDownload(Bundle x, Bundle y) { on(11, x, y); }
            public void onGetSession(Bundle x, Bundle y) { on(12, x, y); }
            public void onPackError() { on(13); }
            public void onDownloadsDone() { on(14); }
            public void onNotifyChunk(Bundle x) { on(15, x); }
        };
        // Codes 2 to 4 carry an int then a bundle; the callbacks for 3 and 4 take only the int, so
        // just "3 7" and "4 7" are logged.
        for (int code = 2; code <= 4; code++) send(stub, code, 7, b("a"));
        send(stub, 5, List.of(b("a"), b("b")));
        // Codes 6 to 15 each get two bundles: one-bundle callbacks log only the first, no-argument
        // ones log just the code, and 9 has no case, so it is logged as "9 unhandled".
        for (int code = 6; code <= 15; code++) send(stub, code, b("a"), b("b"));
        assertEquals("[2 7 a, 3 7, 4 7, 5 2, 6 a, 7 a, 8 a, 9 unhandled, 10 a, 11 a b, 12 a b, 13, 14, 15 a]",
                log.toString());
    }

    @Test
    public void splitInstallCallbackCodes() throws Exception {
        SplitInstallCallbackStub stub = new SplitInstallCallbackStub() {
            public void onCancelInstall(int i) { on(2, i); }
            public void onCancelled(int i) { on(3, i); }
            public void onError(int i) { on(4, i); }
            public void onGetSessionState(int i) { on(5, i); }
            public void onSessionStates(Bundle x) { on(6, x); }
            public void onGetSessionStates() { on(7); }
            public void onCompleteInstall() { on(8); }
            public void onStartInstall(Bundle x) { on(9, x); }
            public void onDeferredUninstall() { on(10); }
            public void onDeferredLanguageInstall() { on(11); }
            public void onGetSession(Bundle x) { on(12, x); }
            public void onDeferredInstall() { on(13); }
        };
        for (int code = 2; code <= 5; code++) send(stub, code, 7, b("a"));
        send(stub, 6, b("a"));
        send(stub, 7, List.of(b("a")));
        // Code 7 carried a list but onGetSessionStates takes nothing, so it logged just "7"; code
        // 14 lies past the last case and comes back unhandled.
        for (int code = 8; code <= 14; code++) send(stub, code, b("a"));
        assertEquals("[2 7, 3 7, 4 7, 5 7, 6 a, 7, 8, 9 a, 10, 11, 12 a, 13, 14 unhandled]", log.toString());
    }
}
