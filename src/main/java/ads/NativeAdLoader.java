/*
 * Wraps the Mobile Ads native loader for one ad unit and passes its load, failure and open events
 * on to one AdLoadListener. Each successful load releases the ad held before and stores the new
 * one, so at most one native ad is held at a time. Callers run reload for a new ad, read the
 * current one with getLoadedAd, and call destroy to release it.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for one ad unit and keeps the last one loaded; the first load starts at once.
 */
public final class NativeAdLoader {
    final Context context;
    final String adUnitId;
    final AdLoadListener listener;
    private final com.google.android.gms.ads.AdLoader adLoader;
    private NativeAd loadedAd;

    public NativeAdLoader(Context context, String adUnitId, final AdLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        adLoader = new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The previous ad is released before the new one is stored, so a reload
                        // replaces the held ad rather than leaking it.
                        destroy();
                        loadedAd = nativeAd;
                        listener.onAdLoaded(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure leaves any earlier ad in loadedAd as it was.
                        listener.onAdFailed();
                    }

                    @Override
                    public void onAdOpened() {
                        listener.onAdOpened();
                    }
                })
                .build();
        // This call comes last because reload uses adLoader, which is only assigned by the builder
        // chain above.
        reload();
    }

    /**
     * Returns null before the first ad arrives and after destroy.
     */
    public Object getLoadedAd() {
        return loadedAd;
    }

    public void reload() {
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void pause() {
    }

    public void destroy() {
        if (loadedAd != null) {
            loadedAd.destroy();
            loadedAd = null;
        }
    }
}
