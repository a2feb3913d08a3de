/*
 * Looks up a history row's views once and splits its listeners: itemButton takes wordClick and
 * wordLongClick, while remove, state, mark and menu all share actionClick, which has to tell them
 * apart by the clicked view. timeText and actionPanel get no listener here.
 */
package viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;

/**
 * A history_row: the word (itemButton) opens it, the action buttons go to the action handler.
 */
public final class WordViewHolder extends BaseViewHolder {
    public final TextView timeText;
    public final View removeButton;
    public final View stateButton;
    public final View markButton;
    public final View itemButton;
    public final View menuButton;
    public final View actionPanel;

    public WordViewHolder(Context context, View view, View.OnClickListener wordClick,
            View.OnLongClickListener wordLongClick, View.OnClickListener actionClick) {
        // super(view) also looks up the word and meaning views, exposed as wordText and
        // meaningText.
        super(view);
        timeText = view.findViewById(R.id.time);
        removeButton = view.findViewById(R.id.remove);
        stateButton = view.findViewById(R.id.state);
        markButton = view.findViewById(R.id.mark);
        itemButton = view.findViewById(R.id.item);
        menuButton = view.findViewById(R.id.menu);
        actionPanel = view.findViewById(R.id.actions);
        // item, remove, state, mark and menu must all be in the layout; a missing one leaves null
        // and its setOnClickListener call throws.
        itemButton.setOnClickListener(wordClick);
        itemButton.setOnLongClickListener(wordLongClick);
        removeButton.setOnClickListener(actionClick);
        stateButton.setOnClickListener(actionClick);
        markButton.setOnClickListener(actionClick);
        menuButton.setOnClickListener(actionClick);
    }
}
