package model;

/**
 * A phrase in the native language with its translation in the target language.
 */
public final class LanguagePair {
    private final String nativeText;
    private final String targetText;

    /**
     * Both texts are fixed once made, and neither is checked for null.
     */
    public LanguagePair(String nativeText, String targetText) {
        this.nativeText = nativeText;
        this.targetText = targetText;
    }

    public String getNativeText() {
        return nativeText;
    }

    public String getTargetText() {
        return targetText;
    }
}
