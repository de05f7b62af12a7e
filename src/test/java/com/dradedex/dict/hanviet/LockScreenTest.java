/*
 * Tests the lock-screen feature end to end: the settings switch that needs the overlay permission,
 * the word view that LockScreenService shows on screen broadcasts, and the reactions to a
 * connectivity broadcast. That broadcast can post a reminder after a long absence and restarts an
 * enabled lock screen. The tests share state through the PreferenceStore keys prefLockLock and
 * prefLastOpenApp. lockFlag reads the first, and remindAfter writes the second. The overlay
 * permission is set through ShadowSettings before the activity or service acts, since what happens
 * depends on it.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import com.dradedex.dict.hanviet.lockscreen.LockScreenService;

import standin.PlayBillingService;
import unnamed.AppConstants;
import unnamed.DailyWordHelper;
import unnamed.DictionaryEntry;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        // No activity is built here; each test builds the activity or service it needs.
        TestSupport.installDatabase();
    }

    private static int lockFlag() {
        // The default of -1 tells a flag that was never written apart from 0, which is written
        // when the switch is turned off.
        return PreferenceStore.get(TestSupport.app()).getInt(AppConstants.prefLockLock, -1);
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    // The lock view over other apps, or null.
    private static View lockView() {
        // Scans every root view registered with the window manager, including ones a service adds,
        // and picks the one holding lock_word; it returns null once that root is removed.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.findViewById(R.id.lock_word) != null) {
                return root;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the main looper's pending tasks, so posted work such as starting an intent or
        // removing a view takes effect.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a text view inside the given root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutThePermissionTheSwitchAsksForItAndStaysOff() {
        SettingActivity activity = settings();
        activity.lockScreenSwitch.performClick();

        assertFalse(activity.lockScreenSwitch.isChecked());
        // Checked as not 1 rather than equal to 0, because the flag may never have been written
        // and then reads -1.
        assertNotEquals(1, lockFlag());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bạn cần cấp quyền xuất hiện ở trên cùng để có thể sử dụng tính năng này", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler start the permission screen before it is looked
        // up.
        idle();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        // The request opens the overlay-permission settings for this app's own package.
        assertEquals("package:com.dradedex.dict.hanviet", request.getDataString());
    }

    @Test
    public void aGrantedPermissionTurnsTheLockScreenOn() {
        SettingActivity activity = settings();
        activity.lockScreenSwitch.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        // The permission is granted before the result is delivered, so the result handling sees
        // it.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);

        assertTrue(activity.lockScreenSwitch.isChecked());
        assertEquals(1, lockFlag());
        // nextStartedService skips started intents that have no component, then returns the next
        // class name.
        assertEquals(LockScreenService.class.getName(), TestSupport.nextStartedService());
    }

    @Test
    public void withThePermissionTheSwitchStartsAndStopsTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity activity = settings();
        // With the permission already granted, no dialog appears and the first click turns the
        // feature on at once.
        activity.lockScreenSwitch.performClick();
        assertEquals(1, lockFlag());
        assertEquals(LockScreenService.class.getName(), TestSupport.nextStartedService());

        activity.lockScreenSwitch.performClick();
        assertEquals(0, lockFlag());
        // The second click writes 0 and stops the same service through the application context.
        assertEquals(LockScreenService.class.getName(), shadowOf(TestSupport.app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void thePrivacyLinkAndTheSecurityButtonOpenTheirPages() {
        SettingActivity activity = settings();
        activity.findViewById(R.id.privacy_link).performClick();
        // The privacy link opens its page through a view intent's data, and the security button
        // opens the system security settings by action.
        assertEquals("https://example.com/privacy-policy", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.feedbackButton).performClick();
        assertEquals("android.settings.SECURITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theScreenTurningOffShowsAWordThatCanBeRefreshedAndDismissed() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // Creating the service is enough for it to react to the screen-off broadcast sent next.
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.settle();

        View lock = lockView();
        String word = text(lock, R.id.lock_word);
        DictionaryEntry entry = DailyWordHelper.search(word).get(0);
        assertEquals(word, entry.word);
        // The shown meaning is the database entry's HTML rendered to plain text.
        assertEquals(Html.fromHtml(entry.meaning).toString(), text(lock, R.id.lock_meaning));

        // Another random word: try a few times, as the same one may come up again.
        for (int i = 0; i < 20 && text(lock, R.id.lock_word).equals(word); i++) {
            lock.findViewById(R.id.lock_refresh).performClick();
        }
        // This fails only if all 20 refreshes came up with the first word again.
        assertNotEquals(word, text(lock, R.id.lock_word));

        // The speaker must be installed before the click, so its create listener records the
        // player the app makes.
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = TestSupport.speaker();
        lock.findViewById(R.id.lock_speak).performClick();
        // The cache name turns spaces into '+' and adds "%0A", the language code "ko" and ".mp3".
        // A word "a b" would give "a+b%0Ako.mp3".
        java.io.File audio = new java.io.File(TestSupport.app().getCacheDir(), text(lock, R.id.lock_word).replace(' ', '+') + "%0Ako.mp3");
        TestSupport.await(() -> audio.length() > 44);
        TestSupport.assertPlayedAndReleased(players);

        lock.findViewById(R.id.lock_dismiss).performClick();
        idle();
        assertNull(lockView());

        service.destroy();
        // Once the service is destroyed, a screen-on broadcast adds no lock view.
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestSupport.settle();
        assertNull(lockView());
    }

    @Test
    public void theLockScreensSettingsButtonOpensTheSettingsAndDismisses() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(LockScreenService.class).create();
        // A screen-on broadcast also brings up the lock view, just as screen-off does.
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestSupport.settle();

        lockView().findViewById(R.id.lock_settings).performClick();
        idle();
        // The settings button starts SettingActivity through the application and removes the lock
        // view in the same step.
        assertEquals(SettingActivity.class.getName(), shadowOf(TestSupport.app()).getNextStartedActivity().getComponent().getClassName());
        assertNull(lockView());
    }

    private static int remindAfter(long absence) {
        // Sets the last-open time to now minus the absence; commit writes at once, so the receiver
        // reads the new value.
        PreferenceStore.get(TestSupport.app()).edit().putLong(AppConstants.prefLastOpenApp, System.currentTimeMillis() - absence).commit();
        NotificationManager manager = (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means the returned count holds only what this broadcast posted.
        manager.cancelAll();
        TestSupport.app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        return shadowOf(manager).size();
    }

    @Test
    public void aLongAbsencePostsTheReminderOnce() {
        // 13 days is 13 × 86,400,000 = 1,123,200,000 ms of absence, enough for exactly one
        // reminder.
        assertEquals(1, remindAfter(13L * 24 * 60 * 60 * 1000));
        Notification reminder = shadowOf((NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Chúng tôi nhớ bạn!", reminder.extras.getString(Notification.EXTRA_TITLE));

        TestSupport.app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        long stored = PreferenceStore.get(TestSupport.app()).getLong(AppConstants.prefLastOpenApp, 0);
        // After the second broadcast, the stored last-open time lies at least
        // reminderIntervalShort but less than reminderIntervalLong before now.
        assertTrue(System.currentTimeMillis() - stored >= AppConstants.reminderIntervalShort);
        assertTrue(System.currentTimeMillis() - stored < AppConstants.reminderIntervalLong);
    }

    @Test
    public void noReminderBeforeTheInterval() {
        // One day, 86,400,000 ms, is under the interval, so nothing is posted.
        assertEquals(0, remindAfter(24L * 60 * 60 * 1000));
    }

    @Test
    public void theReceiverAndTheMainScreenRestartTheEnabledLockScreen() {
        PreferenceStore.get(TestSupport.app()).edit().putInt(AppConstants.prefLockLock, 1).commit();
        TestSupport.app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        // With the flag set to 1, the connectivity broadcast starts the service.
        assertEquals(LockScreenService.class.getName(), TestSupport.nextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LockScreenService.class.getName(), TestSupport.nextStartedService());

        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission, opening the main screen turns the flag off and starts no
        // service.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, lockFlag());
        assertNull(TestSupport.nextStartedService());
    }
}
