/*
 * Shows multiple-choice questions below a header placeholder row, so adapter row n holds question
 * n - 1. Each question row fills up to four option rows and marks correct options with an icon,
 * based on the hint and icon flags. selectOption saves answers through Util.saveAnswer, and
 * binding does the same while hints are on. The static settings and context come from the most
 * recent constructor call, and question holders read them when they are built.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

import model.QuestionItem;
import model.TypeItem;
import db.Database;

import java.util.ArrayList;
import java.util.List;

public final class McqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static so McqViewHolder can size its text; each new adapter replaces it.
     */
    static AppSettings displaySettings;
    public static Context appContext;
    private Database database;
    /**
     * When true, every correct option shows its icon and each bind saves that question's answer.
     */
    boolean hintsEnabled;
    /**
     * Overwritten by the "a8" preference in the constructor, which falls back to true.
     */
    boolean optionIconsEnabled = true;
    List<QuestionItem> questions;

    public McqAdapter(Context context, Database database) {
        appContext = context;
        this.database = database;
        displaySettings = AppSettings.getInstance(context);
        questions = new ArrayList();
        optionIconsEnabled = Prefs.getBoolean(context, "a8", true);
    }

    public final void setQuestions(List<QuestionItem> list) {
        questions = list;
        notifyDataSetChanged();
    }

    /**
     * Here position indexes the questions list directly, with no header offset. The call
     * notifyItemChanged(position + 1) then adds the header back for the adapter row.
     */
    public final void selectOption(int position, int option) {
        QuestionItem question = questions.get(position);
        question.setSelectedOption(option);
        // The answer is saved only when icons are enabled and the question now counts as answered.
        if (optionIconsEnabled && questions.get(position).isAnswered()) {
            Util.saveAnswer(question, Util.getDatabase(appContext));
        }
        notifyItemChanged(position + 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof McqViewHolder) {
            McqViewHolder holder = (McqViewHolder) viewHolder;
            // position 0 is the header placeholder
            final QuestionItem item = questions.get(position - 1);
            if (hintsEnabled) {
                // With hints on, the answer is saved every time this row is bound, not only when
                // an option is selected.
                Util.saveAnswer(item, database);
            }
            List<TypeItem> selections = item.getOptions();
            int[] answers = item.getCorrectOptions();
            boolean answered = item.isAnswered();
            // The holder has four option rows, so an item is expected to carry at most four
            // options.
            for (int i = 0; i < selections.size(); i++) {
                // Shows rows again that a recycled holder hid for an earlier, shorter item.
                holder.optionLayouts[i].setVisibility(View.VISIBLE);
                boolean isRightOption = false;
                // An option is correct when its index appears in getCorrectOptions; repeated
                // indexes change nothing.
                for (int correctIndex : answers) {
                    if (correctIndex == i) {
                        isRightOption = true;
                    }
                }
                boolean selected = selections.get(i).isChecked();
                holder.optionTexts[i].setText("" + selections.get(i).getText());
                holder.optionChecks[i].setChecked(selected);
                // The tag holds the question index and the option index, so option 1 in adapter
                // row 3 is tagged "2:1".
                holder.optionLayouts[i].setTag(position - 1 + ":" + i);
                // The icon shows only when the option is correct and either hints are on, or icons
                // are on and the option is selected or the question answered. For example, a
                // correct, unselected option in an answered question with icons on reaches the
                // final branch and shows.
                if (hintsEnabled && isRightOption) {
                    holder.optionIcons[i].setVisibility(View.VISIBLE);
                } else if (isRightOption && selected && optionIconsEnabled) {
                    holder.optionIcons[i].setVisibility(View.VISIBLE);
                } else if (!isRightOption || !answered || !optionIconsEnabled) {
                    holder.optionIcons[i].setVisibility(View.GONE);
                } else {
                    holder.optionIcons[i].setVisibility(View.VISIBLE);
                }
            }
            // Hides the unused option rows, such as the third and fourth for a two-option item.
            for (int i = selections.size(); i < 4; i++) {
                holder.optionLayouts[i].setVisibility(View.GONE);
            }
            // Because of the header, the adapter position is already 1-based, so row 1 reads "Q1.
            // ".
            holder.questionView.setText("Q" + (position) + ". " + item.getText());
        } else if (!(viewHolder instanceof HeaderViewHolder)) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new McqViewHolder(LayoutUtil.inflate(viewGroup, R.layout.mcq_item, viewGroup, false));
        }
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutUtil.inflate(viewGroup, R.layout.view_header_placeholder, viewGroup, false));
        }
        // getItemViewType yields only 0 or 1, so only some other caller's type gets here.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    public final void clearQuestions() {
        List<QuestionItem> list = questions;
        if (list != null) {
            // Empties the list in place, and that is the same list object that setQuestions
            // received.
            list.clear();
        }
        notifyDataSetChanged();
    }

    public final void setHintsEnabled(boolean isOptionHintsEnabled) {
        // Unlike setIconsEnabled, this sends no notify, so rows on screen keep their icons until
        // they are rebound.
        hintsEnabled = isOptionHintsEnabled;
    }

    public final void setIconsEnabled(boolean enabled) {
        // Rebinds every row, so icon visibility follows the new flag.
        optionIconsEnabled = enabled;
        notifyDataSetChanged();
    }

    public final boolean isHintsEnabled() {
        return hintsEnabled;
    }

    public final List<QuestionItem> getQuestions() {
        return questions;
    }

    public final boolean isQuestionAnswered(int position) {
        // Takes a list index, not an adapter row.
        return questions.get(position).isAnswered();
    }

    @Override
    public final int getItemCount() {
        List<QuestionItem> list = questions;
        // Counts one extra row for the header, so a null list still shows the header alone.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 is the header, type 0; every other row is a question, type 1.
        return position == 0 ? 0 : 1;
    }

    static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    static final class McqViewHolder extends RecyclerView.ViewHolder {
        ImageView[] optionIcons;
        CompoundButton[] optionChecks;
        RelativeLayout[] optionLayouts;
        TextView[] optionTexts;
        TextView numberView;
        TextView questionView;

        McqViewHolder(View view) {
            super(view);
            // Four fixed option rows, matched by index across the four arrays.
            optionLayouts = new RelativeLayout[4];
            optionIcons = new ImageView[4];
            optionChecks = new CompoundButton[4];
            optionTexts = new TextView[4];
            numberView = (TextView) view.findViewById(R.id.question_number);
            questionView = (TextView) view.findViewById(R.id.question);
            optionTexts[0] = (TextView) view.findViewById(R.id.text_view_option1);
            optionTexts[1] = (TextView) view.findViewById(R.id.text_view_option2);
            optionTexts[2] = (TextView) view.findViewById(R.id.text_view_option3);
            optionTexts[3] = (TextView) view.findViewById(R.id.text_view_option4);
            optionIcons[0] = (ImageView) view.findViewById(R.id.icon1);
            optionIcons[1] = (ImageView) view.findViewById(R.id.icon2);
            optionIcons[2] = (ImageView) view.findViewById(R.id.icon3);
            optionIcons[3] = (ImageView) view.findViewById(R.id.icon4);
            optionLayouts[0] = (RelativeLayout) view.findViewById(R.id.mcq_linear1);
            optionLayouts[1] = (RelativeLayout) view.findViewById(R.id.mcq_linear2);
            optionLayouts[2] = (RelativeLayout) view.findViewById(R.id.mcq_linear3);
            optionLayouts[3] = (RelativeLayout) view.findViewById(R.id.mcq_linear4);
            optionChecks[0] = (CompoundButton) view.findViewById(R.id.cb_option1);
            optionChecks[1] = (CompoundButton) view.findViewById(R.id.cb_option2);
            optionChecks[2] = (CompoundButton) view.findViewById(R.id.cb_option3);
            optionChecks[3] = (CompoundButton) view.findViewById(R.id.cb_option4);
            for (int i = 0; i < optionTexts.length; i++) {
                optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, McqAdapter.displaySettings.shareItemTextSize);
            }
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, McqAdapter.displaySettings.searchItemExampleEnglishSize);
            questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, McqAdapter.displaySettings.searchItemExampleEnglishSize);
        }
    }
}
