/*
 * Shows the draggable tab-order list and adds, on top of the base binding, a text size from the
 * shared settings and each item's icon.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;

import com.bddroid.android.verbgujarati.R;

import java.util.List;

import model.ResultItem;

public final class TabOrderAdapter extends DraggableListAdapter {

    public TabOrderAdapter(List<ResultItem> items, Context context,
                           ItemEventListener listener) {
        super(items, context, listener);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tab_order;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The size is in pixels and comes from the shared static settings.
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DraggableListAdapter.settings.tabTextSize);
        holder.iconView.setImageResource(items.get(position).getIconRes());
    }
}
