/*
 * Drives a RecyclerView that shows either home-screen cards (word, quote and history rows, a
 * multiple-choice question, promo and ad rows) or the sectioned meaning of a looked-up word. Two
 * lists back it: words holds every built row in order and items holds the rows now shown, and
 * adapter position is always items index plus one because position 0 is a header placeholder. Word
 * taps go through clickListener to lookupWord, which finds the word on a worker thread and posts
 * loadWord to the main thread; loadWord builds sections off the main thread, fills the adapter,
 * requests an ad and saves history. Favorite state comes from lookups and from a local broadcast
 * registered in the constructor, reaches rows through payload refreshes, and onDetach must be
 * called to unregister that receiver. Sections and "Show More" rows expand and collapse by
 * splicing slices of words into items, sized by the per-type visibleCounts and totalCounts maps.
 */
package app.quiz;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rey.material.widget.CompoundButton;
import com.solrivo.android.main.activity.ActivitySettings;
import com.solrivo.android.main.activity.BottomSheetActivity;
import com.solrivo.android.main.activity.DictionaryActivity;
import com.solrivo.android.main.activity.ShareActivity;
import com.solrivo.android.main.utility.AppSettings;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.SearchHistory;
import com.solrivo.android.main.utility.Util;
import com.solrivo.android.main.utility.WordHistoryNavigator;
import com.solrivo.android.main.view.CustomFontTextView;
import com.solrivo.android.main.view.FlowLayout;

