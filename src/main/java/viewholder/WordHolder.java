/*
 * Looks up a saved-word row's views once and wires them: the item area takes both the click and
 * long-click listeners, and delete, share and copy share that same click listener, which therefore
 * has to tell them apart by the view it receives.
 */
package viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

/**
 * A favorite_row: the word opens it; delete, share and copy go to the same click handler.
 */
public final class WordHolder extends BaseViewHolder {
    public final TextView timeView;
    public final View deleteView;
    public final View shareView;
    public final View copyView;
    public final View actionsView;

    public WordHolder(Context context, View view, View.OnClickListener click, View.OnLongClickListener longClick) {
        super(view);
        timeView = view.findViewById(R.id.time);
        deleteView = view.findViewById(R.id.delete);
        shareView = view.findViewById(R.id.share);
        copyView = view.findViewById(R.id.copy);
        actionsView = view.findViewById(R.id.actions);
        // item, delete, share and copy must all be in the layout; a missing one leaves null and
        // the listener calls below throw.
        View item = view.findViewById(R.id.item);
        item.setOnClickListener(click);
        item.setOnLongClickListener(longClick);
        deleteView.setOnClickListener(click);
        shareView.setOnClickListener(click);
        copyView.setOnClickListener(click);
    }
}
