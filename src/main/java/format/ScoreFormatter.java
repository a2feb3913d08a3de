package format;

import java.text.NumberFormat;

/**
 * Scores as text.
 */
public final class ScoreFormatter {

    /**
     * The score in the default locale's digits; grouped puts in thousands separators ("1,250").
     */
    public static String format(int score, boolean grouped) {
        // A new formatter on each call: NumberFormat is not thread-safe, and the locale is read
        // every time.
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(grouped);
        return format.format(score);
    }
}
