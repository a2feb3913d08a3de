/*
 * Reuses the draggable list behaviour for ordering ResultItem entries, supplying only the
 * search-result ordering row layout; all list handling stays in DraggableListAdapter.
 */
package app.quiz;

import android.content.Context;

import com.bddroid.android.verbgujarati.R;

import java.util.List;

import model.ResultItem;

public final class SearchOrderAdapter extends DraggableListAdapter {

    public SearchOrderAdapter(List<ResultItem> items, Context context,
                              ItemEventListener listener) {
        super(items, context, listener);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_search_result_ordering;
    }
}
