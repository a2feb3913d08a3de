/*
 * Builds a fixed list of app entries once, in the constructor. It shows each entry with a name,
 * description and icon, and a button whose label depends on whether that package is installed. The
 * list holds the hard-coded apps except the one whose package matches this app's, then one
 * dictionary entry for each country other than the device's. getPackageName maps a row back to its
 * package.
 */
package app.quiz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.AppConstants;
import com.solrivo.android.main.utility.Util;

import model.OurAppItem;

import java.util.ArrayList;

public final class OurAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of OurAppItem, filled by the constructor.
     */
    ArrayList apps = new ArrayList();
    Context context;

    public OurAppsAdapter(Context context) {
        this.context = context;
        String[] appNames = {"Tense with Exercise", "English Grammar-All in one", "Spoken English", "Sentence with Exercise", "Dictionary Plus Plus"};
        String[] appDescriptions = {"Explanation of Tenses using Affirmative, Negative, Interrogative, Negative Interrogative sentences ", "Best Grammar App available. You do not have to look any where else", "Learn spoken english with this great apps", "Practice forming different types of sentence, great to learn english", "English to English Dictionary with history, favorites, quotes, mcq, quiz, flash cards, backup and restore, live wallpaper, widgets and lots of other features"};
        String[] appPkgNames = {"com.tithi.android.tense", "com.sathi.android.grammar", "com.sathi.android.spoken", "com.tithi.android.sentence", "com.bddroid.android.verbgujarati"};
        // Icon ids line up by index with the names, descriptions and packages above.
        int[] appIcons = {R.drawable.tense, 0, 0, 0, R.drawable.floating};
        for (int i = 0; i < appNames.length; i++) {
            // Leaves out the entry whose package is this app's own, so four of the five entries
            // remain.
            if (!appPkgNames[i].equals("com.bddroid.android.verbgujarati")) {
                apps.add(new OurAppItem(appIcons[i], appDescriptions[i], appNames[i], appPkgNames[i]));
            }
        }
        String curentCountryCode = Util.getCountryCode();
        // Reads the first 53 country entries, so AppConstants.countries needs at least that many.
        for (int i = 0; i < 53; i++) {
            // The device's own country gets no entry.
            if (!curentCountryCode.equals(AppConstants.countries[i])) {
                StringBuilder sb = new StringBuilder();
                sb.append(AppConstants.countries[i]);
                sb.append(" Dictionary");
                String dicName = sb.toString();
                // Capitalises only the first letter, so an entry "xyz" becomes "Xyz Dictionary".
                String shortName = dicName.substring(0, 1).toUpperCase() + dicName.substring(1);
                StringBuilder sb2 = new StringBuilder();
                // The package name is a fixed prefix followed by the country entry.
                sb2.append("com.mobtop.android.");
                sb2.append(AppConstants.countries[i]);
                apps.add(new OurAppItem(R.drawable.floating, "Get it From Google play", shortName, sb2.toString()));
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        final OurAppItem ourAppItem = (OurAppItem) apps.get(position);
        appViewHolder.nameView.setText(ourAppItem.getName());
        appViewHolder.descriptionView.setText(ourAppItem.getDescription());
        // The button carries its row index, which getPackageName turns back into a package.
        appViewHolder.actionButton.setTag(position);
        // A failing icon lookup is only logged, and the holder keeps its previous image.
        try {
            appViewHolder.iconView.setImageResource(ourAppItem.getIconResId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked on every bind, so the label reflects the install state at the moment the row is
        // drawn.
        if (Util.isAppInstalled(context, ourAppItem.getPackageName())) {
            appViewHolder.actionButton.setText("Open");
        } else {
            appViewHolder.actionButton.setText("Install Now");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutUtil.inflate(parent, R.layout.our_apps_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<OurAppItem> arrayList = apps;
        return arrayList == null ? 0 : arrayList.size();
    }

    public final String getPackageName(final int position) {
        return ((OurAppItem) apps.get(position)).getPackageName();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        TextView actionButton;
        TextView descriptionView;
        ImageView iconView;
        TextView nameView;

        public AppViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.apps_name);
            descriptionView = (TextView) view.findViewById(R.id.apps_short_description);
            actionButton = (TextView) view.findViewById(R.id.btn_download);
            iconView = (ImageView) view.findViewById(R.id.icon_view);
        }
    }
}
