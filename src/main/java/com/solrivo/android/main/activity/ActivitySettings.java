package com.solrivo.android.main.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The settings screen, opened on the tab ("tab") and setting ("layout_id") its intent names.
 */
public class ActivitySettings extends AppCompatActivity {
}
