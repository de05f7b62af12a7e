/*
 * Starts the in-app purchase flow for the "remove_ad" product when its view is clicked and reports
 * the outcome in the activity's status text. Only a successful purchase writes the ad-free flag.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.ActivityRemoveAd;
import com.dradedex.dict.hanviet.R;

import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;

public final class BuyClickListener implements View.OnClickListener {

    final ActivityRemoveAd activity;

    public BuyClickListener(ActivityRemoveAd activity) {
        this.activity = activity;
    }

    /**
     * Starts the purchase of "remove_ad"; a purchase that succeeds makes the app ad-free.
     */
    public final void onClick(View view) {
        // The activity's checkout must already be set up, since the flow is started on it
        // directly; the null argument sends no developer payload.
        activity.checkout.startPurchaseFlow(ProductTypes.IN_APP, "remove_ad", null, new RequestListener<Purchase>() {
            @Override
            public void onSuccess(Purchase purchase) {
                PreferenceStore.setAdFree(activity.getApplicationContext(), true);
                activity.statusText.setText(R.string.purchase_done);
            }

            @Override
            public void onError(int response, Exception e) {
                // ResponseCodes.toString supplies the code's name, giving for example
                // "(BILLING_UNAVAILABLE)" in the message.
                activity.statusText.setText(activity.getString(R.string.purchase_failed, ResponseCodes.toString(response)));
            }
        });
    }
}
