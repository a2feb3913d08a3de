package model;

/**
 * A native ad row of the word page (type 22).
 */
public final class AdItem extends ListItem {
    private Object ad;

    public AdItem(Object ad) {
        super(22);
        this.ad = ad;
    }

    /**
     * Returns the ad as Object; the caller casts it back to the type that was set.
     */
    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
