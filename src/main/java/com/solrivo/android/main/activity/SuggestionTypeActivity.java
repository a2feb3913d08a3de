/*
 * Lists the suggestion type examples as radio rows, checks the type stored under the pref key the
 * intent gives, and on a tap saves the tapped index under that key, returns it and closes. The
 * index is the example's position in the suggestion_type_examples array.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.RadioTypeAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;

import model.TypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the suggestion type: stores the index picked under the pref its intent names ("TYPE_KEY")
 * and returns it as "type".
 */
public class SuggestionTypeActivity extends AppCompatActivity {
    RadioTypeAdapter adapter;
    String typeKey;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Both the read and the write below use this key, so the same pref is shown and updated.
        typeKey = getIntent().getStringExtra("TYPE_KEY");
        List<TypeItem> types = new ArrayList<>();
        for (String example : getResources().getStringArray(R.array.suggestion_type_examples)) {
            types.add(new TypeItem(example));
        }
        adapter = new RadioTypeAdapter(this);
        adapter.setItems(types);
        // With nothing stored yet, the first type, index 0, is checked.
        adapter.selectType(Prefs.getInt(this, typeKey, 0));
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's tag is its position, which is the value stored and returned.
                int type = (Integer) v.getTag();
                adapter.selectType(type);
                Prefs.putInt(SuggestionTypeActivity.this, typeKey, type);
                setResult(RESULT_OK, new Intent().putExtra("type", type));
                // Closes after a single pick, so the caller gets RESULT_OK with "type" only when a
                // row was tapped.
                finish();
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }
}
