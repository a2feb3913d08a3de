package ads;

import android.content.Context;

/**
 * Loads native ads for one ad unit and keeps the last one loaded.
 */
public final class NativeAdLoader {
    final Context context;
    final String adUnitId;
    final AdLoadListener listener;
    private Object loadedAd;

    public NativeAdLoader(Context context, String adUnitId, AdLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public Object getLoadedAd() {
        return loadedAd;
    }

    public void reload() {
    }

    public void pause() {
    }

    public void destroy() {
        loadedAd = null;
    }
}
