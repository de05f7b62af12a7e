package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    /** A speaker that plays any file for a second; the list gets each media player the app makes. */
    static List<ShadowMediaPlayer> speaker() {
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** Lets the sound the app started play out; every player it made must then be released. */
    static void assertPlayedAndReleased(List<ShadowMediaPlayer> players) throws InterruptedException {
        for (int i = 0; i < 100 && (players.isEmpty() || players.get(players.size() - 1).getDataSource() == null
                || !players.stream().allMatch(player -> player.getState() == ShadowMediaPlayer.State.END)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(players.get(players.size() - 1).getDataSource());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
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
