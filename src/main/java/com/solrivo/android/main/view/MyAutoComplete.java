package com.solrivo.android.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field that reports keys reaching it before the input method, such as back.
 */
public class MyAutoComplete extends AppCompatAutoCompleteTextView {
    /**
     * Told of each key as it is released, before the input method sees it.
     */
    public interface KeyPreImeListener {
        void onKeyPreIme(KeyEvent event);
    }

    private KeyPreImeListener keyPreImeListener;

    public MyAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null removes the listener.
     */
    public void setKeyPreImeListener(KeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reported once a key press: when the key is released.
        if (keyPreImeListener != null && event.getAction() == KeyEvent.ACTION_UP) {
            keyPreImeListener.onKeyPreIme(event);
        }
        // The listener never consumes the key: the result is always the superclass's.
        return super.onKeyPreIme(keyCode, event);
    }
}
