/*
 * Settings screen with a lock-screen switch, a privacy link and a button wired to
 * SecuritySettingsListener. The switch starts from the stored prefLockLock value. When the overlay
 * permission screen returns with permission granted, this activity turns the lock screen on,
 * starts its service and checks the switch itself.
 */
package com.dradedex.dict.hanviet;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.dradedex.dict.hanviet.lockscreen.LockScreenService;

import unnamed.AppConstants;
import unnamed.LockScreenToggleListener;
import unnamed.PreferenceStore;
import unnamed.PrivacyClickListener;
import unnamed.SecuritySettingsListener;

public class SettingActivity extends AppCompatActivity {
    public SwitchCompat lockScreenSwitch;
    Button feedbackButton;
    TextView privacyLink;
    /**
     * Same value as MainActivity.OVERLAY_REQUEST_CODE; onActivityResult handles only results with
     * this code.
     */
    public static int OVERLAY_REQUEST_CODE = 5469;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        privacyLink = (TextView) findViewById(R.id.privacy_link);
        // Html.fromHtml renders the underline so the text looks like a link.
        privacyLink.setText(Html.fromHtml("<u>Chính sách bảo mật</u>"));
        privacyLink.setOnClickListener(new PrivacyClickListener(this));

        lockScreenSwitch = (SwitchCompat) findViewById(R.id.lockscreen_switch_button);

        // Set initial state
        if (PreferenceStore.get(getApplicationContext()).getInt(AppConstants.prefLockLock, -1) > 0) {
            lockScreenSwitch.setChecked(true);
        }
        else {
            lockScreenSwitch.setChecked(false);
        }

        // Hook up with listener
        lockScreenSwitch.setOnCheckedChangeListener(new LockScreenToggleListener(this));


        feedbackButton = (Button) findViewById(R.id.feedbackButton);
        feedbackButton.setOnClickListener(new SecuritySettingsListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation starts a new MainActivity and finishes this one; every other item
                // is also reported as handled.
                startActivity(new Intent(getApplicationContext(),
                        MainActivity.class));
                this.finish();
                return true;
            default:
                return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == OVERLAY_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                SharedPreferences prefs = PreferenceStore.get(getApplicationContext());
                prefs.edit().putInt(AppConstants.prefLockLock, 1).commit();
                Intent i = new Intent(getApplicationContext(), LockScreenService.class);
                getApplicationContext().startService(i);

                // The listener is attached by this point, so if the switch was off, this change
                // also fires LockScreenToggleListener.
                lockScreenSwitch.setChecked(true);
            }
        }
    }
}
