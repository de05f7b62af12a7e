/*
 * On click, hides the soft keyboard and starts a TranslateTask on the input text with the
 * direction flag true. It then sets the activity's fromKorean to true, which SpeakClickListener
 * later uses to pick Vietnamese speech.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class ForwardTranslateClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  
  public ForwardTranslateClickListener(TranslateActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // Empty input is ignored, so no task starts and fromKorean keeps its previous value.
    if (this.activity.inputText.getText().toString().length() > 0)
    {
      InputMethodManager inputManager = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(this.activity.inputText.getWindowToken(), 0);
      new TranslateTask(this.activity, this.activity.inputText.getText().toString(), true).execute();
      this.activity.fromKorean = true;
    }
  }
}
