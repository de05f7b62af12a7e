/*
 * Copies the activity's current translation to the system clipboard on click and confirms the copy
 * with a long toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class CopyClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  
  public CopyClickListener(TranslateActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    // ClipData needs API 11, the first level above GINGERBREAD_MR1, so on older devices the click
    // does nothing.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
    {
      ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("text", this.activity.translatedText));
      Toast.makeText(this.activity.getApplicationContext(), "Đã lưu vào clipboard", Toast.LENGTH_LONG).show();
    }
  }
}
