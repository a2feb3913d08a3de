package app.quiz;

import android.view.View;

import com.solrivo.android.main.activity.SpeakingActivity;

/**
 * Speaks the current word, where the host has a voice (the word sheet and the home).
 */
final class VolumeClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    VolumeClickListener(WordListAdapter.MeaningHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        WordListAdapter adapter = holder.adapter;
        // Only a SpeakingActivity host speaks. Unlike MeaningVolumeClickListener, this speaks the
        // word, not its title.
        if (adapter.context instanceof SpeakingActivity) {
            ((SpeakingActivity) adapter.context).speak(adapter.getCurrentWord());
        }
    }
}
