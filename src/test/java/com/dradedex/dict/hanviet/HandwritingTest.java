/*
 * Robolectric tests for the handwriting panel that the search button opens. Drawing a stroke fills
 * the candidate buttons, and choosing one appends it to the search input and clears the drawing.
 * The language toggle changes which script the recognizer answers in, and the panel's tool buttons
 * edit or hide things. Every test resets process state and installs the database before building
 * MainActivity, so the panel and recognizer are ready. openPanel then returns the canvas, and draw
 * feeds it a synthetic stroke and blocks until a candidate shows.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.PlayBillingService;
import unnamed.HandwritingCanvasView;

@RunWith(RobolectricTestRunner.class)
public class HandwritingTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The per-process reset has to come before MainActivity is built, so the activity starts
        // with no database helper left from an earlier test.
        TestSupport.setUp(new PlayBillingService());
        TestSupport.installDatabase();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets background work that the activity started while being created finish before any
        // test clicks.
        TestSupport.settle();
    }

    private HandwritingCanvasView openPanel() throws InterruptedException {
        activity.findViewById(R.id.search_button).performClick();
        // Settling first lets the panel be inflated and laid out; get(0) throws if no canvas is in
        // the tree.
        TestSupport.settle();
        return (HandwritingCanvasView) TestSupport.views(activity, HandwritingCanvasView.class).get(0);
    }

    // Draws one straight stroke and waits for the recognizer's first candidate.
    private String draw(HandwritingCanvasView canvas, float x1, float y1, float x2, float y2) throws InterruptedException {
        // Hiding the first candidate first means the wait below succeeds only once a new result
        // makes it visible again, not on a button left visible by an earlier stroke.
        activity.firstOptionButton.setVisibility(View.GONE);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            // Five evenly spaced moves end on the far point. For (10,50)→(200,52), i=1 gives (48,
            // 50.4) and i=5 gives (200, 52).
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 6, MotionEvent.ACTION_UP, x2, y2, 0));
        // Polls up to 250 times with 20 ms sleeps, about five seconds, then fails with an
        // AssertionError.
        TestSupport.await(() -> activity.firstOptionButton.getVisibility() == View.VISIBLE);
        return activity.firstOptionButton.getText().toString();
    }

    @Test
    public void aDrawnStrokeGivesCandidatesAndAChosenOneIsAppended() throws Exception {
        HandwritingCanvasView canvas = openPanel();
        assertEquals(View.VISIBLE, activity.headerLayout.getVisibility());
        // A nonzero width shows the canvas has been laid out, so the touch coordinates fall inside
        // it.
        assertTrue(canvas.getWidth() > 0);

        assertEquals("ㅡ", draw(canvas, 10, 50, 200, 52));
        assertEquals("ㅜ", activity.fifthOptionButton.getText().toString());
        // The input is set before the choice, so the result shows the candidate added after the
        // existing text rather than replacing it.
        activity.searchInput.setText("한");
        activity.firstOptionButton.performClick();

        assertEquals("한ㅡ", activity.searchInput.getText().toString());
        assertEquals(View.GONE, activity.firstOptionButton.getVisibility());
        // Choosing a candidate also clears the canvas strokes and the activity's pointXs list, so
        // the next stroke starts a fresh character.
        assertTrue(canvas.strokes.isEmpty());
        assertTrue(activity.pointXs.isEmpty());
    }

    @Test
    public void theLanguageToggleChoosesTheRecognizersLanguage() throws Exception {
        HandwritingCanvasView canvas = openPanel();
        // The same near-vertical stroke is drawn in both languages, so only the toggle explains
        // the different answer.
        assertEquals("ㅣ", draw(canvas, 100, 10, 101, 150));

        activity.bottomButton.performClick();
        assertEquals("VI", activity.bottomButton.getText().toString());
        activity.findViewById(R.id.back_button).performClick();
        assertEquals("l", draw(canvas, 100, 10, 101, 150));

        activity.bottomButton.performClick();
        // A second click returns the label to "KR", so the toggle alternates between the two
        // languages.
        assertEquals("KR", activity.bottomButton.getText().toString());
    }

    @Test
    public void withoutANetworkThePanelStaysHiddenAndAToastSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so no network type reports a connection.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // No settling is needed: the hidden header and the toast are checked right after the
        // click.
        activity.findViewById(R.id.search_button).performClick();

        assertEquals(View.GONE, activity.headerLayout.getVisibility());
        assertEquals("Bạn phải bật kết nối internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePanelsToolsEditTheTextAndHideThemselves() throws Exception {
        openPanel();
        View backspace = activity.findViewById(R.id.speak_button);
        backspace.performClick();
        // Backspace on an empty input leaves it empty rather than failing.
        assertEquals("", activity.searchInput.getText().toString());

        activity.searchInput.setText("학교");
        backspace.performClick();
        activity.findViewById(R.id.mic_button).performClick();
        // Backspace removed the last syllable of "학교", and mic_button then added a space after
        // "학".
        assertEquals("학 ", activity.searchInput.getText().toString());

        activity.findViewById(R.id.swap_button).performClick();
        assertEquals(View.GONE, activity.headerLayout.getVisibility());
        // Closing the panel hides the header and makes the input focusable by touch again.
        assertTrue(activity.searchInput.isFocusableInTouchMode());

        activity.findViewById(R.id.menu_button).performClick();
        assertEquals(View.GONE, activity.suggestionList.getVisibility());
    }
}
