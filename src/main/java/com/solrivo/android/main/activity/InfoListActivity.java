/*
 * Shows one of three read-only lists chosen by the intent's "list" extra: FAQ questions paired
 * with their answers, the other-apps list, or conversation phrases built from two parallel string
 * arrays. Any other value, a missing extra included, falls through to the conversation list.
 * Buttons in the apps list call onAppButtonClick, which needs the apps adapter created in
 * onCreate.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.ConversationAdapter;
import app.quiz.FaqAdapter;
import app.quiz.OurAppsAdapter;

import com.bddroid.android.verbgujarati.R;

import model.LanguagePair;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the drawer, as the intent's "list" names it: "faq" the questions with their answers,
 * "apps" our other apps, else everyday phrases with their Gujarati.
 */
public class InfoListActivity extends AppCompatActivity {
    /**
     * Set only in the "apps" branch, and onAppButtonClick reads it, so that handler works only on
     * the apps list.
     */
    OurAppsAdapter appsAdapter;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_info_list);
        RecyclerView list = findViewById(R.id.info_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        String name = getIntent().getStringExtra("list");
        if ("faq".equals(name)) {
            setTitle(R.string.faq);
            list.setAdapter(new FaqAdapter(getResources().getStringArray(R.array.faq_questions),
                    getResources().getStringArray(R.array.faq_answers)));
        } else if ("apps".equals(name)) {
            setTitle(R.string.our_apps);
            appsAdapter = new OurAppsAdapter(this);
            list.setAdapter(appsAdapter);
        } else {
            setTitle(R.string.conversation);
            String[] english = getResources().getStringArray(R.array.conversation_english);
            String[] gujarati = getResources().getStringArray(R.array.conversation_gujarati);
            List<LanguagePair> pairs = new ArrayList<>();
            // The two arrays pair by index and the loop runs over the English one, so the Gujarati
            // array needs at least as many entries.
            for (int i = 0; i < english.length; i++) {
                pairs.add(new LanguagePair(english[i], gujarati[i]));
            }
            list.setAdapter(new ConversationAdapter(pairs));
        }
    }

    /**
     * An app's button (tagged with its row): opens the app when it is installed, else its store page.
     */
    public void onAppButtonClick(View v) {
        // The button's tag is its row position, which the adapter maps to a package name.
        String packageName = appsAdapter.getPackageName((Integer) v.getTag());
        Intent open = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(open != null ? open : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
