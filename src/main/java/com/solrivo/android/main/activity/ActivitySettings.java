package com.solrivo.android.main.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.DraggableListAdapter;
import app.quiz.ResultOrderAdapter;
import app.quiz.SearchOrderAdapter;
import app.quiz.TabOrderAdapter;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.DialogHelper;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.SettingsRegistry;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.view.MyAutoComplete;

import listener.ChoiceListener;
import model.ResultItem;
import settings.SettingItem;
import touch.ItemDragCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The settings, by tab as SettingsRegistry groups them, with a search over their titles. A setting
 * whose preference the app reads is a control that writes it; the others show their title. Opened
 * for result, so the caller reloads AppSettings on return.
 */
public class ActivitySettings extends AppCompatActivity implements DraggableListAdapter.ItemEventListener {
    // Settings the app reads, by settings layout id: key and default; an int one also names its choices.
    static final Object[][] PREFS = {
            {23, "b60", true}, {8, "b61", false}, {24, "K22", true}, {25, "K17", false}, {26, "K15", true},
            {27, "K16", false}, {13, "b59", true}, {14, "b58", true}, {12, "k53", true}, {54, "k54", true},
            {7, "k55", false}, {5, "k56", false},
            {15, "b57", true}, {16, "b56", true},
            {22, "k32", 8, R.array.word_limits}, {18, "K28", 0, R.array.history_sizes}};
    /**
     * The index matches ORDER_NAMES and the adapter chosen in addOrderLists: 0 tabs, 1 search, 2
     * results.
     */
    static final String[] ORDER_KEYS = {"tab_order", "search_order", "result_order"};
    /**
     * Each array's length sets how many ids a saved order must hold to be used.
     */
    static final int[] ORDER_NAMES = {R.array.tab_order_names, R.array.search_order_names, R.array.result_order_names};
    /**
     * Looked up by tab id, so tab_order_names must list no more than these three entries.
     */
    static final int[] TAB_ICONS = {R.drawable.ic_tab_dictionary, R.drawable.ic_tab_history, R.drawable.ic_tab_favorite};

