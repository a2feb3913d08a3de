/*
 * Binds each CategoryItem's name and count into a row. Counts come either from a cached
 * colon-separated preference value or from CountTask on a worker thread.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import db.Database;
import model.CategoryItem;

import java.util.List;

/**
 * The categories with their word counts; a tap on a category's label goes to the given listener.
 */
public final class CategoryCountAdapter extends RecyclerView.Adapter<CategoryCountAdapter.CategoryHolder> {

    final Context context;
    final List categories;
    /**
     * This one listener is shared by every row's label and receives the tapped view.
     */
    final View.OnClickListener labelListener;
    Database database;

    public CategoryCountAdapter(Context context, List categories, View.OnClickListener labelListener) {
        this.context = context;
        this.categories = categories;
        this.labelListener = labelListener;
        database = Database.getInstance(context);
        // CountTask caches the counts as "4:0:7:"; a fresh database copy empties it, so they are counted anew.
        String[] cached = Prefs.getString(context, "k98", "").split(":");
        // The cache is only trusted when it holds one value per category; in every other case
        // CountTask counts them anew.
        if (cached.length != categories.size()) {
            new Thread(new CountTask(this)).start();
            // Returning here skips the cached values, so rows show what the items already hold
            // until CountTask finishes.
            return;
        }
        // Values are matched to categories by position, so the cache order must follow the list
        // order.
        for (int i = 0; i < cached.length; i++) {
            ((CategoryItem) categories.get(i)).setCount(Integer.parseInt(cached[i]));
        }
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryHolder(LayoutUtil.inflate(viewGroup, R.layout.score_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        CategoryItem item = (CategoryItem) categories.get(position);
        holder.label.setText(item.getName());
        // The listener is set again on each bind because holders are recycled between rows.
        holder.label.setOnClickListener(labelListener);
        holder.count.setText(String.valueOf(item.getCount()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static final class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView count;

        CategoryHolder(View view) {
            super(view);
            label = view.findViewById(R.id.label);
            count = view.findViewById(R.id.count);
        }
    }
}
