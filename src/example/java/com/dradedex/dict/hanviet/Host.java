package com.dradedex.dict.hanviet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import standin.PlayBillingService;
import standin.StandInServer;
import unnamed.AppConstants;
import unnamed.TranslationClient;

/**
 * The host's part, as the phone and the outside world would play it: the stand-in server is up,
 * the app's service addresses point at it, and the stand-in Play billing service answers the
 * billing intent.
 */
public final class Host {

    public static void setUp(Application application, PlayBillingService billing) throws IOException {
        StandInServer.start();
        // These two settings hold Base64, so they get the Base64 of the stand-in's addresses.
        TranslationClient.endpoint = base64(StandInServer.ADDRESS + "/translate");
        TranslationClient.ttsUrl = base64(StandInServer.ADDRESS + "/tts?q=");
        AppConstants.translateTtsUrl = StandInServer.ADDRESS + "/tts?q=";
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                billing);
    }

    private static String base64(String address) {
        return Base64.getEncoder().encodeToString(address.getBytes(StandardCharsets.UTF_8));
    }
}
