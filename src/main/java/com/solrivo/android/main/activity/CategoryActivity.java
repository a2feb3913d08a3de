package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryAdapter;

import app.quiz.CategoryCountAdapter;

import com.bddroid.android.verbgujarati.R;

import model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The words of a category (extras "id" and "title"), under the categories with their word counts;
 * tapping a category's label switches to it.
 */
public class CategoryActivity extends AppCompatActivity {
    RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_category);
        String[] names = getResources().getStringArray(R.array.categories);
        List<CategoryItem> categories = new ArrayList<>();
        for (String name : names) {
            categories.add(new CategoryItem(name));
        }
        RecyclerView categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(new CategoryCountAdapter(this, categories, new CategoryItemClickListener(this)));
        RecyclerView wordList = findViewById(R.id.word_list);
        wordList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(this, names, getIntent().getStringExtra("id"), new CategoryTitleCallback(this));
        wordList.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mark_all) {
            ((CategoryAdapter) adapter).selectUnmatched(new CategoryRefreshCallback(this));
            return true;
        }
        if (item.getItemId() == R.id.unmark_all) {
            ((CategoryAdapter) adapter).unmarkWords(new CategoryRefreshCallback(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The chosen category's name becomes the title once its words are loaded.
     */
    void onCategoryChosen() {
        getIntent().putExtra("title", ((CategoryAdapter) adapter).category);
    }

    void setTitleText(String title) {
        setTitle(title);
    }
}
