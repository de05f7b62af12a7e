package com.dradedex.dict.hanviet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.PlayBillingService;
import unnamed.DailyWordHelper;

/**
 * What the tests share: the host's part (Host), a fresh process state, and waiting for the app's
 * background work.
 */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The host's part with the given billing service, and the per-process state of a new process. */
    static void setUp(PlayBillingService billing) throws Exception {
        Host.setUp(app(), billing);
        // Each test is a new process for the app: no database helper from an earlier one.
        Field helper = DailyWordHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(null)).close();
            helper.set(null, null);
        }
    }

    /** The dictionary database set up as the first run's UnzipTask does it. */
    static void installDatabase() {
        DailyWordHelper.init(app());
        DailyWordHelper.init("a");
    }

    /** The next started service of the app's own (the billing binding is the host's). */
    static String nextStartedService() {
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Runs the main looper and lets background tasks finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static List<View> views(Activity activity, Class<?> type) {
        return views(activity.getWindow().getDecorView(), type);
    }
}
