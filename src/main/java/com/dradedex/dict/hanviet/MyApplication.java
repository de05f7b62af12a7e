/*
 * Creates the billing connection once per process in onCreate and adds a Play Store listener to
 * it; screens fetch it through getInstance.
 */
package com.dradedex.dict.hanviet;

import android.app.Application;
import android.content.Context;

import org.solovyev.android.checkout.Billing;

import unnamed.BillingConfig;
import unnamed.PurchaseListener;

/**
 * Holds the one Play billing connection the screens share.
 */
public class MyApplication extends Application {

	public Billing billing;

	public static MyApplication getInstance(Context context) {
		// The cast holds only while the manifest names this class as the application.
		return (MyApplication) context.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		billing = new Billing(this, new BillingConfig(this));
		billing.addPlayStoreListener(new PurchaseListener(this));
	}
}
