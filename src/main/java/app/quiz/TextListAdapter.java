/*
 * Shows a list of items as text rows of a single view type, each inflated from layoutId and
 * labelled with itemText. Subclasses change the label text through itemText and the holder through
 * createHolder, while onBindViewHolder sets the label and the listeners. setItems replaces the
 * list whole and redraws every row.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<?> items;
    private View.OnClickListener clickListener;
    AppSettings config;
    int layoutId;

    /**
     * Leaves items null, so the list shows nothing until setItems is called.
     */
    public TextListAdapter(Context c) {
        this.layoutId = R.layout.word_sugestion_setting;
        config = AppSettings.getInstance(c);
    }

    public TextListAdapter(Context c, List<?> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
        config = AppSettings.getInstance(c);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        final SuggestionHolder holder = (SuggestionHolder) vh;
        String text = itemText(position);
        // Every row shares one click listener, so the position tag is how it tells rows apart; any
        // long-click listener is cleared on each bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(null);
        holder.label.setText(text);
        holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                config.shareItemTextSize);
    }

    protected String itemText(int position) {
        // String concatenation turns a null item into the text null instead of throwing.
        return "" + items.get(position);
    }

    protected RecyclerView.ViewHolder createHolder(View v) {
        return new SuggestionHolder(v);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId,
                parent, false);
        return createHolder(v);
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    protected static class SuggestionHolder extends RecyclerView.ViewHolder {

        TextView label;

        SuggestionHolder(View itemView) {
            super(itemView);

            // The label is the row itself when the layout's root is a TextView, and otherwise its
            // child with id label.
            if (itemView instanceof TextView)
                label = (TextView) itemView;
            else
                label = (TextView) itemView.findViewById(R.id.label);
        }
    }
}
