package listener;

/**
 * Told when an overlay over a screen starts or ends showing or hiding, so the screen's floating
 * button can follow it.
 */
public interface FabVisibilityCallback {
    void onOverlayShown();

    void onOverlayHidden();

    /**
     * The -ing calls mark where showing or hiding starts; Shown and Hidden mark where it ends.
     */
    void onOverlayShowing();

    void onOverlayHiding();
}
