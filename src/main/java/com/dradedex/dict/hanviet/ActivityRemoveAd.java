/*
 * Sets up the purchase screen around one checkout: onCreate builds it from this activity and the
 * application's shared billing connection and starts it, the buy button's listener gets the
 * activity, results of activities started for a result are passed on to the checkout, and
 * onDestroy stops it.
 */
package com.dradedex.dict.hanviet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;

import unnamed.BuyClickListener;

/**
 * Buys "remove_ad" through Play billing; a purchase that succeeds makes the app ad-free.
 */
public class ActivityRemoveAd extends AppCompatActivity {

	public ActivityCheckout checkout;
	public TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_ad);
		statusText = (TextView) findViewById(R.id.statusText);
		// MyApplication.billing is set in MyApplication.onCreate, which Android runs before any
		// activity is created.
		checkout = Checkout.forActivity(this, MyApplication.getInstance(this).billing);
		checkout.start();
		findViewById(R.id.buyButton).setOnClickListener(new BuyClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded, whatever its request code, so the checkout can pick out its
		// own purchase flow.
		checkout.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		checkout.stop();
		super.onDestroy();
	}
}
