/*
 * Reuses DraggableListAdapter's list, context and item-event handling for ResultItem rows,
 * changing only the row layout to item_result_order.
 */
package app.quiz;

import android.content.Context;

import com.bddroid.android.verbgujarati.R;

import model.ResultItem;

import java.util.List;

public final class ResultOrderAdapter extends DraggableListAdapter {

    public ResultOrderAdapter(List<ResultItem> list, Context context, DraggableListAdapter.ItemEventListener tablistener) {
        super(list, context, tablistener);
    }

    @Override
    protected final int getItemLayout() {
        return R.layout.item_result_order;
    }
}
