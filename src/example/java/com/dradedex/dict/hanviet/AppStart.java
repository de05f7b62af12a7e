package com.dradedex.dict.hanviet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.PlayBillingService;
import unnamed.HandwritingCanvasView;

/**
 * Starts the app as a phone would: the manifest's launcher activity under Robolectric, with the
 * host's stand-ins in place (Host). The phone's part is played here: it opens the activities and
 * services the app starts, grants the overlay permission when its settings screen is asked for, and
 * turns each argument into what a user does. After each step it prints the texts on screen and the
 * notifications posted; at the end it writes target/screenshot.png. As the speaker, it plays any file
 * the app hands to MediaPlayer and prints its name.
 *
 * Arguments, in order: type:TEXT (into the screen's text box), tap:LABEL (a view's text, id name or
 * description, or a list row's word), swipe:right (opens the drawer), key:back (to the top activity's
 * topmost window: a shown dialog first), key:search, stroke:X1,Y1,X2,Y2 (drawn on the
 * handwriting canvas), broadcast:ACTION (e.g. android.intent.action.SCREEN_OFF), wait:N[m|d]
 * (minutes or days pass: the times the app stored move back by that much).
 */
public final class AppStart {

    public static void main(String[] args) {
        System.setProperty("appstart.actions", String.join("\n", args));
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Phone {
        private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
        private final List<ServiceController<? extends Service>> services = new ArrayList<>();
        private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        private Application app;
        private final Set<Notification> notificationsShown = Collections.newSetFromMap(new IdentityHashMap<>());
        private int adLogsShown;
        private String lastToast;

        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            Host.setUp(app, new PlayBillingService());
            // The speaker: any file plays for a second; phonePart prints each sound as it starts.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();
            printScreen("start");
            String actions = System.getProperty("appstart.actions", "");
            for (String action : actions.isEmpty() ? new String[0] : actions.split("\n")) {
                act(action);
                settle();
                printScreen(action);
            }
            screenshot(new File("target/screenshot.png"));
        }

        private void act(String action) {
            String verb = action.substring(0, action.indexOf(':') + 1), arg = action.substring(verb.length());
            Activity top = top();
            switch (verb) {
                case "type:":
                    ((EditText) find(top.getWindow().getDecorView(), v -> v instanceof EditText && v.isShown())).setText(arg);
                    break;
                case "tap:":
                    tap(arg);
                    break;
                case "key:":
                    if (arg.equals("back")) {
                        // The key goes to the top activity's topmost window: a shown dialog takes it first.
                        View window = top.getWindow().getDecorView();
                        for (View root : shownWindows()) {
                            window = ownerOf(root) == top ? root : window;
                        }
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    } else {
                        ((EditText) find(top.getWindow().getDecorView(), v -> v instanceof EditText && v.isShown())).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    }
                    break;
                case "stroke:":
                    String[] p = arg.split(",");
                    View canvas = find(top.getWindow().getDecorView(), v -> v instanceof HandwritingCanvasView);
                    long now = SystemClock.uptimeMillis();
                    float x1 = Float.parseFloat(p[0]), y1 = Float.parseFloat(p[1]), x2 = Float.parseFloat(p[2]), y2 = Float.parseFloat(p[3]);
                    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
                    for (int i = 1; i <= 10; i++) {
                        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
                    }
                    canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x2, y2, 0));
                    break;
                case "swipe:":
                    // A swipe from the left edge opens the screen's drawer.
                    ((DrawerLayout) find(top.getWindow().getDecorView(), v -> v instanceof DrawerLayout)).openDrawer(GravityCompat.START, false);
                    break;
                case "broadcast:":
                    app.sendBroadcast(new Intent(arg));
                    break;
                case "wait:":
                    // The JVM's clock can't be moved, so the times the app stored move back instead.
                    long passed = (arg.endsWith("d") ? 86_400_000L : 60_000L) * Long.parseLong(arg.replaceAll("[md]$", ""));
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
                    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                        if (entry.getValue() instanceof Long && (Long) entry.getValue() > 0) {
                            prefs.edit().putLong(entry.getKey(), (Long) entry.getValue() - passed).commit();
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action: " + action);
            }
        }

