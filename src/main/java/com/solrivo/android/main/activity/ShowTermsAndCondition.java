/*
 * Shows either the terms or the privacy policy as one padded text inside a scroll view built in
 * code, the "for_policy" boolean extra choosing both the title and the text.
 */
package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.verbgujarati.R;

/**
 * The terms and conditions, or with the extra "for_policy" the privacy policy.
 */
public class ShowTermsAndCondition extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // A missing extra reads as false, so the terms show by default.
        boolean policy = getIntent().getBooleanExtra("for_policy", false);
        setTitle(policy ? R.string.privacy_policy : R.string.terms_and_conditions);
        TextView text = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.page_padding);
        text.setPadding(padding, padding, padding, padding);
        text.setText(policy ? R.string.privacy_policy_text : R.string.terms_text);
        // The ScrollView lets text longer than the screen scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
