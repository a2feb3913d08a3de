/*
 * Copies the current word and its title to the clipboard as "word - title" and shows that text in
 * a toast.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.solrivo.android.main.utility.Util;

/**
 * Copies the current word with its meaning to the clipboard.
 */
final class CopyMeaningClickListener implements View.OnClickListener {
    final WordListAdapter.MeaningHolder holder;

    CopyMeaningClickListener(WordListAdapter.MeaningHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read at click time, so the word current at the tap is copied, not the one
        // shown when the holder was bound.
        WordListAdapter adapter = holder.adapter;
        String text = adapter.getCurrentWord() + " - " + adapter.getCurrentTitle();
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The word serves as the clip's label and the joined text as its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(adapter.getCurrentWord(), text));
        Util.showToast(adapter.context, "Copied: " + text, Toast.LENGTH_SHORT);
    }
}
