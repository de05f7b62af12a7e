/*
 * Robolectric tests of the ad, billing and prompt behaviour of MainActivity, TranslateActivity and
 * ActivityRemoveAd, driven through real launches, clicks and back-key events. Each test first
 * calls TestSupport.setUp with a PlayBillingService stub; the subclasses here make the store
 * refuse billing or report an unverifiable purchase. Most tests also install the dictionary
 * database first. The tests share state through the default shared preferences, seeding keys such
 * as LAST_SHOW_ADS, IS_VOTE and the ad-free flag before a launch and reading them afterwards. They
 * let queued work finish with TestSupport.settle or await before asserting.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import com.dradedex.dict.hanviet.lockscreen.LockScreenService;

import standin.PlayBillingService;
import unnamed.AppConstants;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AdsAndBillingTest {

    /**
     * 660,000 ms; taking this off LAST_SHOW_ADS puts the stored time that far in the past, which
     * the tests rely on to pass the interstitial cool-down.
     */
    private static final long ELEVEN_MINUTES = 11 * 60 * 1000;

    /** A store that does not support in-app billing at all. */
    static final class UnsupportedBilling extends PlayBillingService {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // Returned for every type and API version, so the inventory load reports billing as
            // unsupported.
            return BILLING_UNAVAILABLE;
        }
    }

    /** A store that says "remove_ad" was bought; its signature can't be verified with the app's key. */
    static final class PaidBilling extends PlayBillingService {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> data = new ArrayList<>();
            // A single owned remove_ad purchase with purchaseState 0 and the app's own package
            // name, so only the signature check can reject it.
            data.add("{\"orderId\":\"1\",\"packageName\":\"" + packageName + "\",\"productId\":\"remove_ad\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token\"}");
            ArrayList<String> signatures = new ArrayList<>();
            // A fixed base64 value not produced with the app's key, so verification fails.
            signatures.add("c2lnbmF0dXJl");
            return purchases(data, signatures);
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(TestSupport.app());
    }

    private static MainActivity main(String query) {
        Intent intent = new Intent(TestSupport.app(), MainActivity.class);
        // setup takes the activity through create, start and resume, so ads and dialogs launched
        // from those callbacks already exist when it returns.
        return Robolectric.buildActivity(MainActivity.class, query == null ? intent : intent.putExtra("query", query)).setup().get();
    }

    // Launches the main screen with the app marked ad-free, and waits for the inventory to load.
    private static void launchAdFreeAndLoadInventory() throws InterruptedException {
        PreferenceStore.setAdFree(TestSupport.app(), true);
        main(null);
        // The inventory callback logs under its tag when loading ends, so this waits until the
        // load has finished.
        TestSupport.await(() -> !ShadowLog.getLogsForTag("InventoryCallback").isEmpty());
    }

    private static Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    @Test
    public void theBannersShowOnceLoaded() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        MainActivity withQuery = main("학교");
        MainActivity withoutQuery = main(null);
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TestSupport.settle();

        // With the ad-free flag unset, the launch with a query shows the banner and the one
        // without keeps it hidden.
        assertEquals(View.VISIBLE, withQuery.adView.getVisibility());
        assertEquals(View.GONE, withoutQuery.adView.getVisibility());
        assertEquals(View.VISIBLE, translate.adView.getVisibility());
    }

    @Test
    public void afterTheCoolDownASearchShowsTheInterstitialAndRunsWhenItCloses() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        MainActivity first = main(null);
        assertNull(first.interstitialAd);
        long stored = prefs().getLong("LAST_SHOW_ADS", 0);
        // The first launch writes LAST_SHOW_ADS close to the current time and loads no
        // interstitial.
        assertTrue(Math.abs(System.currentTimeMillis() - stored) < 60_000);

        prefs().edit().putLong("LAST_SHOW_ADS", stored - ELEVEN_MINUTES).commit();
        MainActivity later = main(null);
        TestSupport.settle();
        // Moving the stored time back eleven minutes lets the next launch load one.
        assertTrue(later.interstitialAd.isLoaded());
        ShadowActivity shadow = shadowOf(later);
        // Empties the queue of started intents, so later checks see only what the search starts.
        while (shadow.getNextStartedActivity() != null) {
            // drops what the launch itself started
        }

        later.search("학교");
        assertEquals("학교", later.pendingQuery);
        assertEquals("interstitial shown", ShadowLog.getLogsForTag("Ads").get(0).msg);
        // While the ad is up the search starts nothing, and the query waits in pendingQuery.
        assertNull(shadow.getNextStartedActivity());
        TestSupport.settle();
        // Settling lets the ad close; InterstitialAdListener.onAdClosed then starts MainActivity
        // with the query and drops the interstitial.
        assertEquals("학교", shadow.getNextStartedActivity().getStringExtra("query"));
        assertNull(later.interstitialAd);
    }

    @Test
    public void anAdFreeAppShowsNoAds() throws Exception {
        TestSupport.setUp(new UnsupportedBilling());
        TestSupport.installDatabase();
        PreferenceStore.setAdFree(TestSupport.app(), true);
        prefs().edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() - ELEVEN_MINUTES).commit();
        MainActivity activity = main("학교");
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TestSupport.settle();

        // Even with the cool-down past, an ad-free app loads no interstitial, hides the banner and
        // leaves TranslateActivity without an adView.
        assertNull(activity.interstitialAd);
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertNull(translate.adView);
    }

    @Test
    public void thePromoteDialogAsksForTheOverlayAndTurnsTheLockScreenOn() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        // The dialog shows on launches at an even millisecond, about one in two.
        MainActivity activity = null;
        // Each try resets the stored time so the cool-down is passed again; at about one chance in
        // two per launch, missing on all 40 is roughly one in 10^12.
        for (int i = 0; i < 40 && (activity == null || activity.adDialog == null); i++) {
            prefs().edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis() - ELEVEN_MINUTES).commit();
            activity = main(null);
        }
        Dialog promote = activity.adDialog;
        button(promote, R.id.btnNegative).performClick();
        assertFalse(promote.isShowing());

        // The negative button dismissed the dialog, so it is shown again to test the positive one.
        promote.show();
        button(promote, R.id.btnPositive).performClick();
        // The positive button asks for the overlay permission for this package and expects a
        // result back.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:com.dradedex.dict.hanviet", request.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the result with the permission granted stores 1 under prefLockLock, starts
        // LockScreenService, closes the promote dialog and opens a further dialog.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, PreferenceStore.get(activity).getInt(AppConstants.prefLockLock, -1));
        assertEquals(LockScreenService.class.getName(), TestSupport.nextStartedService());
        assertFalse(promote.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        button(tip, R.id.btnNegative).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void nothingBoughtMeansAds() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        // The ad-free flag is set before launch, and an inventory with no remove_ad purchase
        // clears it.
        launchAdFreeAndLoadInventory();
        assertFalse(PreferenceStore.isAdFree(TestSupport.app()));
    }

    @Test
    public void unsupportedBillingChangesNothing() throws Exception {
        TestSupport.setUp(new UnsupportedBilling());
        launchAdFreeAndLoadInventory();
        assertEquals("billing is not supported", ShadowLog.getLogsForTag("InventoryCallback").get(0).msg);
        // When the store does not support billing, the stored flag is left as it was.
        assertTrue(PreferenceStore.isAdFree(TestSupport.app()));
    }

    @Test
    public void aPurchaseTheKeyCannotVerifyIsNotTakenAsBought() throws Exception {
        TestSupport.setUp(new PaidBilling());
        launchAdFreeAndLoadInventory();
        assertFalse(PreferenceStore.isAdFree(TestSupport.app()));
    }

    @Test
    public void theRemoveAdScreenReportsARefusedPurchase() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        ActivityRemoveAd activity = Robolectric.buildActivity(ActivityRemoveAd.class).setup().get();
        activity.findViewById(R.id.buyButton).performClick();
        // The purchase result arrives asynchronously, so the test waits for any status text.
        TestSupport.await(() -> activity.statusText.getText().length() > 0);

        // The default stub refuses the purchase, and the message carries the response code's name.
        assertEquals("Không mua được (BILLING_UNAVAILABLE).", activity.statusText.getText().toString());
        assertFalse(PreferenceStore.isAdFree(activity));
    }

    @Test
    public void theDrawersItemsOpenTheirScreensAndTheStore() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        MainActivity activity = main(null);
        List<String> opened = new ArrayList<>();
        for (int id : new int[] {R.id.nav_translate, R.id.nav_remove_ad, R.id.nav_more_apps, R.id.nav_setting}) {
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Screens are recorded by short class name and the store search by its market URI.
            opened.add(intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString());
        }
        assertEquals(List.of(".TranslateActivity", ".ActivityRemoveAd", "market://search?q=pub:Example%20Publisher", ".SettingActivity"), opened);
    }

    @Test
    public void showSettingOpensTheDrawer() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        // The SHOW_SETTING extra makes the launch open the navigation drawer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(TestSupport.app(), MainActivity.class).putExtra("SHOW_SETTING", true)).setup().get();
        TestSupport.settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        assertNotNull(FragmentDrawer.getToggle((FragmentDrawer) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer)));
    }

    private static boolean back(MainActivity activity) {
        // Sends a back key-down straight to onKeyDown; true means MainActivity handled the key.
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theBackKeyClosesTheDrawerThenClearsTheTextThenAsksForAVoteThenOffersTheOtherApp() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        MainActivity activity = main(null);
        // Opened without animation, so the drawer is fully open before the first back press.
        activity.drawerLayout.openDrawer(android.view.Gravity.START, false);
        TestSupport.settle();
        assertTrue(back(activity));
        // Each frame the screen draws moves the closing drawer on.
        for (int frame = 0; frame < 30; frame++) {
            // Thirty frames of 20 ms each give the close animation 600 ms of main-looper time.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            activity.drawerLayout.computeScroll();
        }
        assertFalse(activity.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        // Closing the drawer opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        activity.searchInput.setText("학");
        assertTrue(back(activity));
        assertEquals("", activity.searchInput.getText().toString());
        // After that press the text is empty and the latest dialog is the vote prompt.
        Dialog vote = ShadowDialog.getLatestDialog();
        assertEquals("Đánh giá", button(vote, R.id.btnPositive).getText().toString());
        button(vote, R.id.btnPositive).performClick();
        assertTrue(prefs().getBoolean("IS_VOTE", false));
        // Voting stores IS_VOTE and opens the app's own store page through its market URI.
        assertEquals("market://details?id=com.dradedex.dict.hanviet", shadowOf(activity).getNextStartedActivity().getDataString());

        assertTrue(back(activity));
        // Once the user has voted, and with the other app not installed, the next back press shows
        // the confirm dialog offering it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Xem", button(confirm, R.id.btnPositive).getText().toString());
        button(confirm, R.id.btnPositive).performClick();
        assertEquals("market://details?id=com.ndm.learnkoreancommunications", shadowOf(activity).getNextStartedActivity().getDataString());
        button(confirm, R.id.btnNegative).performClick();
        // The confirm dialog's negative button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackKeyExitsOnceVotedWithTheOtherAppInstalled() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        prefs().edit().putBoolean("IS_VOTE", true).commit();
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo();
        other.packageName = "com.ndm.learnkoreancommunications";
        // Registers the companion package with the package manager, so the launch sees it as
        // installed.
        shadowOf(TestSupport.app().getPackageManager()).installPackage(other);
        MainActivity activity = main(null);

        back(activity);
        assertNull(ShadowDialog.getLatestDialog());
        // With the vote stored and the companion app present, one back press finishes at once with
        // no dialog.
        assertTrue(activity.isFinishing());
    }
}
