package com.dradedex.dict.hanviet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;

import unnamed.PreferenceStore;

/**
 * Buys "remove_ad" through Play billing; a purchase that succeeds makes the app ad-free.
 */
public class ActivityRemoveAd extends AppCompatActivity {

	private ActivityCheckout checkout;
	public TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remove_ad);
		statusText = (TextView) findViewById(R.id.statusText);
		checkout = Checkout.forActivity(this, MyApplication.getInstance(this).billing);
		checkout.start();
		findViewById(R.id.buyButton).setOnClickListener(view -> checkout.startPurchaseFlow(ProductTypes.IN_APP, "remove_ad", null,
				new RequestListener<Purchase>() {
					@Override
					public void onSuccess(Purchase purchase) {
						PreferenceStore.setAdFree(getApplicationContext(), true);
						statusText.setText(R.string.purchase_done);
					}

					@Override
					public void onError(int response, Exception e) {
						statusText.setText(getString(R.string.purchase_failed, ResponseCodes.toString(response)));
					}
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		checkout.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		checkout.stop();
		super.onDestroy();
	}
}
