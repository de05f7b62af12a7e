/*
 * Opens the system security settings screen on click, launching the standard
 * Settings.ACTION_SECURITY_SETTINGS intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dradedex.dict.hanviet.SettingActivity;

public final class SecuritySettingsListener implements View.OnClickListener
{
  final SettingActivity activity;
  
  public SecuritySettingsListener(SettingActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    this.activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
  }
}
