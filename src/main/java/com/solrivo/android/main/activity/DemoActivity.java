/*
 * Shows a welcome screen where the user must tick a terms checkbox before continuing. onCreate
 * inflates the layout, binds every view field, recolours the texts and bottom bar, and shows the
 * app's version name and code. Tapping the check area flips the checkbox and restyles the agree
 * button to match. Tapping agree is refused with a toast until the box is checked; otherwise it
 * records acceptance in preferences, finishes and restarts the app from its launcher intent. Three
 * other handlers open ShowTermsAndCondition, and one of them passes a flag asking for the policy.
 */
package com.solrivo.android.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bddroid.android.verbgujarati.R;
import com.solrivo.android.main.utility.Prefs;
import com.solrivo.android.main.utility.Util;

public class DemoActivity extends AppCompatActivity {

    /**
     * All view fields stay null until onCreate binds them, so every handler assumes onCreate has
     * already run.
     */
    TextView agreeButton;
    CompoundButton agreeCheckBox;
    View bottomLayout;
    View divider;
    TextView tapText, acceptText, appNameText, termsAndServiceText, termsAndCondition1Text, termsAndCondition3Text;
    TextView versionNameText, versionCodeText;

    View welcomeBackground;


    /**
     * Only swaps the background between the enabled and disabled drawables; the button stays
     * clickable either way, which is why onAgreeClick checks the box itself.
     */
    private void updateAgreeButton(boolean checked) {
        byte[] dataBytes = Util.dataBytes;
        if (checked) {
            agreeButton.setBackground(getResources().getDrawable(R.drawable.round_button_background_boarder_enable_welcome_screen));

        } else {
            agreeButton.setBackground(getResources().getDrawable(R.drawable.round_button_background_boarder_enable_welcome_screen_disable));


        }
    }

    public void onAgreeClick(View v) {
        // An unchecked box stops here with a toast and writes nothing; otherwise the flag is
        // written before finish() and the relaunch.
        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(this, "Please Check Terms and Condition",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Prefs.putBoolean(this, "k76", true);
        finish();
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    public void onCheckClick(View v) {
        // The style is read from the checkbox after it flips, so tapping an unchecked box gives
        // the enabled style.
        agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
        updateAgreeButton(agreeCheckBox.isChecked());
    }

    @Override
    protected final void onCreate(Bundle save) {
        // Called before super.onCreate and setContentView, so it takes effect before any view is
        // inflated.
        Util.applyTheme(this);

        try {
            // The no-title request has to come before setContentView; if it is rejected or the
            // support action bar is null, the exception is swallowed and startup carries on.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getSupportActionBar().hide();
        } catch (Exception exc) {
        }

        super.onCreate(save);
        byte[] dataBytes = Util.dataBytes;
        setContentView(R.layout.demo_activity);

        welcomeBackground = findViewById(R.id.welcome_screen_bac);
        divider = findViewById(R.id.divider);
        agreeButton = findViewById(R.id.agree_id);
        versionCodeText = findViewById(R.id.version_code);
        versionNameText = findViewById(R.id.version_name);
        agreeCheckBox = findViewById(R.id.cb_agree_terms_cond);
        bottomLayout = findViewById(R.id.bottom_layout);
        termsAndCondition3Text = findViewById(R.id.terms_and_condition3);
        tapText = findViewById(R.id.tap);
        acceptText = findViewById(R.id.accept);
        appNameText = findViewById(R.id.app_name_2);
        termsAndServiceText = findViewById(R.id.terms_and_service);
        termsAndCondition1Text = findViewById(R.id.terms_and_condition1);

        welcomeBackground.setBackground(getResources().getDrawable(R.drawable.welcome_screen_background));
        // Each line is a localized label, a colon and a space, then the value read through Util.
        versionNameText.setText(getResources().getString(R.string.version) + ": " + Util.getVersionName(this));
        versionCodeText.setText(getResources().getString(R.string.code) + ": " + Util.getVersionCode(this));
        try {
            // The existing params object is edited in place before the first layout pass, so the
            // border is laid out 2 pixels tall; a missing view throws, and the exception is only
            // logged.
            View boarder = findViewById(R.id.boarder);
            ViewGroup.LayoutParams params = boarder.getLayoutParams();
            params.height = 2;

        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomLayout.setBackgroundColor(getResources().getColor(R.color.home_screen_background_bottom_for_sohid));
        tapText.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        acceptText.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        appNameText.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndServiceText.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndCondition3Text.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        termsAndCondition1Text.setTextColor(getResources().getColor(R.color.welcome_text_for_sohid));
        try {
            divider.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The agree button starts in the enabled style whatever the checkbox's initial state.
        updateAgreeButton(true);
    }

    public void onPrivacyPolicyClick(View v) {
        Intent tosIntent = new Intent(this, ShowTermsAndCondition.class);
        tosIntent.putExtra("for_policy", true);
        startActivity(tosIntent);
    }

    public void onTosClick(View v) {
        Intent tosIntent = new Intent(this, ShowTermsAndCondition.class);
        startActivity(tosIntent);
    }

    public void onClickShowTermsAndCondition(View v) {
        Intent tosIntent = new Intent(this, ShowTermsAndCondition.class);
        startActivity(tosIntent);
    }
}
