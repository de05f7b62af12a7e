package unnamed;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class TranslateProgressListener
  extends ProgressListener
{
  final TranslateActivity activity;
  
  public TranslateProgressListener(TranslateActivity paramTranslateActivity)
  {
    this.activity = paramTranslateActivity;
  }
  
  @Override
  public final void onLoadFailed(int paramInt)
  {
    super.onLoadFailed(paramInt);
    this.activity.adView.setVisibility(8);
  }
  
  @Override
  public final void onLoaded()
  {
    super.onLoaded();
    this.activity.adView.setVisibility(0);
  }
}
