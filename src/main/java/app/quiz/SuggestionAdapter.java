/*
 * Feeds a suggestion dropdown from its own string list: add, addItem, setItems, clear, getItem and
 * getCount all work on that list. Its filter passes the whole list through for any typed text.
 * Each row takes its text size from AppSettings and its colours from the current theme.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Util;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionAdapter extends ArrayAdapter {

    Context context;
    private SuggestionFilter suggestionFilter;
    /**
     * Backing list for getItem and getCount, so super.getView draws its rows from it too.
     */
    private ArrayList<String> items;

    public SuggestionAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public final void add(Object object) {
        String str = (String) object;
        items.add(str);
    }

    public final void setItems(List<String> list) {
        // Uses the overridden clear, so only this list is emptied, and nothing is notified until
        // the filter publishes.
        clear();
        items.addAll(list);
    }

    @Override
    public final Filter getFilter() {
        if (suggestionFilter == null) {
            suggestionFilter = new SuggestionFilter();
        }
        return suggestionFilter;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = super.getView(position, view, viewGroup);
        // Rows that are not a TextView are returned without styling.
        if (rowView != null && (rowView instanceof TextView)) {
            TextView textView = (TextView) rowView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppSettings.getInstance(getContext()).upperTextSize);
            // Checks the light theme first, then the other named theme, with a dark default for
            // text and background colours.
            if (Util.isLightTheme(context)) {
                textView.setTextColor(context.getResources().getColor(R.color.classic_primary_dark));
                rowView.setBackgroundColor(context.getResources().getColor(R.color.ice_white));
            } else if (Util.isTelegramTheme(context)) {
                textView.setTextColor(context.getResources().getColor(R.color.white0PercentColor));
                rowView.setBackgroundColor(context.getResources().getColor(R.color.telegram_auto_suggestion_background));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.white0PercentColor));
                rowView.setBackgroundColor(context.getResources().getColor(R.color.blackDivider));
            }
        }
        return rowView;
    }

    public final void addItem(String str) {
        items.add(str);
    }

    /**
     * Empties only this list and sends no notify.
     */
    @Override
    public final void clear() {
        items.clear();
    }

    @Override
    public final String getItem(int i) {
        return items.get(i);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    private final class SuggestionFilter extends Filter {

        @Override
        protected final FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // Runs off the UI thread; when the list is null, the results stay empty.
            if (items == null) {
                return filterResults;
            }
            // The constraint is ignored, so every query returns the whole list unchanged.
            filterResults.values = items;
            filterResults.count = items.size();
            return filterResults;
        }

        @Override
        protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            try {
                // A non-empty list refreshes the rows; an empty one marks the data invalid.
                if (items.size() > 0) {
                    SuggestionAdapter.this.notifyDataSetChanged();
                } else {
                    SuggestionAdapter.this.notifyDataSetInvalidated();
                }
            } catch (Exception e) {
                // Errors during notification are only logged.
                e.printStackTrace();
            }
        }
    }
}
