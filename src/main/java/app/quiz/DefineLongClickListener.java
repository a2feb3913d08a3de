/*
 * Long-press handler that runs a web search for "define" followed by the pressed TextView's
 * trimmed text.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrivo.android.main.utility.Util;

final class DefineLongClickListener implements View.OnLongClickListener {
    final Context context;

    @Override
    public final boolean onLongClick(View v) {
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString().trim();
            // Blank or whitespace-only text is skipped, because trim leaves it empty.
            if (text != null && !text.equals("")) {
                Util.searchWeb("define " + text, context);
            }
        }
        // Returns true even when nothing was searched, so the long press is always consumed.
        return true;
    }

    DefineLongClickListener(Context context) {
        this.context = context;
    }
}
