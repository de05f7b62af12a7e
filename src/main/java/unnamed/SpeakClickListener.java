/*
 * Speaks the current translation aloud on click, through TranslationClient.playSpeech. It uses
 * Vietnamese when the last translation was from Korean and Korean otherwise.
 */
package unnamed;

import android.view.View;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class SpeakClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  
  public SpeakClickListener(TranslateActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    if (this.activity.fromKorean) {
      TranslationClient.playSpeech(this.activity.getApplicationContext(), this.activity.translatedText, "vi");
    } else {
      TranslationClient.playSpeech(this.activity.getApplicationContext(), this.activity.translatedText, "ko");
    }
  }
}
