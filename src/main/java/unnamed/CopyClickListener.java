package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dradedex.dict.hanviet.TranslateActivity;

public final class CopyClickListener
  implements View.OnClickListener
{
  final TranslateActivity activity;
  
  public CopyClickListener(TranslateActivity paramTranslateActivity)
  {
    this.activity = paramTranslateActivity;
  }
  
  public final void onClick(View paramView)
  {
    if (Build.VERSION.SDK_INT > 10)
    {
      ClipboardManager localClipboardManager = (ClipboardManager)this.activity.getSystemService("clipboard");
      localClipboardManager.setPrimaryClip(ClipData.newPlainText("text", this.activity.translatedText));
      Toast localToast = Toast.makeText(this.activity.getApplicationContext(), "Đã lưu vào clipboard", 1);
      localToast.show();
    }
  }
}
