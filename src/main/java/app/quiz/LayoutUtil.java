/*
 * Inflates a layout with the given group's context; it attaches the view only when attachToRoot is
 * true.
 */
package app.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtil {
    public static View inflate(ViewGroup viewGroup, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(resource, root, attachToRoot);
    }
}
