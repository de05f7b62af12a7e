/*
 * Reads and writes the app's default shared preferences, including a boolean ad-free flag that
 * defaults to false. Writes use commit, so they are saved before the call returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, and the ad-free flag kept under AppConstants.prefIsPro.
 */
public final class PreferenceStore {

	public static SharedPreferences get(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isAdFree(final Context context) {
		return get(context).getBoolean(AppConstants.prefIsPro, false);
	}

	public static void setAdFree(final Context context, final boolean adFree) {
		get(context).edit().putBoolean(AppConstants.prefIsPro, adFree).commit();
	}
}
