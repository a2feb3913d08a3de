package app.quiz;

import android.content.Context;
import android.util.TypedValue;

import com.bddroid.android.verbgujarati.R;

import java.util.List;

import model.ResultItem;

/**
 * Tab ordering list that also applies the configured tab text size and each tab's icon.
 */
public final class TabOrderAdapter extends BaseTabAdapter {

    public TabOrderAdapter(List<ResultItem> items, Context context,
                           TabListener listener) {
        super(items, context, listener);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_tab_order;
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The size is in pixels, so it is applied as is without scaling.
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                BaseTabAdapter.settings.tabTextSize);
        holder.iconView.setImageResource(items.get(position).getIconRes());
    }
}
