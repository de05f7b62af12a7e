/*
 * Translation screen with an input field, a result view, four buttons whose listener classes are
 * given this activity, and a banner ad for users who are not ad-free. Its public fields hold the
 * input and result views, the last translation, the direction flag and the in-progress flag, all
 * of which those listeners can reach through the activity they receive. The home item leaves for a
 * new MainActivity.
 */
package com.dradedex.dict.hanviet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import unnamed.CopyClickListener;
import unnamed.ForwardTranslateClickListener;
import unnamed.PreferenceStore;
import unnamed.ReverseTranslateClickListener;
import unnamed.SpeakClickListener;
import unnamed.TranslateAdVisibilityListener;

public class TranslateActivity extends AppCompatActivity {

    /**
     * Stays null for ad-free users, because it is only looked up inside the ad branch of onCreate.
     */
    public AdView adView;
    public EditText inputText;
    Button translateButton;
    Button clearButton;
    ImageButton speakButton;
    ImageButton copyButton;
    public TextView resultText;

    public boolean isTranslating = false;
    // The last translation and its direction, for the copy and speak buttons.
    public String translatedText = "";
    public boolean fromKorean = true;
    public String hintText = "Nhập nội dung cần dịch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        // Ad-free users skip ad loading entirely; the listener is attached before loadAd so it
        // receives the load result.
        if(!PreferenceStore.isAdFree(getApplicationContext())) {
            adView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("AB4FFFD52C307FF7BB069541F1E74F17")
                    .build();
            adView.setAdListener(new TranslateAdVisibilityListener(this));
            adView.loadAd(adRequest);
        }
        // Enabling Up makes the home item arrive in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(getString(R.string.string_translate));


        inputText = (EditText) findViewById(R.id.input_text);
        translateButton = (Button) findViewById(R.id.send_button);
        clearButton = (Button) findViewById(R.id.clear_button);
        speakButton = (ImageButton) findViewById(R.id.speak_button);
        copyButton = (ImageButton) findViewById(R.id.copy_button);
        resultText = (TextView) findViewById(R.id.result_text);

        translateButton.setOnClickListener(new ForwardTranslateClickListener(this));

        clearButton.setOnClickListener(new ReverseTranslateClickListener(this));

        copyButton.setOnClickListener(new CopyClickListener(this));

        speakButton.setOnClickListener(new SpeakClickListener(this));

        // Asks the input method to hide the soft keyboard for the input field's window, so the
        // screen opens without it.
        InputMethodManager mgr = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home starts a new MainActivity and finishes this one; every item, unknown ones included,
        // returns true and so counts as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(),
                        MainActivity.class));
                this.finish();
                return true;
        }
        return true;
    }
}