        // Taps the first shown view, in the topmost window first, whose text, id name or description is
        // the label; a list row is tapped through its list.
        private void tap(String label) {
            List<View> roots = shownWindows();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View view = find(roots.get(i), v -> v.isShown() && labelsOf(v).contains(label));
                if (view == null) {
                    continue;
                }
                for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                    if (row.getParent() instanceof ListView) {
                        ListView list = (ListView) row.getParent();
                        int position = list.getPositionForView(row);
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        return;
                    }
                }
                view.performClick();
                return;
            }
            throw new IllegalArgumentException("Nothing to tap labelled " + label);
        }

        private static List<String> labelsOf(View view) {
            List<String> labels = new ArrayList<>();
            if (view instanceof TextView) {
                labels.add(((TextView) view).getText().toString());
            }
            if (view.getContentDescription() != null) {
                labels.add(view.getContentDescription().toString());
            }
            if (view.getId() > 0) {
                labels.add(view.getResources().getResourceEntryName(view.getId()));
            }
            return labels;
        }

        private static View find(View view, java.util.function.Predicate<View> test) {
            if (test.test(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), test);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        // Runs the main looper and lets background work finish, drawing frames and opening what the
        // app starts, until nothing more happens (at most about three seconds).
        private void settle() throws InterruptedException {
            int quiet = 0;
            for (int round = 0; round < 30 && quiet < 5; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                draw(shownWindows());
                boolean busy = phonePart() | !shadowOf(Looper.getMainLooper()).isIdle() | ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(100);
            }
        }

        private boolean phonePart() {
            boolean busy = false;
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; busy = true) {
                startActivity(intent);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; busy = true) {
                startService(intent);
            }
            for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; busy = true) {
                String name = stop.getComponent().getClassName();
                services.removeIf(service -> {
                    boolean stopped = service.get().getClass().getName().equals(name);
                    if (stopped) {
                        service.destroy();
                    }
                    return stopped;
                });
            }
            for (ShadowMediaPlayer player : players) {
                // A player that played may already be released (END) when it is looked at.
                if (player.getDataSource() != null && EnumSet.of(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PAUSED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED, ShadowMediaPlayer.State.END).contains(player.getState())) {
                    System.out.println("(plays " + new File(ReflectionHelpers.<String>getField(player.getDataSource(), "dataSource")).getName() + ")");
                    players.remove(player);
                }
            }
            activities.removeIf(controller -> {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    destroy(controller);
                }
                return controller.get().isDestroyed();
            });
            return busy;
        }

        // Destroys an activity; its dialogs go with it, as on a phone.
        private static void destroy(ActivityController<? extends Activity> controller) {
            controller.pause().stop().destroy();
            for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
                if (isDialogOf(root, controller.get())) {
                    controller.get().getWindowManager().removeViewImmediate(root);
                }
            }
        }

        private void startActivity(Intent intent) {
            if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
                // The phone's settings screen: the user grants the permission and comes back.
                System.out.println("(settings screen: overlay permission granted)");
                ShadowSettings.setCanDrawOverlays(true);
                shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, null);
                return;
            }
            Class<? extends Activity> type = activityClass(intent);
            if (type == null) {
                System.out.println("(opened in another app: " + intent + ")");
                return;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = activities.size() - 1; i >= 0 && activities.stream().anyMatch(c -> c.get().getClass() == type); i--) {
                    destroy(activities.remove(i));
                }
            }
            if (!activities.isEmpty()) {
                activities.get(activities.size() - 1).pause().stop();
            }
            System.out.println("(opens " + type.getSimpleName() + ")");
            activities.add(Robolectric.buildActivity(type, intent).setup());
        }

        @SuppressWarnings("unchecked")
        private Class<? extends Activity> activityClass(Intent intent) {
            if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return null;
            }
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @SuppressWarnings("unchecked")
        private void startService(Intent intent) {
            if (intent.getComponent() == null) {
                return; // a bound outside service, such as Play billing: the host already answers it
            }
            String name = intent.getComponent().getClassName();
            if (services.stream().noneMatch(s -> s.get().getClass().getName().equals(name))) {
                try {
                    services.add(Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            services.stream().filter(s -> s.get().getClass().getName().equals(name)).findFirst().get().startCommand(0, 1);
        }

        private Activity top() {
            ActivityController<? extends Activity> top = activities.get(activities.size() - 1);
            if (top.get().isFinishing()) {
                return activities.get(activities.size() - 2).get();
            }
            return top.get();
        }

        private void printScreen(String step) {
            System.out.println("== after " + step + ": " + (activities.isEmpty() ? "no activity" : top().getClass().getSimpleName()));
            for (View root : shownWindows()) {
                printTexts(root);
            }
            List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
            for (ShadowLog.LogItem item : ads.subList(adLogsShown, ads.size())) {
                System.out.println("   ad: " + item.msg);
            }
            adLogsShown = ads.size();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("   toast: " + toast);
                lastToast = toast;
            }
            // Each notification posted since the last step, one that replaced an earlier one too.
            for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if (notificationsShown.add(notification)) {
                    System.out.println("   notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " - " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
        }

        private static void printTexts(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof WebView) {
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                System.out.println("   web page: " + (url == null ? "(blank)" : url));
            } else if (view instanceof CompoundButton) {
                System.out.println("   " + ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]"));
            } else if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text.length() > 0) {
                    System.out.println("   " + text.toString().replace('\n', ' '));
                } else if (hint != null) {
                    System.out.println("   [" + hint + "]");
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        // The top activity's window and the windows above it: its dialogs (even those shown before its
        // window was added), overlays and toasts. The other activities' windows are hidden.
        private List<View> shownWindows() {
            List<View> shown = new ArrayList<>();
            Activity top = activities.isEmpty() ? null : top();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                Activity owner = ownerOf(root);
                if (root.isShown() && (owner == null || owner == top)) {
                    shown.add(top != null && root == top.getWindow().getDecorView() ? 0 : shown.size(), root);
                }
            }
            return shown;
        }

        // The open activity a window belongs to, as its own window or a dialog; none for overlays and toasts.
        private Activity ownerOf(View root) {
            for (ActivityController<? extends Activity> controller : activities) {
                if (root == controller.get().getWindow().getDecorView() || isDialogOf(root, controller.get())) {
                    return controller.get();
                }
            }
            return null;
        }

        // A dialog's window is made with its activity as context (an activity's own window is not).
        private static boolean isDialogOf(View root, Activity activity) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            return context == activity;
        }

        // Draws the windows, as the screen does each frame (this also moves animations such as the
        // drawer's on).
        private static Bitmap draw(List<View> roots) {
            View base = roots.get(0);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                root.draw(canvas);
            }
            return bitmap;
        }

        private void screenshot(File file) throws Exception {
            Bitmap bitmap = draw(shownWindows());
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }
    }
}
