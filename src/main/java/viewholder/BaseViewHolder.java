package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;

/**
 * A row of a saved-word list: a word row shows the word and its meaning, the header row neither.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final TextView wordText;
    public final TextView meaningText;

    public BaseViewHolder(View view) {
        super(view);
        // These lookups give null on a row layout without these ids, such as the header row, so
        // check the fields before use.
        wordText = view.findViewById(R.id.word);
        meaningText = view.findViewById(R.id.meaning);
    }
}
