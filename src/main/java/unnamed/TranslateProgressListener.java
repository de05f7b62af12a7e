package unnamed;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class TranslateProgressListener
  extends amr
{
  final TranslateActivity activity;
  
  public TranslateProgressListener(TranslateActivity paramTranslateActivity)
  {
    this.activity = paramTranslateActivity;
  }
  
  @Override
  public final void a(int paramInt)
  {
    super.a(paramInt);
    this.activity.adView.setVisibility(8);
  }
  
  @Override
  public final void a()
  {
    super.a();
    this.activity.adView.setVisibility(0);
  }
}
