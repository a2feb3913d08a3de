/*
 * Shows a list of LanguagePair items in a RecyclerView, one row per pair with its native and
 * target texts. The adapter keeps the list reference it was given rather than a copy, so
 * clearItems empties the caller's list as well and then redraws every row.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;

import model.LanguagePair;

import java.util.List;

public final class ConversationAdapter extends RecyclerView.Adapter {

    private List<LanguagePair> items;

    public ConversationAdapter(List list) {
        items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ConversationHolder viewholder = (ConversationHolder) holder;
        // Adapter positions index the list directly; there is no header row to offset.
        LanguagePair languagepair = items.get(i);
        viewholder.nativeLanguage.setText(languagepair.getNativeText());
        viewholder.targetLanguage.setText(languagepair.getTargetText());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        ConversationHolder conversationholder = new ConversationHolder(LayoutUtil.inflate(viewgroup, R.layout.conversation_item, viewgroup, false));
        return conversationholder;
    }

    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two TextViews once when the row is created, so each bind only sets their text.
     */
    public final class ConversationHolder extends RecyclerView.ViewHolder {

        public TextView nativeLanguage;
        public TextView targetLanguage;

        public ConversationHolder(View view) {
            super(view);
            nativeLanguage = (TextView) view.findViewById(R.id.name_native_language);
            targetLanguage = (TextView) view.findViewById(R.id.name_target_language);
        }
    }
}
