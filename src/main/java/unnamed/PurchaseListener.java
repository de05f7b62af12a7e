/*
 * Listens for Play Store purchase changes for the application but takes no action when they are
 * reported.
 */
package unnamed;

import com.dradedex.dict.hanviet.MyApplication;

import org.solovyev.android.checkout.PlayStoreListener;

public final class PurchaseListener implements PlayStoreListener
{
  final MyApplication application;
  
  public PurchaseListener(MyApplication application)
  {
    this.application = application;
  }
  
  public final void onPurchasesChanged() {}
}
