package com.solrivo.android.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An AutoCompleteTextView that reports the keys it sees before the input method does (the back
 * key that would otherwise only close the keyboard).
 */
public class MyAutoComplete extends AppCompatAutoCompleteTextView {
    private KeyPreImeListener keyPreImeListener;

    public MyAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyPreImeListener(KeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyPreImeListener != null) {
            keyPreImeListener.onKeyPreIme(event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyPreImeListener {
        void onKeyPreIme(KeyEvent event);
    }
}
