/*
 * Robolectric tests of the dictionary side of MainActivity. They cover first-run setup through
 * DownloadActivity, the suggestion list that follows the typed text, searches started from the
 * list, the keyboard and the button, and the source tabs the results open on. A @Before step sets
 * up TestSupport with the default billing stub, and most tests then install the database so
 * launches skip the download. Helper methods launch and settle the activity; typeAndList waits for
 * the suggestion lookup to finish, then reads each rendered row as word=meaning.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.PlayBillingService;
import unnamed.DictionaryEntry;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(new PlayBillingService());
    }

    private static MainActivity main(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Settling lets the work queued during launch finish before a test inspects the activity.
        TestSupport.settle();
        return activity;
    }

    private static MainActivity mainWithQuery(String query) throws InterruptedException {
        return main(new Intent(TestSupport.app(), MainActivity.class).putExtra("query", query));
    }

    private static List<String> typeAndList(MainActivity activity, String text) throws InterruptedException {
        activity.searchInput.setText(text);
        // Waits for both an adapter and a finished lookup task, since typing starts the lookup in
        // the background.
        TestSupport.await(() -> activity.wordAdapter != null && activity.wordSearchTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.suggestionList.getAdapter().getCount(); i++) {
            View row = activity.suggestionList.getAdapter().getView(i, null, activity.suggestionList);
            // Rows are read from the views the adapter builds, so the check covers what the user
            // would see.
            rows.add(((TextView) row.findViewById(R.id.word_text)).getText() + "=" + ((TextView) row.findViewById(R.id.meaning_text)).getText());
        }
        return rows;
    }

    @Test
    public void firstRunSetsTheDictionaryUpThenOpensTheMainScreen() throws Exception {
        // The path where SQLiteAssetHelper places the copied database.
        File database = new File(TestSupport.app().getApplicationInfo().dataDir, "databases/krvidict.mp3");
        MainActivity first = main(null);
        // With no database installed, the first launch starts DownloadActivity.
        Intent download = shadowOf(first).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, download).setup().get();
        TestSupport.await(activity::isFinishing);

        // Once DownloadActivity finishes, the database file exists and MainActivity has been
        // started again.
        assertTrue(database.exists());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typingListsTheWordsThatStartWithTheText() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = main(null);

        // Both words have the same length, so the query's ORDER BY falls back to the word itself.
        assertEquals(List.of("학교=trường học", "학생=học sinh"), typeAndList(activity, "학"));
        assertEquals(View.VISIBLE, activity.suggestionList.getVisibility());
    }

    @Test
    public void noMatchListsTheTypedWordAloneAndEmptyTextEmptiesTheList() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = main(null);

        // A text with no match still lists itself, with an empty meaning.
        assertEquals(List.of("없는말="), typeAndList(activity, "없는말"));
        assertEquals(List.of(), typeAndList(activity, ""));
        assertEquals(View.GONE, activity.suggestionList.getVisibility());
    }

    @Test
    public void theShownListStaysWholeUntilTheLookupOfTheClearedTextReplacesIt() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = main(null);
        typeAndList(activity, "학");
        ListView list = activity.suggestionList;

        activity.searchInput.setText("");
        // The lookup is done and its result not yet shown when the list next lays itself out.
        for (int i = 0; i < 100 && !activity.resultEntries.isEmpty(); i++) {
            Thread.sleep(20);
        }
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        // The adapter still holds the two earlier rows, so a layout between the lookup and its
        // display shows both rather than a partial list.
        assertEquals(2, list.getChildCount());

        TestSupport.settle();
        // Settling delivers the empty result, which hides the list.
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void choosingAWordReopensTheMainScreenOnItsMeaningAndSitePages() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = main(null);
        typeAndList(activity, "학");
        ListView list = activity.suggestionList;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("학교", search.getStringExtra("query"));
        // The search intent carries the query and exactly the FLAG_ACTIVITY_CLEAR_TOP flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, search.getFlags());

        MainActivity result = main(search);
        List<String> shown = new ArrayList<>();
        // Visits each of the five tabs and collects every loaded URL and every text shown.
        for (int tab = 0; tab < 5; tab++) {
            result.pager.setCurrentItem(tab);
            TestSupport.settle();
            for (View view : TestSupport.views(result, WebView.class)) {
                shown.add(shadowOf((WebView) view).getLastLoadedUrl());
            }
            for (View view : TestSupport.views(result, TextView.class)) {
                shown.add(((TextView) view).getText().toString());
            }
        }
        // Html.fromHtml turns the <br/> between word and meaning into a line break.
        assertTrue(shown.contains("학교\ntrường học"));
        // Uri.encode percent-encodes the query's UTF-8 bytes into each site's URL template.
        assertTrue(shown.contains("https://dict.naver.com/kovidict/#/search?query=%ED%95%99%EA%B5%90"));
        assertTrue(shown.contains("https://dic.daum.net/search.do?q=%ED%95%99%EA%B5%90"));
        assertTrue(shown.contains("https://translate.google.com/?sl=ko&tl=vi&text=%ED%95%99%EA%B5%90"));
        assertTrue(shown.contains("https://glosbe.com/ko/vi/%ED%95%99%EA%B5%90"));
    }

    @Test
    public void theKeyboardsSearchActionAndTheSearchButtonSearchTheTypedText() throws Exception {
        TestSupport.installDatabase();
        MainActivity activity = main(null);
        activity.searchInput.setText("사랑");
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("사랑", shadowOf(activity).getNextStartedActivity().getStringExtra("query"));

        // With text present, erase_button starts a search just as the keyboard action does.
        activity.findViewById(R.id.erase_button).performClick();
        assertEquals("사랑", shadowOf(activity).getNextStartedActivity().getStringExtra("query"));

        activity.searchInput.setText("");
        activity.findViewById(R.id.erase_button).performClick();
        // With empty text, neither of them starts anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTabIsKeptByNameUnderEitherSourceOrder() throws Exception {
        TestSupport.installDatabase();
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putString("TAB", "Offline").commit();
        // With the default network state, the saved Offline tab opens at index 0.
        assertEquals(0, main(null).pager.getCurrentItem());

        ConnectivityManager connectivity = (ConnectivityManager) TestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity online = main(null);
        // With Wi-Fi connected, Naver comes first in the source order and the saved Offline name
        // now selects index 1.
        assertEquals(1, online.pager.getCurrentItem());
        assertEquals("Naver", online.sourceNames[0]);

        online.search("학교");
        // search saves the current tab under TAB by name, not by index.
        assertEquals("Offline", PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).getString("TAB", null));
    }

    @Test
    public void anUnknownWordShowsNotFoundAndNoQueryLoadsNoPage() throws Exception {
        TestSupport.installDatabase();
        PreferenceManager.getDefaultSharedPreferences(TestSupport.app()).edit().putString("TAB", "Offline").commit();
        List<String> texts = new ArrayList<>();
        for (View view : TestSupport.views(mainWithQuery("없는말"), TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        // A query with no exact dictionary entry shows the not_found text on the Offline tab.
        assertTrue(texts.contains("Không tìm thấy từ này trong từ điển."));

        for (View view : TestSupport.views(main(null), WebView.class)) {
            // A launch without a query loads no page in any WebView.
            assertNull(shadowOf((WebView) view).getLastLoadedUrl());
        }
    }
}
