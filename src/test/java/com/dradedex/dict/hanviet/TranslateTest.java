/*
 * Tests TranslateActivity: one button translates Korean to Vietnamese and another the reverse.
 * Empty input gives no result, copy fills the clipboard, and speaking fetches audio into the cache
 * and plays it. translate sets the input, clicks and waits for a result. The speech tests wait for
 * the app's SpeechThread threads, then check the cache file that cached names.
 */
package com.dradedex.dict.hanviet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.PlayBillingService;
import unnamed.TranslationClient;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    private TranslateActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp(new PlayBillingService());
        // The activity is rebuilt for each test after the process reset, and no dictionary
        // database is installed for these tests.
        activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
    }

    private String translate(String text, int button) throws InterruptedException {
        activity.inputText.setText(text);
        activity.findViewById(button).performClick();
        // Waits for non-empty result text, so this helper suits only inputs that produce a
        // translation; the empty-input test settles instead, since this wait would time out.
        TestSupport.await(() -> activity.resultText.getText().length() > 0);
        return activity.resultText.getText().toString();
    }

    // The file SpeechThread caches the speech of the text in.
    private File cached(String text, String language) {
        // For "tình yêu" in "vi" this gives "tình+yêu%0Avi.mp3" in the cache directory.
        return new File(activity.getCacheDir(), text.replace(' ', '+') + "%0A" + language + ".mp3");
    }

    // Waits for the speech threads that a click started.
    private static void joinSpeech() throws InterruptedException {
        // Threads are picked by the simple class name SpeechThread; each join is capped at five
        // seconds, so a stuck thread cannot hang the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getSimpleName().equals("SpeechThread")) {
                thread.join(5000);
            }
        }
    }

    @Test
    public void sendTranslatesKoreanToVietnamese() throws Exception {
        assertEquals("xin chào bạn", translate("안녕하세요 친구", R.id.send_button));
        assertEquals("xin chào bạn", activity.translatedText);
        // The send button records the translation in translatedText and sets fromKorean.
        assertTrue(activity.fromKorean);
    }

    @Test
    public void theReverseButtonTranslatesVietnameseToKorean() throws Exception {
        // clear_button translates in the reverse direction and clears fromKorean.
        assertEquals("감사합니다 친구", translate("cảm ơn bạn", R.id.clear_button));
        assertFalse(activity.fromKorean);
    }

    @Test
    public void anEmptyInputTranslatesNothing() throws Exception {
        activity.findViewById(R.id.send_button).performClick();
        TestSupport.settle();
        assertEquals("", activity.resultText.getText().toString());
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboard() throws Exception {
        translate("사랑", R.id.send_button);
        activity.findViewById(R.id.copy_button).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tình yêu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows a confirmation toast.
        assertEquals("Đã lưu vào clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakFetchesTheAudioIntoTheCacheAndPlaysIt() throws Exception {
        // Installed before the click, so every player the app then makes is recorded.
        List<ShadowMediaPlayer> players = TestSupport.speaker();
        translate("사랑", R.id.send_button);
        activity.findViewById(R.id.speak_button).performClick();
        // The fetch runs on a speech thread, so the file is checked only after those threads end.
        joinSpeech();

        File audio = cached("tình yêu", "vi");
        assertTrue(audio.exists());
        assertTrue(audio.length() > 44);
        TestSupport.assertPlayedAndReleased(players);
    }

    @Test
    public void aFailedFetchLeavesNoCacheFile() throws Exception {
        translate("사랑", R.id.send_button);
        // Nothing listens on port 9 here.
        TranslationClient.ttsUrl = Base64.getEncoder().encodeToString("http://127.0.0.1:9/tts?q=".getBytes(StandardCharsets.UTF_8));
        // The translation is done before the speech URL is changed, so only the audio fetch fails.
        activity.findViewById(R.id.speak_button).performClick();
        joinSpeech();

        // The failed fetch leaves no cache file for that text and language.
        assertFalse(cached("tình yêu", "vi").exists());
    }
}
