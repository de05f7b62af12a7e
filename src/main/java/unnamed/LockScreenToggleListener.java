package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.dradedex.dict.hanviet.SettingActivity;
import com.dradedex.dict.hanviet.lockscreen.LockScreenService;

public final class LockScreenToggleListener implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;
  
  public LockScreenToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!Settings.canDrawOverlays(this.activity)))
      {
        SettingActivity localSettingActivity = this.activity;
        // Ask for the "draw over other apps" permission before enabling the lock screen.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!Settings.canDrawOverlays(localSettingActivity)))
        {
          DialogBuilder localDialogBuilder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new DialogBuilder(localSettingActivity) : new DialogBuilder(localSettingActivity)).setTitle("Cấp quyền");
          localDialogBuilder.params.message = "Bạn cần cấp quyền xuất hiện ở trên cùng để có thể sử dụng tính năng này";
          OverlayPermissionClickListener localClickListener = new OverlayPermissionClickListener(localSettingActivity);
          localDialogBuilder.params.positiveButtonText = localDialogBuilder.params.context.getText(android.R.string.yes);
          localDialogBuilder.params.positiveButtonListener = localClickListener;
          localDialogBuilder.params.iconId = android.R.drawable.ic_dialog_alert;
          localDialogBuilder.show();
        }
        this.activity.lockScreenSwitch.setChecked(false);
        return;
      }
      PreferenceStore.get(this.activity.getApplicationContext()).edit().putInt(AppConstants.prefLockLock, 1).commit();
      Intent localIntent = new Intent(this.activity.getApplicationContext(), LockScreenService.class);
      this.activity.getApplicationContext().startService(localIntent);
      return;
    }
    PreferenceStore.get(this.activity.getApplicationContext()).edit().putInt(AppConstants.prefLockLock, 0).commit();
    Intent localIntent = new Intent(this.activity.getApplicationContext(), LockScreenService.class);
    this.activity.stopService(localIntent);
  }
}