import ads.AdLoadListener;
import ads.NativeAdLoader;
import callback.SearchCallback;
import db.Database;
import model.AdItem;
import model.DerivedWordsItem;
import model.ExampleItem;
import model.ListItem;
import model.McqItem;
import model.QuestionItem;
import model.SectionHeaderItem;
import model.SessionItem;
import model.TextItem;
import model.TypeItem;
import model.WordItem;
import promo.PromoManager;
import scroll.TabStripScrollBehavior;
import span.WordClickSpan;
import span.WordMovementMethod;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Label from Util.getDayLabel used in card titles, plus its first character upper-cased for
	 * the circle badge; the constructor needs a non-empty label for substring(0, 1).
	 */
	String sourceName, sourceInitial;
	/**
	 * Created on the first loadNativeAd call and reused with reload() after that; destroyed in
	 * onDetach.
	 */
	private NativeAdLoader nativeAdLoader;
	private boolean expandable;
	
	private RecyclerView recyclerView;
	Database database;
	
	/**
	 * Bound to the main looper, so every Runnable posted here runs on the UI thread; worker
	 * threads use it to touch views and call notify methods.
	 */
	Handler handler;
		/**
		 * Long presses on word views are handed to the hosting activity only when it is a
		 * BottomSheetActivity; elsewhere the press is not consumed.
		 */
		protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View p1) {
				if (context instanceof BottomSheetActivity) {
					return ((BottomSheetActivity) context).onWordLongClick(p1);
				}
				return false;
			}
		};
	
	/**
	 * Every row built for the current word, in section order; rows of one type are expected to sit
	 * next to each other, because buildItemRange and toggleMoreLess skip over a type's rows as one
	 * block.
	 */
	ArrayList words;
	/**
	 * Holds 4dp converted to pixels; holders use it as top and bottom padding, not as a width.
	 */
	public int columnWidth = 0;
	/**
	 * Both map a row type to a count: visibleCounts holds how many rows of that type show before a
	 * "Show More" row, totalCounts how many rows of that type words holds.
	 */
	HashMap visibleCounts, totalCounts;
	SearchCallback callback;
	
	/**
	 * Read only when the header placeholder holder is created, so changing it afterwards affects
	 * only newly created header rows.
	 */
	boolean hideHeader = false;
	
	Context context;
	AppSettings textSizes;
	
	/**
	 * Rows currently displayed; adapter position p maps to items index p - 1.
	 */
	ArrayList items;
	/**
	 * The word last found by lookupWord; history saving, favorite checks and getCurrentWord all
	 * read it.
	 */
	WordItem currentItem = null;
	private TabStripScrollBehavior listener;

	
	/**
	 * Resolves the tapped word from the view's tag first and falls back to the TextView's text, so
	 * span and flow-layout word views can carry a word that differs from what they display.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					String word = null;
					Object wordO = view.getTag();
					if (wordO != null) {
						word = wordO.toString();
					}
					// An empty tag is treated like a missing one, so the visible text is used
					// instead.
					if (word == null || word.isEmpty()) {
						word = ((TextView) view).getText().toString();
					}
					if (word == null || word.isEmpty()) {
						return;
					}
					word = word.trim();
					// Exact matching is forced either by the word itself or by the user's
					// exact-search setting.
					boolean exactMatch = Util.isExactWord(word, context) || Util.isExactSearchEnabled(context);
					lookupWord(word, exactMatch);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

	/**
	 * Registered in the constructor and set to null once onDetach unregisters it, which makes a
	 * second onDetach do nothing.
	 */
	private FavoriteReceiver favoriteReceiver;
	
	public WordListAdapter(Context context, Database database, SearchCallback callback) {
		this.callback = callback;
		this.database = database;
		handler = new Handler(Looper.getMainLooper());
		this.context = context;
		// Settings object that supplies every text size and default visible count used by the
		// holders below.
		textSizes = AppSettings.getInstance(context);
		Util.init(this.context);
		Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-LightItalic.ttf");
		// With a display density of 2.0 this gives 8 pixels, which TopBottomHolder uses as inner
		// top and bottom padding.
		columnWidth = Util.dpToPx(context.getResources(), 4);
		sourceName = Util.getDayLabel(this.context);
		// With a label such as "Day", the badges read "W/D", "Q/D", "H/D" and "M/D".
		sourceInitial = (sourceName).substring(0, 1).toUpperCase();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.wordapp.favorite.component.updated");
		if (favoriteReceiver == null) {
			favoriteReceiver = new FavoriteReceiver();
		}
		// The receiver stays registered until onDetach; it listens only on the app-local broadcast
		// manager.
		LocalBroadcastManager.getInstance(this.context).registerReceiver(favoriteReceiver, intentFilter);
	}

	/**
	 * Reacts only to intents that carry a "favorite" extra and forwards the "word" extra and the
	 * flag to onFavoriteUpdated.
	 */
	private final class FavoriteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			if (!intent.hasExtra("favorite")) {
				return;
			}
			onFavoriteUpdated(intent.getStringExtra("word"), intent.getBooleanExtra("favorite", false));
		}
	}

	/**
	 * May be called from a worker thread: it changes the model of the first type-1001 row in place
	 * and posts the view refresh through handler, so views are touched only on the main thread.
	 */
	final void notifyFavoriteChanged(boolean z) {
		ListItem item;
		int index = indexOfType(1001);
		if (index != -1 && (item = getItem(index)) != null) {
			try {
				WordItem wordItem = (WordItem) item;
				wordItem.setFavorite(z);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		handler.post(new Runnable(){

				@Override
				public void run() {
					try {
						// The payload is this one-element list, and the partial bind recognises it
						// by its string form "[1]" to re-tint only the favorite icon instead of
						// rebinding the whole row.
						ArrayList<Integer> arrayList = new ArrayList<>();
						arrayList.add(1);
						refreshItemsOfType(1001, arrayList);
						refreshItemsOfType(4, arrayList);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
	}

	/**
	 * Hides or shows a row by zeroing or restoring its layout size as well as its visibility; both
	 * directions are needed because a recycled holder can move between a filled and an empty ad
	 * row.
	 */
	private void setHolderVisibility(RecyclerView.ViewHolder holder, int visibility) {
		holder.itemView.setVisibility(visibility);
		ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.itemView
			.getLayoutParams();
		if (visibility == View.VISIBLE) {
			marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			marginLayoutParams.height = 0;
			marginLayoutParams.width = 0;
		}
		holder.itemView.setLayoutParams(marginLayoutParams);
	}
	
	/**
	 * Copies words[start, end) into a new list, capping each type that has a visible count. For
	 * example, with 7 rows of type 15 and a visible count of 3, the first 3 are added, a "Show
	 * More..." row of type 6 follows, and index skips past all 7. A type that is absent from
	 * visibleCounts is copied row by row.
	 */
	private List<ListItem> buildItemRange(int start, int end) {
		List<ListItem> range = new ArrayList<>();
		int index = start;
		while (index < end) {
			ListItem word = (ListItem) words.get(index);
			if (visibleCounts.get(word.getType()) == null) {
				range.add(word);
			} else if (((Integer) visibleCounts.get(word.getType()))
					>= ((Integer) totalCounts.get(word.getType()))) {
				// Visible count at or above the total: the whole block is copied and no button row
				// is added.
				range.addAll(words.subList(index, index + ((Integer) totalCounts.get(word.getType()))));
				// The minus one offsets the index++ at the end of the loop, so scanning resumes
				// right after the block.
				index = index + ((Integer) totalCounts.get(word.getType())) - 1;
			} else if (((Integer) visibleCounts.get(word.getType()))
					 < ((Integer) totalCounts.get(word.getType()))) {
				try {
					range.addAll(words.subList(index, index + ((Integer) visibleCounts
															.get(word.getType())))); index = index + ((Integer) totalCounts.get(word.getType())) - 1;
					// Type 6 marks the collapsed state; toggleMoreLess turns it into type 7 ("Show
					// Less...") and back.
					range.add(new TextItem(6, "Show More..."));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			index++;
		}
		return range;
	}
	
	/**
	 * Creates the list on first use, so rows can be added before any word is loaded.
	 */
	public void addItem(ListItem item) {
		if (items == null) {
			items = new ArrayList<>();
		}
		items.add(item);
	}
	
	public void insertItem(ListItem item, int index) {
		if (items == null) {
			items = new ArrayList<>();
		}
		items.add(index, item);
	}
	
	/**
	 * Appends to words only; items gets nothing until initWordVisibility or toggleExpansion copies
	 * rows across. Both lists are created even when the argument is null.
	 */
	public void addWords(List items) {
		if (this.items == null) {
			this.items = new ArrayList<ListItem>();
		}
		if (words == null) {
			words = new ArrayList<ListItem>();
		}
		if (items == null) {
			return;
		}
		words.addAll(items);
	}
	
	/**
	 * Needs the MCQ row to be in items. The item is marked attempted before the worker starts, so
	 * a second tap while the answer is still being saved returns at the check above.
	 */
	public void checkAnswer() {
		McqItem mcqItem = getMcqItem();
		if (mcqItem.isAttempted()) {
			return;
		}

		mcqItem.markAttempted();
		List<TypeItem> list = mcqItem.getQuestion().getOptions();

		new Thread((new Runnable(){

					@Override
					public void run() {
						Util.saveAnswer(mcqItem.getQuestion(), Util.getDatabase(context));
						int[] correctOptions = mcqItem.getQuestion().getCorrectOptions();
						// A question with no correct options or no options always counts as wrong.
						boolean correct = correctOptions != null && list != null   &&  isCorrect(list, correctOptions);
						if (correct) {
							// The "k81" counter is the score that the MCQ card shows in scoreView.
							Prefs.putInt(context, "k81",
									Prefs.getInt(context, "k81", 0) + 1);
							Util.showMessage(context, "Answer is correct");
						} else {
							Util.showMessage(context, "Answer is wrong");
						}
						handler.post(new Runnable(){

								@Override
								public void run() {
									// Rebinding the MCQ row is what reveals the correct-option
									// icons, since onBindViewHolder shows them only for attempted
									// questions.
									refreshItemOfType(1004);
								}
							});
					}
				})).start();
	}

	// An unselected option that is one of the answers, or a selected one that is not, makes the
	// answer wrong.
	private static boolean isCorrect(List list, int[] correctOptions) {
		// n is the position of the next expected answer index inside correctOptions.
		int n = 0;
		// The walk expects correctOptions in ascending order. With options 0-3 and correctOptions
		// {1, 3}: checking 1 and 3 returns true; checking only 1 fails at i = 3, which is expected
		// but unchecked; checking 0 fails at once because correctOptions[0] is 1.
		int length = correctOptions.length;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (((TypeItem) list.get(i)).isChecked()) {
				if (n < length && correctOptions[n] == i) {
					n++;
				} else {
					return false;
				}
			} else if (n < length && correctOptions[n] == i) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Clears both lists and redraws; the header placeholder rows remain because getItemCount still
	 * counts them.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
		}
		if (words != null) {
			words.clear();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * True when the first row's type is 1000 or higher, which is how the home-card layout is told
	 * apart from a word's meaning list.
	 */
	public boolean isWordSelected() {
		return !(items == null || items.size() == 0)
			&& ((ListItem) items.get(0)).getType() >= 1000;
	}
	
	/**
	 * Must run when the host goes away: it releases the ad loader and unregisters the favorite
	 * receiver.
	 */
	public void onDetach() {
		if (nativeAdLoader != null) {
			nativeAdLoader.destroy();
		}
		try {
			if (favoriteReceiver != null) {
				LocalBroadcastManager.getInstance(context)
					.unregisterReceiver(favoriteReceiver);
				favoriteReceiver = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs words filled through addWords and items already created, with a WordItem at items
	 * index 0, as loadWord sets up. Per-type visible counts come from AppSettings, totals are
	 * counted from words, then every row is copied into items through buildItemRange.
	 */
	public void initWordVisibility() {
		int types[] = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21};

		visibleCounts = new HashMap<>();
		totalCounts = new HashMap<>();
		for (int i = 0; i < 11; i++) {
			int defaultVisibleCount;
			if (types[i] == 18) {
				defaultVisibleCount = textSizes.visibleCountType18;
			} else if (types[i] == 19) {
				defaultVisibleCount = 4;
			} else if (types[i] == 15) {
				defaultVisibleCount = textSizes.visibleCountType15;
			} else if (types[i] == 16) {
				defaultVisibleCount = textSizes.visibleCountType16;
			} else if (types[i] == 17) {
				defaultVisibleCount = textSizes.visibleCountType17;
			} else if (types[i] == 10) {
				defaultVisibleCount = textSizes.visibleCountType10;
			} else if (types[i] == 11) {
				defaultVisibleCount = textSizes.visibleCountType11;
			} else if (types[i] == 12) {
				defaultVisibleCount = textSizes.visibleCountType12;
			} else if (types[i] == 13) {
				defaultVisibleCount = textSizes.visibleCountType13;
			} else if (types[i] == 14) {
				defaultVisibleCount = textSizes.visibleCountType14;
			} else if (types[i] == 20) {
				defaultVisibleCount = textSizes.visibleCountType20;
			} else if (types[i] == 21) {
				defaultVisibleCount = textSizes.visibleCountType21;
			} else {
				defaultVisibleCount = 5;
			}
			visibleCounts.put(types[i], defaultVisibleCount);
		}
		
		// Counts rows per type; for example, three type-15 rows and one type-19 row give {15=3,
		// 19=1}.
		for (int i = 0; i < words.size(); i++) {
			ListItem word = (ListItem) words.get(i);
			int total = (totalCounts.get(word.getType()) == null) ? 0
				: (Integer) totalCounts.get(word.getType());
			totalCounts.put(word.getType(), ++total);
		}
		
		int size2 = words.size();
		// The new rows are appended after whatever is already in items, such as the word row added
		// by loadWord.
		items.addAll(buildItemRange(0, size2));
		notifyDataSetChanged();

		new Thread((new Runnable(){

					@Override
					public void run() {
						try {
							// Extra word details are fetched off the main thread, then the type-4
							// meaning row is rebound on the main thread to show them.
							Util.updateWordDetails(context, (WordItem) items.get(0));
							handler.post(new Runnable(){

									@Override
									public void run() {
										try {
											refreshItemOfType(4);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				})).start();

	}
	
	/**
	 * The title is the current word's detail field; both getters return null until lookupWord has
	 * set currentItem.
	 */
	public String getCurrentTitle() {
		if (currentItem == null) {
			return null;
		}
		return currentItem.getDetail();
	}
	
	public String getCurrentWord() {
		if (currentItem == null) {
			return null;
		}
		// Prefers the text field and falls back to the word field when text is null.
		if (currentItem.getText() != null) {
			return currentItem.getText();
		}
		return currentItem.getWord();
	}
	
	/**
	 * Returns the first type-1004 row, or null when the list has none.
	 */
	public McqItem getMcqItem() {
		for (int i = 0; i < items.size(); i++) {
			if (((ListItem) items.get(i)).getType() == 1004) {
				return (McqItem) items.get(i);
			}
		}
		return null;
	}
	
	public ListItem findItemByType(int type) {
		if (items == null) {
			return null;
		}
		for (int i = 0; i < items.size(); i++) {
			if (((ListItem) items.get(i)).getType() == type) {
				return (ListItem) items.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Returns the items index, not the adapter position; add one before passing it to a notify
	 * call.
	 */
	public int indexOfType(int type) {
		if (items == null) {
			return -1;
		}
		try {
			for (int i = 0; i < items.size(); i++) {
				if (((ListItem) items.get(i)).getType() == type) {
					return i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * position is an items index, taken from the tag set in onBindViewHolder. For a type-6 row the
	 * hidden rows are inserted before the button and it becomes type 7; for a type-7 row they are
	 * removed and it becomes type 6 again.
	 */
	public void toggleMoreLess(int position) {
		ListItem item;
		try {
			item = (ListItem) items.get(position);
		} catch (Exception e) {
			return;
		}
		if (item.getType() == 6) {
			// The row just above the button is the last visible row of the group; its place in
			// words locates the hidden rows that follow it.
			ListItem header = (ListItem) items
				.get(position - 1);
			int headerIndex = words.indexOf(header);
			int visibleCount = (Integer) visibleCounts.get(header.getType());
			// Example: 7 rows of a type with 3 visible puts the 4 words after the third visible
			// row at the button's position, pushing the button below them.
			items.addAll(position, words.subList(headerIndex + 1, (headerIndex + 1
							+ (Integer) totalCounts.get(header.getType())
							- visibleCount)));
			((TextItem) item)
				.setTypeAndText(7, "Show Less...");
			// Adapter positions are items indices plus one, so the first inserted row sits at
			// position + 1.
			notifyItemRangeInserted(position + 1, (Integer) totalCounts.get(header.getType())
					- visibleCount);
			for (int i = (position + 1 + (Integer) totalCounts
						.get(header.getType())
						- visibleCount); i <= items
					.size(); i++) {
				notifyItemChanged(i);
			}
		} else if (item.getType() == 7) {
			ListItem header = (ListItem) items
				.get(position - 1);
			int headerIndex = words.indexOf(header);
			// After expansion the row above the button is the group's last row, so the hidden
			// slice is the total minus visible rows ending there; with 7 and 3 that is 4 rows.
			int originVisibleIndex = position
				- ((Integer) totalCounts.get(header.getType())
				   - (Integer) visibleCounts.get(header.getType()));
			// removeAll matches by equality, so each removed row must be the same object as, or
			// equal to, its entry in words.
			items
				.removeAll(words.subList(headerIndex + 1
										 - ((Integer) totalCounts.get(header.getType())
											- (Integer) visibleCounts.get(header.getType())), headerIndex + 1));
			((TextItem) item).setTypeAndText(6, "Show More...");
			notifyItemRangeRemoved(originVisibleIndex + 1, (Integer) totalCounts.get(header.getType())
				- (Integer) visibleCounts.get(header.getType()));
			for (int i = originVisibleIndex; i <= items.size(); i++) {
				notifyItemChanged(i);
			}
		}
	}
	
	/**
	 * Shows the promo view only when PromoManager reports enabled; any failure while asking hides
	 * it.
	 */
	private void updatePromoVisibility(WordOfDayHolder holder) {
		try {
			if (PromoManager.getInstance().isEnabled()) {
				holder.adsView.setVisibility(View.VISIBLE);
			} else {
				holder.adsView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			holder.adsView.setVisibility(View.GONE);
		}
	}

	/**
	 * Favorites get the gold tint; others get theme color 9 from Util.getThemeColor.
	 */
	private void setFavoriteTint(boolean isFavorite, ImageView target) {
		if (isFavorite) {
			Util.tintImage(context, target, R.color.gold);
		} else {
			Util.tintImage(context, target, Util.getThemeColor(context, 9));
		}
	}

	/**
	 * Hides both the list and its title when there are no values. Otherwise the list's toString
	 * form (for example "[calm, quiet]") is handed to Util.setClickableWords, which makes the
	 * words tappable.
	 */
	private void bindTagList(TextView label, TextView titleView, List<String> values,
			String emptyFallback) {
		if (values == null || values.size() == 0) {
			label.setVisibility(View.GONE);
			titleView.setVisibility(View.GONE);
			return;
		}

		label.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		Util.setClickableWords(label, values.toString(), clickListener, longClickListener, handler);
	}

	private void bindTitles(String title, String mini, TextView titleView, TextView miniTitle) {
		titleView.setText(title);
		miniTitle.setText(mini);
	}


	/**
	 * Binds the shared card layout. Type 1003 gets the quote title, 1001 the word title and any
	 * other type the history title with the bottom panel hidden; the favorite tint is applied only
	 * to the first two, which are cast to WordItem.
	 */
	private void bindWordOfDay(WordOfDayHolder holder, TextItem word) {
		holder.englishView.setText(word.getDetail());
		holder.banglaView.setText(word.getText());
		if (word.getText() == null) {
			holder.banglaView.setVisibility(View.GONE);
		} else {
			holder.banglaView.setVisibility(View.VISIBLE);
		}
		holder.circleImage
			.setImageDrawable(Util.getCircleDrawable(context));
		if (word.getType() == 1003) {
			bindTitles("Quote of the " + sourceName, "Q/" + sourceInitial, holder.titleView, holder.circleText);
		} else if (word.getType() == 1001) {
			bindTitles("Word of the " + sourceName, "W/" + sourceInitial, holder.titleView, holder.circleText);
		} else {
			// Only QuotesHolder sets bottomPanel, so this branch relies on history rows being
			// created by onCreateViewHolder as QuotesSubHolder.
			bindTitles("History of the " + sourceName, "H/" + sourceInitial, holder.titleView, holder.circleText);
			holder.bottomPanel.setVisibility(View.GONE);
			return;
		}
		setFavoriteTint(((WordItem) word).isFavorite(), holder.favoriteIcon);

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int index = position - 1;
		holder.itemView.setTag(Integer.valueOf(index));

		if (holder instanceof HeaderHolder) {
			return;
		}

		final ListItem item = (ListItem) items.get(index);
		int type = item.getType();
		// Ad rows need an AdItem that holds an ad and a holder that found its NativeAdView;
		// otherwise the row is collapsed to zero size.
		if (type == 1008 || type == 22) {
			if (item instanceof AdItem) {
				NativeAd nativeAd = (NativeAd) ((AdItem) item).getAd();
				AdHolder adHolder = (AdHolder) holder;
				if (nativeAd == null) {
					setHolderVisibility(adHolder, View.GONE);
				} else {
					NativeAdView adView = adHolder.getAdView();
					if (adView == null) {
						setHolderVisibility(adHolder, View.GONE);
					} else {
						setHolderVisibility(adHolder, View.VISIBLE);
						Util.populateNativeAdView(adView, nativeAd);

					}
				}
				return;
			}
			// A non-AdItem row of an ad type is collapsed by height alone.
			holder.itemView.getLayoutParams().height = 0;
			return;
		}

		// Every one of these types is a plain text card whose only dynamic content is its text.
		if ((type >= 1011 && type <= 1016) || type == 1006 || type == 1000 || type == 1010
				|| type == 1005 || type == 1002 || type == 1031) {
			InstantScanHolder scanHolder = (InstantScanHolder) holder;
			TextItem word = (TextItem) item;
			scanHolder.textView.setText(word.getText());
			return;
		}
		if (type == 1001) {
			WordOfDayHolder wordOfDayHolder = (WordOfDayHolder) holder;
			bindWordOfDay(wordOfDayHolder, (TextItem) item);
			updatePromoVisibility(wordOfDayHolder);
			return;
		}
		// Quote and history cards reuse the word-card binding but skip the promo view.
		if (type == 1003 || type == 1007) {
			bindWordOfDay((WordOfDayHolder) holder, (TextItem) item);
			return;
		}
		if (type == 1004) {
			McqHolder mcqHolder = (McqHolder) holder;
			McqItem mcqItem = (McqItem) item;
			// A question not loaded yet starts a QuestionLoader in the background and leaves the
			// card unbound for now.
			if (mcqItem.getQuestion() == null) {
				new Thread(new QuestionLoader(this, false)).start();
			} else {
				mcqHolder.circleImage.setImageDrawable(Util.getCircleDrawable(context));
				bindTitles("MCQ of the " + sourceName, "M/" + sourceInitial, mcqHolder.titleView, mcqHolder.circleText);
				QuestionItem question = mcqItem.getQuestion();
				List<TypeItem> options = question.getOptions();
				// The card has exactly four option slots, so the question must carry at least four
				// options; icons are hidden first so a recycled holder never shows a previous
				// question's marks.
				for (int i = 0; i < 4; i++) {
					mcqHolder.optionIcons[i].setVisibility(View.GONE);
					mcqHolder.optionButtons[i].setChecked(options.get(i).isChecked());
					mcqHolder.optionTexts[i].setText(options.get(i).getText());
				}
				mcqHolder.scoreView.setText("" + Prefs.getInt(context, "k81", 0));
				mcqHolder.questionView.setText(question.getText());
				if (mcqItem.isAttempted()) {
					int[] answers = question.getCorrectOptions();
					// Each correct option index marks its slot's icon, which reveals the answers
					// only after an attempt.
					for (int i = 0; i < answers.length; i++) {
						mcqHolder.optionIcons[answers[i]].setVisibility(View.VISIBLE);
					}
				}
			}
			return;
		}
		if (type == 4) {
			MeaningHolder meaningHolder = (MeaningHolder) holder;
			WordItem wordItem = (WordItem) item;
			AppSettings settings = textSizes;
			if (wordItem.getWord() != null) {
				meaningHolder.englishView.setText(wordItem.getWord());
				// When the word equals its detail, the text field is shown as the meaning instead
				// of repeating the word.
				if (wordItem.getWord().equals(wordItem.getDetail())) {
					Util.setClickableWords(meaningHolder.banglaView, wordItem.getText(), clickListener, longClickListener, handler);
				} else {
					Util.setClickableWords(meaningHolder.banglaView, wordItem.getDetail(), clickListener, longClickListener, handler);
				}
			}
			if (wordItem.getPronunciation() != null) {
				meaningHolder.pronunciationView.setVisibility(View.VISIBLE);
				meaningHolder.pronunciationView.setText(wordItem.getPronunciation());
			} else {
				meaningHolder.pronunciationView.setVisibility(View.GONE);
			}
			if (wordItem.getOtherMeaning() != null) {
				meaningHolder.otherMeaningView.setVisibility(View.VISIBLE);
				Util.setClickableWords(meaningHolder.otherMeaningView, wordItem.getOtherMeaning(), clickListener, longClickListener, handler);
				meaningHolder.otherMeaningView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.searchItemMeaningSize);
			} else {
				meaningHolder.otherMeaningView.setVisibility(View.GONE);
			}
			setFavoriteTint(wordItem.isFavorite(), meaningHolder.favoriteButton);
			// The bottom sheet has no word history, so arrows and their listeners are set up only
			// outside it.
			if (context instanceof BottomSheetActivity) {
				return;
			}
			WordHistoryNavigator.getInstance().setArrows(meaningHolder.backButton, meaningHolder.forwardButton);
			WordHistoryNavigator.getInstance().refreshArrows();
			meaningHolder.backButton.setOnClickListener(new BackClickListener(this));
			meaningHolder.forwardButton.setOnClickListener(new ForwardClickListener(this));
			return;
		}
		if (type == 6 || type == 7) {
			EnglishHolder moreLessHolder = (EnglishHolder) holder;
			moreLessHolder.englishView.setText(((TextItem) item).getText());
			moreLessHolder.englishView.setTextColor(context.getResources().getColor(R.color.suggesion_primary));
			return;
		}
		// Section headers of types 0-3; the settings button's tag is set to the header's type,
		// which its click handler maps to a layout id.
		if (holder instanceof BasicToggleHolder) {
			BasicToggleHolder toggleHolder = (BasicToggleHolder) holder;
			TextItem word = (TextItem) item;
			toggleHolder.labelView.setText(word.getText());
			toggleHolder.settingsButton.setTag(Integer.valueOf(word.getType()));

			if (((SectionHeaderItem) word).isExpanded()) {
				Util.loadImage(context, toggleHolder.pointerView, R.drawable.thin_compress);

			} else {
				Util.loadImage(context.getApplicationContext(), toggleHolder.pointerView, R.drawable.thin_enlarge);

			}
			return;
		}
		// Sub-headers show their text as tappable words and an info line only when the detail is
		// non-empty.
		if (holder instanceof SubHeaderHolder) {
			String word = ((TextItem) getItem(index)).getText();
			Util.setClickableWords(((LabelHolder) holder).labelView, word, clickListener, longClickListener, handler);
			TextView infoView = ((SubHeaderHolder) holder).infoView;
			String bottomMessage = ((TextItem) getItem(index)).getDetail();
			if (bottomMessage == null || bottomMessage.isEmpty()) {
				infoView.setVisibility(View.GONE);
			} else {
				infoView.setVisibility(View.VISIBLE);
				Util.setClickableWords(
					infoView, bottomMessage, clickListener, longClickListener, handler);
			}
			return;
		}

		// Each non-empty row is rebuilt from scratch, because a recycled FlowLayout still holds
		// views from the word it showed before.
		if (holder instanceof DerivedHolder) {
			final DerivedHolder derivedHolder = (DerivedHolder) holder;
			final DerivedWordsItem derivedItem = (DerivedWordsItem) item;
			Typeface robotoMedium = Typeface
				.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
			@NonNull final List<List<String>> childRows = derivedItem.getDerivedWords();
			// Row i of the derived words gets label i, so rows are in the order noun, verb,
			// adjective, adverb and there can be at most four.
			final String types[] = new String[]{"Noun: ", "Verb: ", "Adjective: ", "Adverb: "};
			for (int i = 0; i < childRows.size(); i++) {
				List<String> child = childRows.get(i);
				if (child == null || child.size() <= 0) {
					derivedHolder.derivedGroups[i].setVisibility(View.GONE);
					continue;

				}
				derivedHolder.derivedGroups[i].setVisibility(View.VISIBLE);
				derivedHolder.derivedGroups[i].removeAllViews();
				@NonNull final FlowLayout flowLayout = (FlowLayout) derivedHolder.derivedGroups[i];
				CustomFontTextView customFontTextView = new CustomFontTextView(context);
				customFontTextView.setText(types[i]);
				customFontTextView.setTypeface(robotoMedium);
				customFontTextView.setTextSize(
					TypedValue.COMPLEX_UNIT_PX, textSizes.searchItemMoreOrLessSize);
				customFontTextView.setTextColor(Util.getTextColor(context));
				flowLayout.addView(customFontTextView);
				// Each word becomes its own tappable view with a separate comma view between
				// words; for ["run", "runner"] the row reads "Noun: ", "run", ", ", "runner".
				for (int i2 = 0; i2 < child.size(); i2++) {
					CustomFontTextView childView = new CustomFontTextView(context);
					childView.setText(child.get(i2));
					childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.searchItemMoreOrLessSize);
					childView.setTextColor(Util.getTextColor(context));
					flowLayout.addView(childView);
					childView.setOnClickListener(clickListener);
					childView.setOnLongClickListener(longClickListener);

					if (i2 < child.size() - 1) {
						com.rey.material.widget.TextView comma = new com.rey.material.widget.TextView(
							context);
						comma.setText(", ");
						comma.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.searchItemMoreOrLessSize);
						comma.setTextColor(Util.getTextColor(context));
						flowLayout.addView(comma);
					}
				}
			}
			// Groups past this word's rows are hidden; a recycled holder may still show them.
			for (int i = childRows.size(); i < derivedHolder.derivedGroups.length; i++) {
				derivedHolder.derivedGroups[i].setVisibility(View.GONE);
			}
			return;
		}
		// Every remaining row type is bound through EnglishHolder, and the subclass checks below
		// add the example or second-line fields.
		EnglishHolder englishHolder = (EnglishHolder) holder;
		TextItem word = (TextItem) item;
		Util.setClickableWords(englishHolder.englishView, word.getText(), clickListener, longClickListener, handler);
		if (englishHolder instanceof ExampleHolder) {
			// Types 19 and 21 show no number; other example rows show their ExampleItem number.
			if (word.getType() == 19 || word.getType() == 21) {
				ExampleHolder exampleHolder = (ExampleHolder) englishHolder;
				exampleHolder.numberView.setText("");
			} else {
				((ExampleHolder) englishHolder).numberView
					.setText("" + ((ExampleItem) word).getNumber());
			}
			if (word.getDetail() == null) {
				((ExampleHolder) englishHolder).exampleView.setVisibility(View.GONE);
			} else {
				((ExampleHolder) englishHolder).exampleView.setVisibility(View.VISIBLE);
				String title = word.getDetail();
				TextView example = ((ExampleHolder) englishHolder).exampleView;
				View.OnClickListener clickListener = this.clickListener;
				View.OnLongClickListener longClickListener = this.longClickListener;
				Handler handler = this.handler;
				if (title != null) {
					String replacedString;
					// Each "::"-separated part becomes a bullet line. For example, "a cat::the
					// dog" becomes "• a cat" and "• the dog" on two lines.
					String[] oldString = title.split("::");
					StringBuilder exampleString = new StringBuilder("");
					int k = 0;
					for (; k < oldString.length - 1; k++) {
						exampleString.append("\u2022 ").append(oldString[k].trim()).append("\n");
					}
					exampleString.append("\u2022 ").append(oldString[k].trim());
					replacedString = exampleString.toString();
					replacedString = replacedString.replaceAll("\"", "");// Removing quotes
					example.setVisibility(View.VISIBLE);
					example.setMovementMethod(WordMovementMethod.getInstance(handler));
					// The SPANNABLE buffer type lets the spans below be attached to the text the
					// view shows.
					example.setText(replacedString, TextView.BufferType.SPANNABLE);

					Spannable readingViewString = (Spannable) example.getText();
					// Word boundaries split the text into words, spaces and punctuation; only
					// pieces starting with a letter or digit get a click span, so bullets, spaces
					// and punctuation stay inert.
					BreakIterator breakIterator = BreakIterator.getWordInstance(Locale.US);
					breakIterator.setText(replacedString);
					int start = breakIterator.first();
					for (int end = breakIterator.next();
						 end != BreakIterator.DONE;
						 start = end, end = breakIterator.next()) {
						String word2 = replacedString.substring(start, end);
						if (Character.isLetterOrDigit(word2.charAt(0))) {
							readingViewString.setSpan(
								new WordClickSpan(word2, clickListener, longClickListener),
								start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				} else {
					example.setVisibility(View.GONE);
				}
			}

			ExampleHolder exampleHolder = (ExampleHolder) englishHolder;
			TextView synonyms = exampleHolder.synonymsView;
			TextView synonymTitle = exampleHolder.synonymsTitle;
			ExampleItem childItem = (ExampleItem) word;
			bindTagList(synonyms, synonymTitle, childItem.getSynonyms(), "synonym");
			bindTagList(exampleHolder.antonymsView, exampleHolder.antonymsTitle, childItem.getAntonyms(), "antonym");
		} else if (englishHolder instanceof TopBottomHolder) {
			Util.setClickableWords(
				((TopBottomHolder) englishHolder).banglaView,
				word.getDetail(),
				clickListener,
				longClickListener,
				handler);
		}

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> list) {
		if (list != null && !list.isEmpty()) {
			int index = position - 1;
			ListItem item = null;
			try {
				item = (ListItem) items.get(index);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			int type = (item).getType();
			if (type == 1001) {
				if (list.get(0).toString().equals("[1]")) {
					WordOfDayHolder wordOfDayHolder = (WordOfDayHolder) holder;
					setFavoriteTint(((WordItem) item).isFavorite(), wordOfDayHolder.favoriteIcon);
				} else {
					updatePromoVisibility((WordOfDayHolder) holder);
				}
			} else if (type == 1003) {
				WordOfDayHolder wordOfDayHolder = (WordOfDayHolder) holder;
				setFavoriteTint(((WordItem) item).isFavorite(), wordOfDayHolder.favoriteIcon);
			} else if (type == 4) {
				MeaningHolder meaningHolder = (MeaningHolder) holder;
				setFavoriteTint(((WordItem) item).isFavorite(), meaningHolder.favoriteButton);
			}
		} else {
			onBindViewHolder(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		View view;
		if (viewType == 1008) {
			view = LayoutUtil.inflate(viewGroup, R.layout.ad_unified, viewGroup, false);
			viewHolder = new AdHolder(view);
		} else if (viewType == 22) {
			view = LayoutUtil.inflate(viewGroup, R.layout.ad_unified, viewGroup, false);
			viewHolder = new AdHolder(view);
		} else if (viewType == 1006 || viewType == 1031 || viewType == 1010 || viewType == 1000
				   || viewType == 1005) {
			view = LayoutUtil.inflate(viewGroup, R.layout.instant_scanning_item, viewGroup, false);
			viewHolder = new InstantScanHolder(view, textSizes);
		} else if (viewType == 1001) {
			view = LayoutUtil.inflate(viewGroup, R.layout.word_of_day_item, viewGroup, false);
			viewHolder = new WordOfDayHolder(view, textSizes, context, columnWidth);
		} else if (viewType == 1003) {
			view = LayoutUtil.inflate(viewGroup, R.layout.quotes_of_day_item, viewGroup, false);
			viewHolder = new QuotesHolder(view, textSizes, context, columnWidth);
		} else if (viewType == 1007) {
			view = LayoutUtil.inflate(viewGroup, R.layout.quotes_of_day_item, viewGroup, false);
			viewHolder = new QuotesSubHolder(view, textSizes, context, columnWidth);
		} else if (viewType == 1004) {
			view = LayoutUtil.inflate(viewGroup, R.layout.home_mcq_item, viewGroup, false);
			viewHolder = new McqHolder(view, textSizes);
		} else if (viewType == 1002) {
			view = LayoutUtil.inflate(viewGroup, R.layout.remove_ads_item, viewGroup, false);
			viewHolder = new RemoveAdsHolder(view, textSizes);
		} else if (viewType >= 1011 && viewType <= 1016) {
			view = LayoutUtil.inflate(viewGroup, R.layout.tithi_apps_item, viewGroup, false);
			viewHolder = new RemoveAdsHolder(view, textSizes);
		} else if (viewType == -1) {
			view = LayoutUtil.inflate(viewGroup, R.layout.view_header_placeholder, viewGroup, false);
			if (hideHeader) {
				view.getLayoutParams().height = 0;
			}
			viewHolder = new HeaderHolder(view);
		} else if (viewType == 4) {
			view = LayoutUtil.inflate(viewGroup, R.layout.meaning_header, viewGroup, false);
			viewHolder = new MeaningHolder(view, textSizes, context, columnWidth);
		} else if (viewType == 10 || viewType == 11 || viewType == 12 || viewType == 13 || viewType == 14
				   || viewType == 21 || viewType == 20) {
			view = LayoutUtil.inflate(viewGroup, R.layout.top_bottom, viewGroup, false);
			viewHolder = new TopBottomHolder(view, textSizes, columnWidth);
		} else if (viewType == 6 || viewType == 7) {
			view = LayoutUtil.inflate(viewGroup, R.layout.more_less, viewGroup, false);
			// The tag read here is the items index stored during binding, which toggleMoreLess
			// expects.
			view.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View p1) {
						try {
							final int position = (Integer) p1.getTag();
							toggleMoreLess(position);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			viewHolder = new EnglishHolder(view, textSizes);
		} else if (viewType == 19) {
			view = LayoutUtil.inflate(viewGroup, R.layout.derived_layout, viewGroup, false);
			viewHolder = new DerivedHolder(view);
		} else if (viewType == 15 || viewType == 16 || viewType == 17 || viewType == 18) {
			view = LayoutUtil.inflate(viewGroup, R.layout.english_example, viewGroup, false);
			viewHolder = new ExampleHolder(view, textSizes);
		} else if (viewType == 5) {
			view = LayoutUtil.inflate(viewGroup, R.layout.sub_header, viewGroup, false);
			viewHolder = new SubHeaderHolder(view, textSizes);
		} else if (viewType == 3 || viewType == 2 || viewType == 0 || viewType == 1) {
			view = LayoutUtil.inflate(viewGroup, R.layout.master_header, viewGroup, false);
			view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.reset();
						}
						final int position = (Integer) v.getTag();
						try {
							toggleExpansion(position);
						} catch (Exception e) {
							String message = e.getMessage();
							WordItem wordItem = (WordItem) items.get(0);
							if (wordItem == null) {
								throw new RuntimeException("list meaning header null\n" + message);
							}
							throw new RuntimeException("For Word: " + wordItem.getWord() + ":" + wordItem.getExtraInfo()
									+ ":" + wordItem.getDetail() + ":" + wordItem.getText()
									+ "\ntotal Count" + totalCounts.toString()
									+ "\nvisible count" + visibleCounts.toString() + "\n" + message);
						}
						if (recyclerView != null) {
							recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, position);
						}
					}
				});
			view.findViewById(R.id.basic_toggle_settings).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, ActivitySettings.class);
						intent.putExtra("tab", 1);
						final int position = (Integer) v.getTag();
						// The settings button's tag is the header type, so type 3 opens layout 27,
						// 2 opens 26, 1 opens 25 and 0 opens 24.
						intent.putExtra("layout_id", position == 3 ? 27 : (
											position == 2 ? 26 : (
												position == 1 ? 25 : 24)));

						try {
							if (context instanceof Activity) {
								((Activity) context).startActivityForResult(intent, 103);
							} else {
								context.startActivity(intent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			viewHolder = new BasicToggleHolder(view, textSizes);
		} else {
			throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
		}
		return viewHolder;
	}

	/**
	 * position is the header's items index. Collapsing removes the header's child rows, as they
	 * appear in words right after it, then up to five directly following "Show More"/"Show Less"
	 * rows; expanding re-inserts the children through buildItemRange, so capped types come back
	 * collapsed.
	 */
	public void toggleExpansion(int position) {
		SectionHeaderItem header = (SectionHeaderItem) items.get(position);
		header.toggle();
		int childCount = header.getChildCount();
		// Children are located in words, the full list, because only some of them may be present
		// in items.
		int headerIndex = words.indexOf(header);
		if (!header.isExpanded()) {
			int originalIndex = items
				.indexOf(header);
			items
				.removeAll(words.subList(headerIndex
										 + 1, headerIndex + childCount + 1));
			for (int i = 0; i < 5; i++) {
				if (originalIndex + 1 < items.size()
					&& (((ListItem) items.get(originalIndex + 1)).getType() == 6
						|| ((ListItem) items.get(originalIndex + 1)).getType() == 7)) {
					items
						.remove(originalIndex + 1);
				} else {
					break;
				}
			}

		} else {
			int originalIndex = items
				.indexOf(header);
			items.addAll(originalIndex + 1, buildItemRange(headerIndex
													   + 1, headerIndex + childCount + 1));
		}
		notifyDataSetChanged();
	}

	/**
	 * Intended for a worker thread, as loadWord calls it. Returns -1 when there is no current
	 * word; otherwise it refreshes the favorite state, replaces the history shortcut on Android
	 * 8.0 and later, saves the word and returns Util.saveHistory's result.
	 */
	public int saveToHistory() {
		if (currentItem == null) {
			return -1;
		}
		String word = getCurrentWord();
		if (word == null) {
			return -1;
		}
		lookupCurrentWord();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Util.removeShortcuts(context, ShareActivity.class, 5);
			Util.addShortcut(context, word + "-" + currentItem.getDetail(), R.drawable.menu_history,
					ShareActivity.class, 5);
		}
		int result = Util.saveHistory(word, currentItem.getDetail(), database, context);
		// The navigator and search history are updated after the database save, so both record the
		// word that was stored.
		WordHistoryNavigator.getInstance().replaceCurrentWord(word);
		SearchHistory.getInstance(context).addWord(word);
		return result;
	}

	/**
	 * Card holder for word, quote and history rows. The two detail views are optional because not
	 * every inflated layout contains them; bottomPanel is left null here and set only by
	 * QuotesHolder.
	 */
	static class WordOfDayHolder extends TopBottomHolder {
		View bottomPanel;
		TextView titleView;
		ImageView circleImage;
		TextView circleText;
		ImageView favoriteIcon;
		View adsView;
		TextView detailsView;
		TextView detailsView2;

		WordOfDayHolder(View view, AppSettings textSizes, Context context, int top_bottom_padding) {
			super(view, textSizes, top_bottom_padding);
			titleView = (TextView) view.findViewById(R.id.title);
			circleImage = (ImageView) view.findViewById(R.id.circular_image);
			circleText = (TextView) view.findViewById(R.id.circle);
			favoriteIcon = (ImageView) view.findViewById(R.id.favorite);
			adsView = view.findViewById(R.id.ads_word_of_day);
			detailsView = (TextView) view.findViewById(R.id.detais);
			detailsView2 = (TextView) view.findViewById(R.id.detais2);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenTitleSize);
			circleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.circleTextSize);
			if (detailsView != null)
				detailsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenSettingTextSize);
			if (detailsView2 != null)
				detailsView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenSettingTextSize);
		}
	}

	/**
	 * Inner class so its listeners can reach the adapter through the adapter field; the click
	 * listener classes receive this holder.
	 */
	final class MeaningHolder extends TopBottomHolder {
		final WordListAdapter adapter = WordListAdapter.this;
		TextView pronunciationView;
		TextView otherMeaningView;
		View volumeButton;
		View backButton;
		View forwardButton;
		View copyButton;
		View meaningVolumeButton;
		ImageView favoriteButton;
		View volumeLayout;

		public MeaningHolder(View itemView, AppSettings textSizes, Context context, int top_bottom_padding) {
			super(itemView, textSizes, top_bottom_padding);

			// The view ids are fixed by the meaning_header layout; a missing id makes the
			// setTextSize or setOnClickListener calls below throw.
			pronunciationView = (TextView) itemView.findViewById(R.id.ucharon);
			otherMeaningView = (TextView) itemView.findViewById(R.id.other_apps_meaning);

			volumeButton = itemView.findViewById(R.id.img_volume);
			backButton = itemView.findViewById(R.id.img_backward);
			forwardButton = itemView.findViewById(R.id.img_forward);
			copyButton = itemView.findViewById(R.id.img_copy_meaning);
			meaningVolumeButton = itemView.findViewById(R.id.img_volume_meaning2);
			favoriteButton = (ImageView) itemView.findViewById(R.id.img_favorite_meaning);
			volumeLayout = itemView.findViewById(R.id.volume_layout_mobtop);

			pronunciationView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemUccharonSize);
			otherMeaningView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemMeaningSize);
			copyButton.setOnClickListener(new CopyMeaningClickListener(this));
			meaningVolumeButton.setOnClickListener(new MeaningVolumeClickListener(this));
			volumeButton.setOnClickListener(new VolumeClickListener(this));
			favoriteButton.setOnClickListener(new FavoriteClickListener(this));
			englishView.setOnLongClickListener(new DefineLongClickListener(context));
			englishView.setOnClickListener(new DefineClickListener(this));
			itemView.findViewById(R.id.img_add_word).setOnClickListener(new AddWordClickListener(this));
			itemView.findViewById(R.id.img_share).setOnClickListener(new ShareClickListener(this));
			itemView.findViewById(R.id.img_more).setOnClickListener(new MoreClickListener(this));
			// Add, Share and More act in the word sheet only; the sheet has no word history to step through.
			boolean sheet = context instanceof BottomSheetActivity;
			for (int id : new int[] {R.id.img_add_word, R.id.img_share, R.id.img_more}) {
				itemView.findViewById(id).setVisibility(sheet ? View.VISIBLE : View.GONE);
			}
			backButton.setVisibility(sheet ? View.GONE : View.VISIBLE);
			forwardButton.setVisibility(sheet ? View.GONE : View.VISIBLE);

		}
	}

	static final class HeaderHolder extends RecyclerView.ViewHolder {

		public HeaderHolder(View v) {
			super(v);
		}
	}

	/**
	 * Binds every native-ad asset view once at creation, so binding only has to hand the loaded ad
	 * to Util.populateNativeAdView.
	 */
	static final class AdHolder extends RecyclerView.ViewHolder {
		private NativeAdView adView;

		AdHolder(View view) {
			super(view);
			adView = (NativeAdView) view.findViewById(R.id.ad_view);

			adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		}

		public NativeAdView getAdView() {
			return adView;
		}
	}

	static class InstantScanHolder extends RecyclerView.ViewHolder {
		public TextView textView;

		InstantScanHolder(View view, AppSettings textSizes) {
			super(view);
			textView = (TextView) view.findViewById(R.id.text);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.homeScreenInstantScanningSize);
		}
	}


	/**
	 * Holds four parallel arrays of icon, checkbox and text, indexed the same way as the
	 * question's options and the ids in onOptionClicked.
	 */
	static final class McqHolder extends RecyclerView.ViewHolder {
		TextView titleView, circleText;
		TextView scoreView;
		ImageView circleImage;
		CompoundButton optionButtons[];
		View optionIcons[];
		TextView optionTexts[];
		TextView questionView, doneButton, examButton, newButton;

		public McqHolder(View itemView, AppSettings textSizes) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.title);
			circleText = (TextView) itemView.findViewById(R.id.circle);
			scoreView = (TextView) itemView.findViewById(R.id.score);
			circleImage = (ImageView) itemView.findViewById(R.id.circular_image);
			optionButtons = new CompoundButton[4];
			optionIcons = new View[4];
			optionTexts = new TextView[4];
			int icons[] = new int[]{R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4};
			int rbIds[] = new int[]{R.id.cb_option1, R.id.cb_option2, R.id.cb_option3, R.id.cb_option4};
			int textIds[] = new int[]{R.id.text_view_option1, R.id.text_view_option2, R.id.text_view_option3, R.id.text_view_option4};
			for (int i = 0; i < 4; i++) {
				optionIcons[i] = itemView.findViewById(icons[i]);
				optionButtons[i] = (CompoundButton) itemView.findViewById(rbIds[i]);
				optionTexts[i] = (TextView) itemView.findViewById(textIds[i]);
				optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenMeaningSize);
			}
			questionView = (TextView) itemView.findViewById(R.id.question);
			doneButton = (TextView) itemView.findViewById(R.id.id_done);
			examButton = (TextView) itemView.findViewById(R.id.id_exam);
			newButton = (TextView) itemView.findViewById(R.id.id_new);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenTitleSize);
			questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenWordSize);
			circleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.circleTextSize);
			newButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenSettingTextSize);
			examButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenSettingTextSize);
			doneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes.homeScreenSettingTextSize);
		}
	}

	/**
	 * MeaningHolder gets the header text size and every other subclass the more-or-less size; the
	 * checks run in the base constructor, so they test the subclass being built.
	 */
	static class EnglishHolder extends RecyclerView.ViewHolder {
		public TextView englishView;

		EnglishHolder(View view, AppSettings textSizes) {
			super(view);
			englishView = (TextView) view.findViewById(R.id.english);
			if (this instanceof MeaningHolder) {
				englishView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							  textSizes.searchItemHeaderSize);
			} else if (this instanceof WordOfDayHolder) {
				englishView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							  textSizes.searchItemMoreOrLessSize);
			} else if (this instanceof TopBottomHolder) {
				englishView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							  textSizes.searchItemMoreOrLessSize);
			} else {
				englishView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
							  textSizes.searchItemMoreOrLessSize);
			}
		}
	}

	static final class BasicToggleHolder extends LabelHolder {
		public ImageView pointerView;
		View settingsButton;

		BasicToggleHolder(View view, AppSettings textSizes) {
			super(view, textSizes);
			pointerView = (ImageView) view.findViewById(R.id.basic_toggle_pointer);
			settingsButton = view.findViewById(R.id.basic_toggle_settings);
		}
	}

	static final class SubHeaderHolder extends LabelHolder {
		public TextView infoView;

		SubHeaderHolder(View view, AppSettings textSizes) {
			super(view, textSizes);
			infoView = (TextView) view.findViewById(R.id.info);
			infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemUccharonSize);
		}
	}

	static class LabelHolder extends RecyclerView.ViewHolder {
		public TextView labelView;

		LabelHolder(View view, AppSettings textSizes) {
			super(view);
			labelView = (TextView) view.findViewById(R.id.label);
			labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemHeaderSize);
		}
	}

	static final class DerivedHolder extends RecyclerView.ViewHolder {
		public ViewGroup[] derivedGroups;

		DerivedHolder(View view) {
			super(view);
			derivedGroups = new ViewGroup[]{
				(ViewGroup) view.findViewById(R.id.noun_derived),
				(ViewGroup) view.findViewById(R.id.verb_derived),
				(ViewGroup) view.findViewById(R.id.adjective_derived),
				(ViewGroup) view.findViewById(R.id.adverb_derived)
			};
		}
	}

	static final class ExampleHolder extends EnglishHolder {
		public TextView exampleView, numberView, synonymsView, synonymsTitle, antonymsView, antonymsTitle;

		ExampleHolder(View view, AppSettings textSizes) {
			super(view, textSizes);
			exampleView = (TextView) view.findViewById(R.id.example);
			numberView = (TextView) view.findViewById(R.id.numbering);
			exampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemMoreOrLessSize);
			numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemExampleEnglishSize);

			synonymsView = (TextView) view.findViewById(R.id.synonyms);
			synonymsTitle = (TextView) view.findViewById(R.id.synonyms_title);
			antonymsView = (TextView) view.findViewById(R.id.antonyms);
			antonymsTitle = (TextView) view.findViewById(R.id.antonyms_title);
			synonymsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.listMeaningSize);
			synonymsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.listMeaningSize);
			antonymsView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.listMeaningSize);
			antonymsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.listMeaningSize);

		}
	}

	/**
	 * When the layout has an inner block, the outer block loses its padding and margins and the
	 * inner block gets columnWidth as top and bottom padding, so spacing comes from one place.
	 */
	static class TopBottomHolder extends EnglishHolder {
		TextView banglaView;

		TopBottomHolder(View view, AppSettings textSizes, int top_bottom_padding) {
			super(view, textSizes);
			View inner_layout = view
				.findViewById(R.id.top_bottom_inner_layout);
			View outer_layout = view
				.findViewById(R.id.top_bottom_outer_layout);
			if (inner_layout != null) {
				if (outer_layout != null) {
					outer_layout.setPadding(0, 0, 0, 0);
				}
				outer_layout = view
					.findViewById(R.id.top_bottom_outer_layout);
				if (outer_layout != null && outer_layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
					ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) outer_layout.getLayoutParams();
					marginLayoutParams.setMargins(0, 0, 0, 0);
					outer_layout.requestLayout();
				}
				inner_layout.setPadding(0, top_bottom_padding, 0, top_bottom_padding);
			}

			banglaView = (TextView) view.findViewById(R.id.bangla);
			banglaView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						  textSizes.searchItemExampleMeaningSize);
		}
	}

	/**
	 * Adds the bottom panel that history rows hide in bindWordOfDay.
	 */
	static class QuotesHolder extends WordOfDayHolder {
		QuotesHolder(View view, AppSettings textSizes, Context context, int top_bottom_padding) {
			super(view, textSizes, context, top_bottom_padding);
			ImageView imageView = (ImageView) view.findViewById(R.id.circular_image);
			bottomPanel = view.findViewById(R.id.bottom_panel);
		}
	}

	/**
	 * History-card variant; it also hides the bottom spacer view.
	 */
	static final class QuotesSubHolder extends QuotesHolder {
		QuotesSubHolder(View view, AppSettings textSizes, Context context, int top_bottom_padding) {
			super(view, textSizes, context, top_bottom_padding);
			view.findViewById(R.id.bottom_half_dp).setVisibility(View.GONE);
		}
	}

	static final class RemoveAdsHolder extends InstantScanHolder {
		RemoveAdsHolder(View v, AppSettings textSizes) {
			super(v, textSizes);
		}
	}

	/**
	 * Needs a context, a database and at least one of word and meaning. The favorite check runs on
	 * a worker thread; the result updates the current item there and is then sent to
	 * DictionaryActivity and the rows on the main thread.
	 */
	public void lookupWords(final String word, final String meaning) {
		if (context == null) {
			return;
		}

		if (database == null) {
			return;
		}
		if (word == null && meaning == null) {
			return;
		}
		((new Thread(new Runnable(){

						@Override
						public void run() {
							final boolean isFavorite = Util.checkFavorite(word, meaning, database, context);
							WordItem currentItem = WordListAdapter.this.currentItem;
							if(currentItem!=null) {
								currentItem.setFavorite(isFavorite);
							}
							handler.post(new Runnable(){

									@Override
									public void run() {
										if (context == null) {
											return;
										}
										if (context instanceof DictionaryActivity) {
											((DictionaryActivity) context)
												.updateFavoriteState(
											isFavorite, new SessionItem(word, meaning));
										}
										notifyFavoriteChanged(isFavorite);
									}
								});
						}
					}))).start();
	}

	/**
	 * Checks the favorite state for the word and meaning saved under preference keys "k44" and
	 * "k45".
	 */
	public void lookupSavedWords() {
		lookupWords(Prefs.getString(context, "k44", null),
					Prefs.getString(context, "k45", null));
	}

	/**
	 * Appends a home-screen card and redraws the whole list.
	 */
	public final void addWordOfDay(WordItem wordParse) {
		if (items == null) {
			items = new ArrayList<ListItem>();
		}
		items.add(wordParse);

		notifyDataSetChanged();
	}

	/**
	 * The text and detail of the first type-1001 row are changed on a worker thread and the row is
	 * rebound on the main thread; nothing changes if no such row exists.
	 */
	final public void updateWordFields(final String meaning, final String word) {
		new Thread(new Runnable(){

				@Override
				public void run() {
					TextItem wordOfDay;
					wordOfDay = (TextItem)
						findItemByType(1001);
					if (wordOfDay == null) {
						return;
					}
					wordOfDay
						.setText(word);
					wordOfDay.setDetail(meaning);

					handler.post(new Runnable(){

							@Override
							public void run() {
								refreshItemOfType(1001);
							}
						});
				}
			}).start();
	}

	/**
	 * Rebinds every row of the type, adding one to each index for the header placeholder.
	 */
	public void refreshItemOfType(int type) {
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			if (((ListItem) items.get(i)).getType() == type) {
				try {
					notifyItemChanged(i + 1);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Same walk as refreshItemOfType but passes the payload list, so onBindViewHolder's partial
	 * path handles the rows.
	 */
	public void refreshItemsOfType(int itemType, List<Integer> payloads) {
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			if (((ListItem) items.get(i)).getType() == itemType) {
				try {
					notifyItemChanged(i + 1, payloads);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void loadNextQuestion() {
		new Thread(new QuestionLoader(this, true)).start();
	}

	/**
	 * Removes only the first type-1002 row.
	 */
	public void hideRemoveAdsItem() {
		int index = indexOfType(1002);
		if (index != -1) {
			items.remove(index);
			notifyDataSetChanged();
		}
	}

	/**
	 * Clears both lists and shows the bare word row immediately. The meaning sections are built on
	 * a worker thread and then attached on the main thread. The history save runs on a third
	 * thread, and the finished callback fires only if saveToHistory does not return -1.
	 */
	public void loadWord(final WordItem wordParse, final String query) {
		// The two-argument form reports query to onWordNotFound; resetCurrent passes null for it.
		if (callback != null) {
			callback.onSearchStarted();
		}
		if (items != null) {
			items.clear();
		}
		if (words != null) {
			words.clear();
		}
		notifyDataSetChanged();
		// A word with neither text nor word is treated as not found, and the list stays empty.
		if (wordParse == null || (wordParse.getText() == null && wordParse.getWord() == null)) {
			if (callback != null) {
				callback.onWordNotFound(query);
			}
			return;
		}
		if (items == null) {
			items = new ArrayList<ListItem>();
		}
		// The found word is shown at once as the first row, so initWordVisibility can cast items
		// index 0 to WordItem later.
		items.add(wordParse);
		notifyDataSetChanged();

		new Thread(new Runnable(){

				@Override
				public void run() {
					final Map list = Util.buildMeaningSections(wordParse, database, textSizes);
					handler.post(new Runnable(){
							@Override
							public void run() {
								// Sections are handed to the adapter on the main thread because
								// filling changes items and notifies the RecyclerView.
								Util.fillAdapter(list, WordListAdapter.this, context);
								loadNativeAd("ca-app-pub-0000000000000000/0000000000");

								(new Thread(new Runnable(){

											@Override
											public void run() {
												try {
													// The history save runs on its own thread, so the
													// search-finished callback fires on that worker
													// thread, not on the main thread.
													int n = saveToHistory();
													if (n == -1) {
														return;

													}
													if (callback != null) {
														callback.onSearchFinished();
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											}	
										})).start();
							}
						});
				}
			}).start();

	}

	/**
	 * Falls back to the word saved under "k44" when there is no current word, and does nothing
	 * when both are blank.
	 */
	public void lookupCurrentWord() {
		if (database == null) {
			return;
		}
		String word = getCurrentWord();
		if (word == null || word.trim().isEmpty()) {
			word = Prefs.getString(context, "k44", null);
		}
		if (word != null && !word.trim().isEmpty()) {
			refreshFavoriteState(word);
		}
	}

	/**
	 * Looks the word up on a worker thread; notifyFavoriteChanged is safe to call there because it
	 * posts its view refresh through handler.
	 */
	final public void refreshFavoriteState(final String word) {
		if (database == null) {
			return;
		}
		((new Thread(new Runnable(){

						@Override
						public void run() {
							final boolean isFavorite = Util.isFavorite(word, database);
							WordItem currentItem = WordListAdapter.this.currentItem;
							if(currentItem!=null) {
								currentItem.setFavorite(isFavorite);
							}
							notifyFavoriteChanged(isFavorite);
						}
					}))).start();
	}

	/**
	 * Reloads the current word with its extra data cleared; with no current word it does nothing.
	 */
	final public void resetCurrent() {
		if (currentItem == null) {
			return;
		}
		currentItem.setExtraData(null);
		loadWord(currentItem, null);
	}
	
	/**
	 * Looks up the navigator's current word only when its position is valid, but moves the
	 * navigator forward every time.
	 */
	public void lookupVoiceInput() {
		if (WordHistoryNavigator.getInstance().isValidPosition()) {
			lookupWord(WordHistoryNavigator.getInstance().getCurrentWord(), true);
		}
		WordHistoryNavigator.getInstance().moveNext();
	}
	
	/**
	 * Called by the favorite broadcast. Rows are refreshed when the list shows home cards and the
	 * word matches the one saved under "k44", or when the word matches the current word, compared
	 * without case; a null current word throws and is only logged.
	 */
	final public void onFavoriteUpdated(String word, boolean isFavorite) {
		try {
			if (currentItem != null && currentItem.getWord().equalsIgnoreCase(word)) {
				currentItem.setFavorite(isFavorite);
			}
			boolean shouldMark = false;
			if (isWordSelected()
				&& word.equalsIgnoreCase(Prefs.getString(context, "k44", null))) {
				shouldMark = true;
			}
			if (!shouldMark && getCurrentWord().equalsIgnoreCase(word)) {
				shouldMark = true;
			}
			if (shouldMark) {
				notifyFavoriteChanged(isFavorite);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void pauseNativeAd() {
		if (nativeAdLoader == null) {
			return;
		}
		try {
			nativeAdLoader.pause();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Ads stay off when there is no context, ads are disabled, or ad slot 1 is disabled.
	 */
	private boolean adsDisabled() {
		return context == null || !Util.isAdsEnabled(context) || !Util.isAdSlotEnabled(context, 1);
	}
	
	/**
	 * The first call builds the loader and its listener; later calls only reload, so the ad unit
	 * passed later is not used.
	 */
	public void loadNativeAd(final String adUnitId) {
		if (this.adsDisabled()) {
			return;
		}

		if (nativeAdLoader == null) {
			nativeAdLoader = new NativeAdLoader(context, adUnitId, new AdLoadListener(){

				@Override
				public void onAdOpened() {

				}

				@Override
				public void onAdFailed() {

				}

				// Runs when an ad arrives and places it in one of three ways: into an existing ad
				// row, into the meaning list, or near the top of the home list.
				@Override
				public void onAdLoaded(Object loadedAd) {
					if (items == null) {
						items = new ArrayList<ListItem>();
					}
					NativeAdLoader ad = nativeAdLoader;
					if (context == null) {
						return;
					}
					if (items == null || ad == null) {
						return;
					}
					ListItem adRow = null;
					for (Object entry : items) {
						ListItem row = (ListItem) entry;
						if (row == null) {
							continue;
						}
						// An existing row of type 23, 22 or 1008 receives the ad, but only type-22
						// rows are rebound here.
						if ((row.getType() == 23)
							|| (row.getType() == 22)
							|| (row.getType() == 1008)) {
							adRow = row;
							break;
						}
					}
					Object content = ad.getLoadedAd();
					boolean isNative = false;
					if (adRow != null) {
						AdItem adItem = (AdItem) adRow;
						if (content != null) {
							adItem.setAd(content);
							refreshItemOfType(22);
							isNative = true;
						}
					}
					if (isNative) {
						return;
					}
					// Meaning list (first row type below 1000). The ad goes right after the
					// derived-words row (type 19) if there is one; otherwise at the index of the
					// last section header (types 0-3), just above it. For example, with the last
					// header at index 6 the ad lands at index 6 and the header moves to 7.
					if (!(items == null || items.size() == 0)
						&& !isWordSelected()) {
						content = ad.getLoadedAd();
						if (content != null && items != null) {
							AdItem adItem = new AdItem(content);
							int position;
							try {
								int min_pos = 3;
								int index = indexOfType(19);
								if (index == -1) {
									for (int i = items.size() - 1; i >= 0; i--) {
										int itemType = ((ListItem) items.get(i)).getType();
										if (itemType == 2
											|| itemType == 3
											|| itemType == 1
											|| itemType == 0) {
											min_pos = i - 1;
											break;
										}
									}
								} else {
									min_pos = index;
								}
								position = min_pos;
							} catch (Exception e) {
								// On failure 501 is used, which exceeds any short list, so the ad
								// is appended at the end.
								position = 500;
							}
							position = position + 1;
							if (position <= items.size()) {
								insertItem(adItem, position);
							} else {
								addItem(adItem);
							}
							// The inserted row's adapter position is its items index plus one.
							notifyItemInserted(items.indexOf(adItem) + 1);
						}
						return;
					}
					// Home list: the ad goes at items index 1, just below the first card, or at
					// index 0 when the list is empty.
					int position = 0;
					if (items.size() != 0) {
						position = 1;
					}
					if (position == -1) {
						return;
					}
					content = ad.getLoadedAd();
					if (content != null) {
						insertItem(new AdItem(content), position);
						notifyItemInserted(position + 1);
					}
				}
			});

		} else {
			nativeAdLoader.reload();
		}
	}
	
	public WordItem getCurrentItem() {
		return currentItem;
	}
	
	/**
	 * Setters return the adapter so calls can be chained after the constructor.
	 */
	public WordListAdapter enableExpansion() {
		expandable = true;
		return this;
	}

	public WordListAdapter setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		return this;
	}

	public WordListAdapter setListener(TabStripScrollBehavior listener) {
		this.listener = listener;
		return this;
	}
	
	public void setCurrentItem(WordItem wordParse) {
		this.currentItem = wordParse;
	}
	
	public void clearCurrentItem() {
		this.currentItem = null;
	}
	
	/**
	 * Returns null instead of throwing when items is null or the index is out of range.
	 */
	public ListItem getItem(int position) {
		try {
			return (ListItem) items.get(position);
		} catch (Exception e) {
		}
		return null;
	}
	
	public View.OnLongClickListener getLongClickListener() {
		return longClickListener;
	}
	
	@Override
	public int getItemViewType(int position) {
		if (position == 0 || position == items.size() + 1) {
			return -1;
		}
		return ((ListItem) items.get(position - 1)).getType();
	}
	
	@Override
	public int getItemCount() {
		if (items == null) {
			return 0;
		}

		if (items.size() > 12) {
			return items.size() + 1;
		}
		return items.size() + 2;
	}

	/**
	 * Flips the option's checked state, so several options can be selected at once, and mirrors it
	 * on the button when one was found.
	 */
	public void selectOption(int position,
							 QuestionItem question,
							 CompoundButton button) {
		TypeItem option = question.getOptions().get(position);
		option.setChecked(!option.isChecked());
		if (button != null) {
			button.setChecked(option.isChecked());
		}
	}

	public void setHideHeader(boolean hide) {
		this.hideHeader = hide;
	}

	/**
	 * The lookup runs at maximum thread priority and stores the result in currentItem before
	 * loadWord is posted, so saveToHistory later saves that same item; the raw word is passed on
	 * as the query for the not-found callback.
	 */
	public void lookupWord(final String word, final boolean exactMatch) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				currentItem = Util.findWord(database, word, exactMatch);
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadWord(currentItem, word);
					}
				});
			}
		}
		);
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();

	}

	/**
	 * Needs the MCQ row. The first CompoundButton child of the tapped option group is the button
	 * to update, and the group's id picks option index 0 to 3; other ids do nothing.
	 */
	public void onOptionClicked(View view) {
		McqItem quiz = getMcqItem();
		if (quiz.isAttempted()) {
			Util.showToast(context, "Sorry you already tried this question", Toast.LENGTH_LONG);
			return;
		}
		ViewGroup questionViewGroup = (ViewGroup) view;
		CompoundButton option = null;
		for (int i = 0; i < questionViewGroup.getChildCount(); i++) {
			if (questionViewGroup.getChildAt(i) instanceof CompoundButton) {
				option = (CompoundButton) questionViewGroup.getChildAt(i);
				break;
			}
		}
		switch (view.getId()) {
			case R.id.mcq_linear1:
				selectOption(0, quiz.getQuestion(), option);
				break;
			case R.id.mcq_linear2:
				selectOption(1, quiz.getQuestion(), option);
				break;
			case R.id.mcq_linear3:
				selectOption(2, quiz.getQuestion(), option);
				break;
			case R.id.mcq_linear4:
				selectOption(3, quiz.getQuestion(), option);
				break;
			default:
				break;
		}
	}

}
