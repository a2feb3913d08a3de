/*
 * Feeds the navigation drawer from a mixed list. DrawerItem entries become regular rows with a
 * title, an icon and their action string as the row's tag, and any other object becomes a divider
 * row. Text size is read from the shared AppSettings at each bind. Callers can find the
 * live-wallpaper entry by its action name, or remove the ads-free entry.
 */
package app.quiz;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;

import model.DrawerItem;

import java.util.Iterator;
import java.util.List;

public final class DrawerAdapter extends RecyclerView.Adapter {

    AppSettings settings;
    List<Object> items;

    public DrawerAdapter(List list, AppSettings appsettings) {
        settings = appsettings;
        items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DrawerHolder viewholder = (DrawerHolder) holder;
        // Divider rows hold no DrawerItem, so the cast throws. The exception is swallowed, which
        // leaves the divider row as it was inflated.
        try {
            DrawerItem actionitem = (DrawerItem) items.get(i);
            viewholder.description.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.drawerTextNewSize);
            viewholder.description.setText(actionitem.getTitle());
            // Stores the action name as the row view's tag, where code holding the view can read
            // it back.
            viewholder.itemView.setTag(actionitem.getAction());
            viewholder.icon.setImageResource(actionitem.getIconRes());
        } catch (Exception exception) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // type -1 is a divider row, type 0 a regular entry
        View view = i != -1 ? i != 0 ? null : LayoutUtil.inflate(viewgroup, R.layout.drawer_item, viewgroup, false)
                : LayoutUtil.inflate(viewgroup, R.layout.drawer_items_divider, viewgroup, false);
        return new DrawerHolder(view);
    }

    public final DrawerItem findLwpItem() {
        for (Object obj : items) {
            if (obj instanceof DrawerItem) {
                DrawerItem actionitem = (DrawerItem) obj;
                // Matches on the action string and returns the first such item, or null when none
                // exists.
                if (actionitem.getAction().equals("onSetLWPClick")) {
                    return actionitem;
                }
            }
        }
        return null;
    }

    public final void removeAdsFreeItem() {
        List<Object> list = items;
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator<Object> iterator = items.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof DrawerItem && ((DrawerItem) obj).getAction().equals("onAdsFreeClick")) {
                iterator.remove();
                // Only the first matching item is removed. Returning right away means the iterator
                // is not used again after the change.
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns 0 for DrawerItem and -1 for anything else, matching the two layouts chosen in
        // onCreateViewHolder.
        if (items.get(i) instanceof DrawerItem)
            return 0;
        else
            return -1;
    }

    public static final class DrawerHolder extends RecyclerView.ViewHolder {

        TextView description;
        ImageView icon;

        public DrawerHolder(View view) {
            super(view);
            description = (TextView) view.findViewById(R.id.description);
            icon = (ImageView) view.findViewById(R.id.icon_view);
        }
    }
}
