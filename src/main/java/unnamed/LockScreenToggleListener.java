/*
 * Handles the lock-screen switch in settings. Turning it on stores 1 under the lock preference and
 * starts LockScreenService; turning it off stores 0 and stops the service. On Android 6.0 and
 * later, turning it on without overlay permission instead shows a dialog whose positive button
 * runs OverlayPermissionClickListener, and sets the switch back to off.
 */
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
  
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (isChecked)
    {
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (!Settings.canDrawOverlays(this.activity)))
      {
        // Ask for the "draw over other apps" permission before enabling the lock screen.
        DialogBuilder builder = new DialogBuilder(this.activity).setTitle("Cấp quyền");
        builder.params.message = "Bạn cần cấp quyền xuất hiện ở trên cùng để có thể sử dụng tính năng này";
        builder.params.positiveButtonText = builder.params.context.getText(android.R.string.yes);
        builder.params.positiveButtonListener = new OverlayPermissionClickListener(this.activity);
        builder.params.iconId = android.R.drawable.ic_dialog_alert;
        builder.show();
        // Resets the switch so it does not show the feature as on while the permission is missing.
        this.activity.lockScreenSwitch.setChecked(false);
        return;
      }
      // commit() writes the preference synchronously, before the service is started.
      PreferenceStore.get(this.activity.getApplicationContext()).edit().putInt(AppConstants.prefLockLock, 1).commit();
      Intent intent = new Intent(this.activity.getApplicationContext(), LockScreenService.class);
      this.activity.getApplicationContext().startService(intent);
      return;
    }
    PreferenceStore.get(this.activity.getApplicationContext()).edit().putInt(AppConstants.prefLockLock, 0).commit();
    Intent intent = new Intent(this.activity.getApplicationContext(), LockScreenService.class);
    this.activity.stopService(intent);
  }
}
