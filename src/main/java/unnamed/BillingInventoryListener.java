/*
 * Receives the loaded billing inventory and switches the main activity between ad-free and
 * ad-supported modes, depending on whether the "remove_ad" in-app product is owned. When billing
 * is unsupported, neither mode is applied.
 */
package unnamed;

import android.util.Log;

import com.dradedex.dict.hanviet.MainActivity;

import org.solovyev.android.checkout.Inventory;

public final class BillingInventoryListener implements Inventory.Callback
{
  final MainActivity activity;
  
  private BillingInventoryListener(MainActivity activity)
  {
    this.activity = activity;
  }
  
  // The byte parameter is ignored; it only sets this constructor apart from the private one.
  public BillingInventoryListener(MainActivity activity, byte ignored)
  {
    this(activity);
  }
  
  public final void onLoaded(Inventory.Products products)
  {
    Inventory.Product product = products.get("inapp");
    if (!product.supported)
    {
      Log.e("InventoryCallback", "billing is not supported");
      return;
    }
    Log.e("InventoryCallback", "product: " + product.toString());
    // Owning the "remove_ad" SKU is the only way to reach enableAdFree; every other supported case
    // ends in disableAdFree.
    if (product.isPurchased("remove_ad"))
    {
      Log.e("InventoryCallback", "isPurchased");
      MainActivity.enableAdFree(this.activity);
      return;
    }
    MainActivity.disableAdFree(this.activity);
  }
}
