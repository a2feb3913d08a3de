/*
 * Shows FAQ entries as question-and-answer rows built from two parallel arrays, pairing the texts
 * at the same index.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;

public final class FaqAdapter extends RecyclerView.Adapter {

    String questions[];
    String answers[];

    public FaqAdapter(String s[], String s1[]) {
        questions = s;
        answers = s1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FaqHolder viewholder = (FaqHolder) holder;
        viewholder.question.setText(questions[i]);
        viewholder.answer.setText(answers[i]);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        FaqHolder faqholder = new FaqHolder(LayoutUtil.inflate(viewgroup, R.layout.faq_item, viewgroup, false));
        return faqholder;
    }

    @Override
    public final int getItemCount() {
        // Null arrays give no rows. Arrays of different lengths show only the pairs both have: for
        // example, 5 questions and 4 answers give 4 rows, so binding never reads past either
        // array.
        String as[] = questions;
        if (as == null)
            return 0;
        String as1[] = answers;
        if (as1 == null)
            return 0;
        else
            return Math.min(as.length, as1.length);
    }

    public static final class FaqHolder extends RecyclerView.ViewHolder {
        TextView question;
        TextView answer;

        public FaqHolder(View view) {
            super(view);
            question = (TextView) view.findViewById(R.id.question);
            answer = (TextView) view.findViewById(R.id.answer);
        }
    }
}
