/*
 * Puts one banner view into a screen's ad container and starts a single load for it. If the
 * ads-enabled check fails, no view is made and the container is hidden at once. The container is
 * kept so that destroy can take the view out of it again before the ad is released.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.solrivo.android.main.utility.Util;

/**
 * Loads a banner into a screen's ad container; the container is hidden when no ad comes, and
 * with ads off (remove ads bought) nothing is loaded.
 */
public final class AdLoader {
    private final ViewGroup container;
    private final AdView adView;

    public AdLoader(Activity activity, String adUnitId, final ViewGroup container) {
        this.container = container;
        if (!Util.isAdsEnabled(activity)) {
            adView = null;
            container.setVisibility(View.GONE);
            return;
        }
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The listener is set before loadAd runs, so a failure on the very first request still
        // hides the container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void destroy() {
        // The view is null when ads were off at construction, and nothing was added to the
        // container then.
        if (adView == null) {
            return;
        }
        container.removeView(adView);
        adView.destroy();
    }
}