    MyAutoComplete searchInput;
    ArrayAdapter<String> suggestionAdapter;
    SettingsRegistry registry;
    AppSettings settings;
    LinearLayout tabs, list;
    ScrollView scroll;
    int currentTab;
    /**
     * One list per order, in ORDER_KEYS order; onItemMoved saves whatever order these lists hold.
     */
    final List<List<ResultItem>> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_settings);
        // Set at once, so leaving by back still returns RESULT_OK and the caller reloads
        // AppSettings.
        setResult(RESULT_OK);
        settings = AppSettings.getInstance(this);
        registry = new SettingsRegistry(this);
        searchInput = findViewById(R.id.search_settings);
        // The suggestions are the registry keys, the same titles looked up in settingsMap.
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, registry.getKeys());
        searchInput.setAdapter(suggestionAdapter);
        searchInput.addTextChangedListener(new SettingsSearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnItemClickListener(new SettingsItemClickListener(this));
        searchInput.setKeyPreImeListener(new AutoCompleteBackListener(this));
        tabs = findViewById(R.id.settings_tabs);
        list = findViewById(R.id.settings_list);
        scroll = findViewById(R.id.settings_scroll);
        String[] names = getResources().getStringArray(R.array.settings_tabs);
        for (int i = 0; i < names.length; i++) {
            // Copied to a final local so the anonymous listener can capture it.
            final int tab = i;
            TextView tabView = new TextView(this);
            tabView.setText(names[i]);
            // Padding is in pixels, not dp.
            tabView.setPadding(24, 24, 24, 24);
            tabView.setBackgroundResource(R.drawable.setting_row);
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab, -1);
                }
            });
            tabs.addView(tabView);
        }
        // Without extras, tab 0 opens and -1 is the layout id to mark.
        showTab(getIntent().getIntExtra("tab", 0), getIntent().getIntExtra("layout_id", -1));
    }

    /**
     * Shows a tab's settings in registry layout order and marks the setting of layoutId.
     */
    void showTab(int tab, int layoutId) {
        currentTab = tab;
        // The headers are in settings_tabs order, so child i is tab i.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == tab);
        }
        // Rows from the previous tab are removed first, so switching tabs never stacks them.
        list.removeAllViews();
        List<String> titles = new ArrayList<>();
        for (String title : registry.getKeys()) {
            // Every registry key must be in settingsMap; a missing one throws NullPointerException
            // here.
            if (SettingsRegistry.settingsMap.get(title).getTab() == tab) {
                titles.add(title);
            }
        }
        // Ascending by layout id; Collections.sort is stable, so equal ids keep the key order.
        Collections.sort(titles, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return SettingsRegistry.settingsMap.get(a).getLayoutId() - SettingsRegistry.settingsMap.get(b).getLayoutId();
            }
        });
        for (String title : titles) {
            list.addView(buildRow(title, SettingsRegistry.settingsMap.get(title)));
        }
        // Tab 4 also carries the three reorderable lists, after its setting rows.
        if (tab == 4) {
            addOrderLists();
        }
        // Row tags are Integer layout ids, and findViewWithTag matches by equals, so the boxed
        // layoutId finds its row.
        final View row = list.findViewWithTag(layoutId);
        if (row != null) {
            row.setSelected(true);
            // Deferred so the new rows can be laid out before row.getTop() is read.
            scroll.post(new Runnable() {
                @Override
                public void run() {
                    scroll.smoothScrollTo(0, row.getTop());
                }
            });
        }
    }

    /**
     * Builds one row. A boolean preference becomes a CheckBox, and an int preference becomes the
     * title above a Spinner. Any other setting is plain text. The row is tagged with its layout
     * id.
     */
    private View buildRow(String title, SettingItem item) {
        Object[] pref = null;
        // There is no break, so if a layout id appeared twice in PREFS, the last entry would win.
        for (Object[] p : PREFS) {
            // The cast unboxes p[0], so the ids compare by value, not by Integer identity.
            if ((Integer) p[0] == item.getLayoutId()) {
                pref = p;
            }
        }
        final String key = pref == null ? null : (String) pref[1];
        // Three entries mean a boolean preference; a fourth entry holds the choices of an int one.
        TextView text = pref != null && pref.length == 3 ? new CheckBox(this) : new TextView(this);
        text.setText(title);
        // AppSettings holds this size in pixels.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.settingScreenItemTitleSize);
        text.setPadding(0, 24, 0, 24);
        View row = text;
        // The saved value is applied before the listener is attached, so loading it never writes
        // the preference back.
        if (text instanceof CheckBox) {
            ((CheckBox) text).setChecked(Prefs.getBoolean(this, key, (Boolean) pref[2]));
            ((CheckBox) text).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    Prefs.putBoolean(ActivitySettings.this, key, checked);
                }
            });
        } else if (pref != null) {
            Spinner spinner = new Spinner(this);
            spinner.setAdapter(ArrayAdapter.createFromResource(this, (Integer) pref[3], android.R.layout.simple_spinner_dropdown_item));
            // The saved int is a position in the choices array, so reordering that array changes
            // what stored values mean.
            spinner.setSelection(Prefs.getInt(this, key, (Integer) pref[2]), false);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the position, not the text of the choice.
                    Prefs.putInt(ActivitySettings.this, key, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(text);
            box.addView(spinner);
            // The box, not the text, gets the tag and background, so showTab marks and scrolls to
            // the whole block.
            row = box;
        } else if ("Allow auto backup".equals(title)) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBackupSchedule();
                }
            });
        }
        // showTab finds rows by this tag to mark and scroll to them.
        row.setTag(item.getLayoutId());
        row.setBackgroundResource(R.drawable.setting_row);
        return row;
    }

    void showBackupSchedule() {
        // Stored as the index into backup_schedules, defaulting to 0.
        DialogHelper.showSimpleDialog(this, getResources().getTextArray(R.array.backup_schedules),
                Prefs.getInt(this, "backup_schedule", 0), new ChoiceListener() {
                    @Override
                    public void onChoiceSelected(int index) {
                        Prefs.putInt(ActivitySettings.this, "backup_schedule", index);
                    }
                });
    }

    /**
     * The tabs, search results and word details in their saved order; a long press drags a row.
     */
    private void addOrderLists() {
        // Cleared because showTab rebuilds the lists each time tab 4 opens.
        orders.clear();
        String[] titles = getResources().getStringArray(R.array.order_titles);
        for (int i = 0; i < ORDER_KEYS.length; i++) {
            String[] names = getResources().getStringArray(ORDER_NAMES[i]);
            // A saved order is used only when it has one id per name. With three names, "2,0,1"
            // shows names 2, 0 and 1. An empty string splits to one element, so it, like "1,0",
            // falls back to 0, 1, 2.
            String[] saved = Prefs.getString(this, ORDER_KEYS[i], "").split(",");
            List<ResultItem> items = new ArrayList<>();
            for (int j = 0; j < names.length; j++) {
                // Saved ids must be numbers within the names range, or this throws.
                int id = saved.length == names.length ? Integer.parseInt(saved[j]) : j;
                // Only the tab list gets icons, looked up by the item's id.
                items.add(new ResultItem(id, names[id], i == 0 ? TAB_ICONS[id] : 0));
            }
            orders.add(items);
            DraggableListAdapter adapter = i == 0 ? new TabOrderAdapter(items, this, this)
                    : i == 1 ? new SearchOrderAdapter(items, this, this) : new ResultOrderAdapter(items, this, this);
            TextView title = new TextView(this);
            title.setText(titles[i]);
            title.setPadding(0, 24, 0, 0);
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The list sits inside the outer ScrollView, so it does not scroll on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            // Each list gets its own touch helper, bound to its own adapter.
            new ItemTouchHelper(new ItemDragCallback(adapter)).attachToRecyclerView(recyclerView);
            list.addView(title);
            list.addView(recyclerView);
        }
    }

    /**
     * to and from are not used. All three orders are saved from orders as they stand.
     */
    @Override
    public void onItemMoved(int to, int from) {
        for (int i = 0; i < orders.size(); i++) {
            StringBuilder ids = new StringBuilder();
            for (ResultItem item : orders.get(i)) {
                // No comma goes before the first id, so three items give, for example, "2,0,1".
                ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            }
            Prefs.putString(this, ORDER_KEYS[i], ids.toString());
        }
    }

    @Override
    public void onItemSwiped(int position) {
    }

    @Override
    public void onItemLongPressed(View view, ResultItem resultItem) {
    }

    /**
     * Opens the tab of a setting title and marks the setting.
     */
    static void onSuggestionSelected(ActivitySettings activity, String title) {
        SettingItem item = SettingsRegistry.settingsMap.get(title);
        // A title typed but not in the registry shows a toast and leaves the current tab as it is.
        if (item == null) {
            Util.showToast(activity, activity.getString(R.string.no_setting_found), Toast.LENGTH_SHORT);
            return;
        }
        // Switches to the setting's tab even when another tab is open, and marks its row.
        activity.showTab(item.getTab(), item.getLayoutId());
    }

    /**
     * Leaves the search: a typed title is looked up first (the search action), then the box is
     * emptied and the keyboard hidden.
     */
    public void onSearchBackClick(View v) {
        String title = searchInput.getText().toString();
        // An empty box only closes the search.
        if (!title.isEmpty()) {
            onSuggestionSelected(this, title);
        }
        searchInput.setText("");
        searchInput.dismissDropDown();
        searchInput.clearFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Clears only the text; focus, keyboard and drop-down stay as they are.
     */
    public void onSearchClearClick(View v) {
        searchInput.setText("");
    }
}
