/*
 * Supplies the Checkout billing library with its configuration, keeping the application reference
 * and returning a fixed public key string.
 */
package unnamed;

import com.dradedex.dict.hanviet.MyApplication;

import org.solovyev.android.checkout.Billing;

public final class BillingConfig extends Billing.DefaultConfiguration
{
  final MyApplication application;
  
  public BillingConfig(MyApplication application)
  {
    this.application = application;
  }
  
  public final String getPublicKey()
  {
    return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
  }
}
