/*
 * Shows a single-choice list of TypeItem rows, each with a radio button and a type label. The base
 * TextListAdapter inflates each row and sets its label from the item name. This class adds the
 * checked state kept on each TypeItem and a second label taken from AppConstants.typeNames.
 * selectType moves the check and redraws every row.
 */
package app.quiz;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.rey.material.widget.RadioButton;
import com.rey.material.widget.TextView;
import com.solrivo.android.main.utility.AppConstants;

import model.TypeItem;

public final class RadioTypeAdapter extends TextListAdapter {

    public RadioTypeAdapter(Context c) {
        super(c);
    }

    @Override
    protected String itemText(int position) {
        return ((TypeItem) items.get(position)).getName();
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new RadioTypeHolder(v);
    }

    /**
     * Clears every item before checking the chosen one, so at most one stays checked; an
     * out-of-range position throws after the others are already cleared.
     */
    public void selectType(int position) {

        for(int i = 0; i < items.size();i++)
            ((TypeItem)items.get(i)).setChecked(false);
        ((TypeItem)items.get(position)).setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
        final RadioTypeHolder holder = (RadioTypeHolder) vh;
        holder.radio.setChecked(((TypeItem)items.get(position)).isChecked());
        // typeNames is indexed by row position, so it needs at least as many entries as there are
        // items.
        holder.typeLabel.setText(AppConstants.typeNames[position]);
    }

    static final class RadioTypeHolder extends SuggestionHolder {

        TextView typeLabel;
        RadioButton radio;

        RadioTypeHolder(View itemView) {
            super(itemView);
            radio = (RadioButton) itemView
                    .findViewById(R.id.radio);
            typeLabel = (TextView) itemView
                    .findViewById(R.id.type_name);
        }
    }
}
