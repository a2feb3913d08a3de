package androidx.activity.result;

import android.content.Context;

/**
 * Outlined helper named by the settings code: a dimension resource scaled by a font factor.
 */
public final class c_2 {
    public static float d(Context context, int dimenRes, float factor) {
        return context.getResources().getDimension(dimenRes) * factor;
    }
}
