package ads;

/**
 * What a native ad loader reports.
 */
public interface AdLoadListener {
    void onAdOpened();

    void onAdFailed();

    /**
     * The ad comes as the loaded NativeAd, typed as Object.
     */
    void onAdLoaded(Object ad);
}
