/*
 * Base RecyclerView adapter for a reorderable list of ResultItem rows; each subclass picks the row
 * layout. Selection, move and swipe events from the ItemTouchCallback side update the list and are
 * passed on to an ItemEventListener. A long press reaches the same listener through
 * ItemClickBridge. The static settings, which the constructor sets, size each title when a holder
 * is built, so an adapter must exist before any holder.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;

import model.ResultItem;
import touch.ItemTouchCallback;

import java.util.List;

public abstract class DraggableListAdapter extends RecyclerView.Adapter implements ItemTouchCallback {

    /**
     * Static so ItemViewHolder can read it; each new adapter replaces it.
     */
    public static AppSettings settings;
    private View.OnClickListener itemClickListener;
    protected List<ResultItem> items;
    ItemEventListener listener;
    /**
     * Id of the item whose row is hidden; -1 hides no row unless an item's id is -1.
     */
    private int selectedId = -1;

    protected abstract int getItemLayout();


    public DraggableListAdapter(List<ResultItem> list, Context context, ItemEventListener listener) {
        items = list;
        this.listener = listener;
        settings = AppSettings.getInstance(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ItemViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The click listener is read here, so a listener set later only reaches holders created
        // after that.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getItemLayout(), viewGroup, false), new ItemClickBridge(this), itemClickListener);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.itemView.setTag(position);
        // The row whose item id equals selectedId collapses with GONE; every other row is made
        // visible again, which resets recycled rows.
        itemViewHolder.itemView.setVisibility(selectedId == items.get(position).getId() ? View.GONE : View.VISIBLE);
        itemViewHolder.nameView.setText(items.get(position).getName());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Looks up by equals and gives -1 when the object is not in the list.
        return items.indexOf(obj);
    }

    public final void setItemClickListener(View.OnClickListener onClickListener) {
        itemClickListener = onClickListener;
    }

    @Override
    public final void onItemSelected(int position, int id) {
        selectedId = id;
        notifyItemChanged(position);
    }

    @Override
    public final void onItemMove(int from, int to) {
        // Removing first and then inserting shifts the rest, so moving 0 to 2 in [A, B, C] gives
        // [B, C, A].
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
        // Arguments follow the listener's (to, from) order.
        listener.onItemMoved(to, from);
    }

    @Override
    public final void onItemSwiped(int position) {
        listener.onItemSwiped(position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        public TextView nameView;
        ImageView iconView;
        private ItemCallbacks eventListener;

        interface ItemCallbacks {
        }

        public ItemViewHolder(View view, ItemCallbacks itemCallbacks, View.OnClickListener onClickListener) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.fragment_name);
            eventListener = itemCallbacks;
            view.setOnLongClickListener(this);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DraggableListAdapter.settings.settingScreenItemTitleSize);
            if (onClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            ItemCallbacks callbacks = eventListener;
            int position = getBindingAdapterPosition();
            // The holder reaches its adapter through the ItemClickBridge that onCreateViewHolder
            // passes in.
            DraggableListAdapter adapter = ((ItemClickBridge) callbacks).adapter;
            adapter.listener.onItemLongPressed(view, adapter.items.get(position));
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public interface ItemEventListener {
        void onItemSwiped(int position);

        void onItemLongPressed(View view, ResultItem resultItem);

        void onItemMoved(int to, int from);
    }
}
