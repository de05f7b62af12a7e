/*
 * Keeps the translate screen's banner hidden unless an ad has loaded. A failed load sets it to
 * GONE so it takes no space, and a successful load makes it visible.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.TranslateActivity;
import com.google.android.gms.ads.AdListener;

public final class TranslateAdVisibilityListener
  extends AdListener
{
  final TranslateActivity activity;
  
  public TranslateAdVisibilityListener(TranslateActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onAdFailedToLoad(int errorCode)
  {
    super.onAdFailedToLoad(errorCode);
    this.activity.adView.setVisibility(View.GONE);
  }
  
  @Override
  public final void onAdLoaded()
  {
    super.onAdLoaded();
    this.activity.adView.setVisibility(View.VISIBLE);
  }
}
