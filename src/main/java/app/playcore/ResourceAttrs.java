/*
 * Holds an array of three attribute ids, plus a check that throws IllegalStateException carrying
 * String.valueOf of the message when the expression is false.
 */
package app.playcore;

import com.bddroid.android.verbgujarati.R;

public final class ResourceAttrs {
    public static final int[] attrs = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};

    public static void checkState(boolean expression, Object obj) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
