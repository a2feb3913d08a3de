/*
 * Holds one eagerly created instance whose single flag starts false until setEnabled(true) is
 * called.
 */
package promo;

/**
 * The switch for the house promotion panels.
 */
public final class PromoManager {
    private static final PromoManager instance = new PromoManager();
    private boolean enabled;

    public static PromoManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
