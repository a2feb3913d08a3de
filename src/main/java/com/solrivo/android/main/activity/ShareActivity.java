package com.solrivo.android.main.activity;

/**
 * The word sheet as the target of text shared with the app and of the launcher shortcut to the
 * last word looked up.
 */
public class ShareActivity extends BottomSheetActivity {
}
