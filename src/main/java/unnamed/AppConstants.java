/*
 * Holds app-wide settings as public static fields: a browser user-agent string, a text-to-speech
 * URL that ends in an open query parameter, preference key names and two long interval values.
 */
package unnamed;

public final class AppConstants {
	/**
	 * These fields are not final, so any code can reassign them while the app runs.
	 */
	public static String	userAgent			= "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.0; .NET CLR 1.1.4322; .NET CLR 2.0.50215;)",
							translateTtsUrl 	= "https://translate.google.com/translate_tts?tk=283800&client=tw-ob&total=1&idx=0&q=", 
							prefLockLock		= "IS_LOCK_LOCK",
							prefIsLockOnNew		= "IS_LOCK_ON_NEW",
							prefAutoOpen		= "IS_AUTO_OPEN", 
							prefDontShowLockRemind = "DONT_SHOW_LOCK_REMIND",
							prefLastOpenApp 	   = "LAST_OPEN_APP";

	public static long 		reminderIntervalLong 	 = 1064000000,
							reminderIntervalShort 	 = 832000000;
	public static String 		packageName 	  = "com.bkit.learnkoreanonlockscreen",
								prefIsPro		  = "IS_PRO";
}
