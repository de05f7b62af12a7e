/*
 * Hosts the dictionary's main screen: a handwriting canvas with five suggestion buttons, a search
 * box with a result list, tabbed source pages, a navigation drawer, banner and interstitial ads,
 * and in-app billing. onCreate wires it all in one pass, in this order: billing inventory, ad
 * setup, lock-screen service restart, views and listeners, the database file check, drawer, tabs,
 * the ad cooldown, then the incoming query extra. search() does not filter in place. It either
 * shows a loaded interstitial and parks the query in pendingQuery, or restarts this activity with
 * a "query" extra so that onCreate runs again. Stroke state lives in pointXs, pointYs, pointTimes
 * and strokeStartTime, which clearStrokes resets together.
 */
package com.dradedex.dict.hanviet;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dradedex.dict.hanviet.lockscreen.LockScreenService;
import com.viewpagerindicator.TabPageIndicator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

import unnamed.AdOkClickListener;
import unnamed.AdVisibilityListener;
import unnamed.AppConstants;
import unnamed.BackPressClickListener;
import unnamed.BackspaceClickListener;
import unnamed.BillingInventoryListener;
import unnamed.ClearCanvasClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.DictionaryEntry;
import unnamed.DismissClickListener;
import unnamed.DrawerCallbacks;
import unnamed.DrawerSyncRunnable;
import unnamed.DrawerToggle;
import unnamed.HandwritingCanvasView;
import unnamed.HidePanelClickListener;
import unnamed.HideKeyboardClickListener;
import unnamed.InterstitialAdListener;
import unnamed.LanguageToggleClickListener;
import unnamed.NetworkCheckClickListener;
import unnamed.PreferenceStore;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SpaceClickListener;
import unnamed.SuggestTextWatcher;
import unnamed.SuggestionClickListener1;
import unnamed.SuggestionClickListener2;
import unnamed.SuggestionClickListener3;
import unnamed.SuggestionClickListener4;
import unnamed.SuggestionClickListener5;
import unnamed.SuggestionItemClickListener;
import unnamed.TabPagerAdapter;
import unnamed.VoteBackPressClickListener;
import unnamed.VoteCancelClickListener;
import unnamed.VoteOkClickListener;
import unnamed.WordListAdapter;
import unnamed.WordSearchTask;

/**
 * NewApi lint is suppressed for the whole class, so API-level guards such as the SDK_INT checks in
 * onCreate and the TargetApi on onActivityResult have to be kept by hand.
 */
@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements DrawerCallbacks {
	public int viewWidth, viewHeight;
	public LinearLayout headerLayout;
	LinearLayout drawingContainer;
	public Button bottomButton, firstOptionButton, secondOptionButton, thirdOptionButton, fourthOptionButton, fifthOptionButton;
	ImageButton backButton, swapButton, micButton, speakButton, eraseButton;
 	HandwritingCanvasView drawingView;
 	private Paint strokePaint;
 	/**
 	 * Kept in step with each other: onCreate and clearStrokes always create all three lists at the
 	 * same time.
 	 */
 	public ArrayList<Float> pointXs, pointYs;
 	public ArrayList<Integer> pointTimes;
	/**
	 * sourceIcons is index-aligned with sourceNames. onCreate assigns both from the same ONLINE or
	 * OFFLINE pair, and search() indexes sourceNames with the pager's current position.
	 */
	public int[] sourceIcons;
	public String[] sourceNames;
	/**
	 * Two orderings of the same five sources that differ only in which of the first two entries
	 * comes first; each icon array follows its name array entry for entry.
	 */
	private static final String[] OFFLINE_SOURCES = new String[] {"Offline", "Naver", "Daum", "Google", "Glosbe"};
	private static final int[] OFFLINE_ICONS = new int[] {R.drawable.logo_offline, R.drawable.logo_naver, R.drawable.logo_hanviet, R.drawable.logo_google, R.drawable.logo_glosbe};
	private static final String[] ONLINE_SOURCES = new String[] {"Naver", "Offline", "Daum", "Google", "Glosbe"};
	private static final int[] ONLINE_ICONS = new int[] {R.drawable.logo_naver, R.drawable.logo_offline, R.drawable.logo_hanviet, R.drawable.logo_google, R.drawable.logo_glosbe};

	// The recognizer's last answer, written and read by HandwritingRequestTask.
	public String responseJson = "";

	/**
	 * query is the text this instance was started with, read from the "query" extra in onCreate;
	 * pendingQuery keeps a query deferred while an interstitial is shown by search().
	 */
	public String query = "";
	public String pendingQuery = "";

	public AdView adView;
	public InterstitialAd interstitialAd;

	public Dialog adDialog;
	public String lastSearch = "";
	/**
	 * Billing session bound to this activity; it is started in onCreate before the inventory load
	 * that uses it.
	 */
	private ActivityCheckout billingCheckout;

	public ArrayList<DictionaryEntry> resultEntries;
    
    ImageButton menuButton;
    public EditText searchInput;
    ImageButton searchButton;
    ConnectivityManager connectivityManager;
	public ListView suggestionList;
	public WordSearchTask wordSearchTask;
	public WordListAdapter wordAdapter;

	/**
	 * Request code matched in onActivityResult; it has the same value as
	 * SettingActivity.OVERLAY_REQUEST_CODE.
	 */
	public static int OVERLAY_REQUEST_CODE = 5469;

	// Reads the whole stream into one string, dropping line breaks
	public static String readStream(InputStream stream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		String result = "";
		while (true) {
			String line = reader.readLine();
			if (line == null) {
				break;
			}
			// Each line is appended without its terminator, so input "a\nb" yields "ab"; an empty
			// stream yields the empty string.
			result = result + line;
		}
		// Closed here once readLine reports end of input, so callers must not reuse the stream.
		stream.close();
		return result;
	}

	/**
	 * Ad-free state is kept in PreferenceStore under the application context, so it lasts across
	 * launches; onCreate, onResume, onPause and onDestroy all read it before touching adView.
	 */
	public static void enableAdFree(MainActivity activity) {
		PreferenceStore.setAdFree(activity.getApplicationContext(), true);
	}

	public static void disableAdFree(MainActivity activity) {
		PreferenceStore.setAdFree(activity.getApplicationContext(), false);
	}

	/**
	 * Returns the handwriting canvas to empty: it hides all five suggestion buttons, drops the
	 * strokes and the current path, and invalidates so the next draw is blank. The point lists are
	 * replaced with new ones rather than cleared, so anything still holding the old lists keeps
	 * their contents.
	 */
	public static void clearStrokes(MainActivity activity) {
		activity.firstOptionButton.setVisibility(View.GONE);
		activity.secondOptionButton.setVisibility(View.GONE);
		activity.thirdOptionButton.setVisibility(View.GONE);
		activity.fourthOptionButton.setVisibility(View.GONE);
		activity.fifthOptionButton.setVisibility(View.GONE);
		HandwritingCanvasView canvasView = activity.drawingView;
		canvasView.strokes.clear();
		canvasView.path.reset();
		canvasView.invalidate();
		activity.strokeStartTime = 0L;
		activity.pointXs = new ArrayList<>();
		activity.pointYs = new ArrayList<>();
		activity.pointTimes = new ArrayList<>();
	}
	
	/**
	 * Zero means no stroke timing is in progress; clearStrokes sets it back to zero.
	 */
	public Long strokeStartTime = 0L;
	
	public SharedPreferences preferences;
	
	private FragmentDrawer drawerFragment;
	public DrawerLayout drawerLayout;
	public ViewPager pager;

	/**
	 * Static accessor for the private stroke paint; it returns null until onCreate has built the
	 * paint.
	 */
	public static Paint getStrokePaint(MainActivity activity) { return activity.strokePaint; }

	/**
	 * Always returns the offline ordering, whatever network state onCreate saw; it does not read
	 * the instance's sourceNames.
	 */
	public static String[] getSourceNames() {
		return OFFLINE_SOURCES;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Status bar colouring needs API 21, so older versions keep the theme default; strokePaint
		// below uses the same RGB value.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor("#42b309"));
		}
		setContentView(R.layout.activity_main);

		// Create the Checkout instance, tying it to this activity
		this.billingCheckout = Checkout.forActivity(this, MyApplication.getInstance(this).billing);

		// Start the checkout session
		this.billingCheckout.start();

		// Asks for every purchase so BillingInventoryListener can see what has been bought;
		// loadInventory relies on start() having been called first.
		final Inventory.Request request = Inventory.Request.create()
				.loadAllPurchases();

		this.billingCheckout.loadInventory(request, new BillingInventoryListener(this, (byte) 0));

		// Initialize mobile ads and mute their audio
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		// The init call above must stay before this one.
		MobileAds.setAppMuted(true);

		// If we have no permission to show overlay through other applications, reset the lock screen preference
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Without overlay permission the lock screen cannot be drawn, so the stored flag is
			// forced to 0 before the check below, which then skips starting LockScreenService.
			if (!Settings.canDrawOverlays(this)) {
				SharedPreferences prefs = PreferenceStore.get(getApplicationContext());
				prefs.edit().putInt(AppConstants.prefLockLock, 0).commit();
			}
		}

		// If we should show the lock screen, re-enable it
		if (PreferenceStore.get(getApplicationContext()).getInt(AppConstants.prefLockLock, -1) > 0) {
			// Any value above 0 means enabled; the -1 default makes an unset preference count as
			// off.
			Intent i = new Intent(getApplicationContext(), LockScreenService.class);
			getApplicationContext().startService(i);
		}

		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		drawingContainer = (LinearLayout) findViewById(R.id.drawing_view_container);
		backButton = (ImageButton) findViewById(R.id.back_button);
		swapButton = (ImageButton) findViewById(R.id.swap_button);
		firstOptionButton = (Button) findViewById(R.id.option_a);
		secondOptionButton = (Button) findViewById(R.id.option_b);
		thirdOptionButton = (Button) findViewById(R.id.option_c);
		fourthOptionButton = (Button) findViewById(R.id.option_d);
		fifthOptionButton = (Button) findViewById(R.id.option_e);
		micButton = (ImageButton) findViewById(R.id.mic_button);
		speakButton = (ImageButton) findViewById(R.id.speak_button);
		eraseButton = (ImageButton) findViewById(R.id.erase_button);
		bottomButton = (Button) findViewById(R.id.bottom_button);



        eraseButton.setOnClickListener(new SearchClickListener(this));
        
        speakButton.setOnClickListener(new BackspaceClickListener(this));
        
        micButton.setOnClickListener(new SpaceClickListener(this));


		swapButton.setOnClickListener(new HidePanelClickListener(this));

		bottomButton.setOnClickListener(new LanguageToggleClickListener(this));

		backButton.setOnClickListener(new ClearCanvasClickListener(this));
		
		firstOptionButton.setOnClickListener(new SuggestionClickListener1(this));
		secondOptionButton.setOnClickListener(new SuggestionClickListener2(this));
		thirdOptionButton.setOnClickListener(new SuggestionClickListener3(this));
		fourthOptionButton.setOnClickListener(new SuggestionClickListener4(this));
		fifthOptionButton.setOnClickListener(new SuggestionClickListener5(this));
        pointXs = new ArrayList<Float>();
        pointYs = new ArrayList<Float>();
        pointTimes = new ArrayList<Integer>();
        // The canvas view is built in code rather than in the layout and stretched to fill
        // drawingContainer.
        drawingView = new HandwritingCanvasView(this, this);
        drawingContainer.addView(drawingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Outline style with round joins and caps gives smooth corners and line ends; the width of
        // 4 is in pixels, not density-independent units.
        strokePaint = new Paint();
    	strokePaint.setDither(true);
    	strokePaint.setColor(0xFF42B309);
    	strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        strokePaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(4);
        
        
        // The offline dictionary must exist as a file in the app's databases folder. When it is
        // missing, DownloadActivity is started, but startActivity does not block, so the rest of
        // onCreate still runs.
        File f = new File(this.getApplicationInfo().dataDir + "/databases/krvidict.mp3");
        if(!f.exists()) {
        	this.startActivity(new Intent(getApplicationContext(), DownloadActivity.class));
        }
        
        // The drawer fragment's container, layout, toggle and callbacks are all assigned from
        // here; the toggle is registered as the drawer listener so that open and close events
        // reach it.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerFragment.containerView = drawerFragment.getActivity().findViewById(R.id.fragment_navigation_drawer);
        drawerFragment.drawerLayout = drawer;
        drawerFragment.drawerToggle = new DrawerToggle(drawerFragment, drawerFragment.getActivity(), drawer);
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);
        // Posting defers DrawerSyncRunnable to the UI thread's message queue, so it runs after
        // onCreate has returned.
        drawerFragment.drawerLayout.post(new DrawerSyncRunnable(drawerFragment));
        drawerFragment.callbacks = this;
        
        // The same DrawerLayout as drawer above, kept in a field for onKeyDown and the
        // SHOW_SETTING check.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        menuButton = (ImageButton) findViewById(R.id.menu_button);
        menuButton.setOnClickListener(new HideKeyboardClickListener(this));
        
        // When the SHOW_SETTING extra is true, the drawer is opened. Any exception is only
        // printed.
        try {
        	if(getIntent().getBooleanExtra("SHOW_SETTING", false)) {
        		drawerLayout.openDrawer(GravityCompat.START);
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        
        TabPagerAdapter tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(tabAdapter);
		
	    connectivityManager =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        
        // A connected Wi-Fi network selects the online ordering; any other state, mobile data
        // included, selects the ordering with "Offline" first.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
        	sourceNames = ONLINE_SOURCES;
    		sourceIcons = ONLINE_ICONS;
		}
		else { 
            sourceNames = OFFLINE_SOURCES;
    		sourceIcons = OFFLINE_ICONS;
        }
		
		TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.titles);
		indicator.setViewPager(pager);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The saved tab is a source name, not an index, so the same source stays selected even
		// when the ordering changes between launches.
		String sourceTypeName = preferences.getString("TAB", "Naver");
		
        // Finds the saved name in the current ordering and falls back to the first tab when there
        // is no match. Example: a saved "Offline" gives index 1 on Wi-Fi and index 0 off it.
        int currTab = 0;
        for(int i = 0; i < sourceNames.length; i++) {
        	if(sourceTypeName.equals(sourceNames[i])) {
        		currTab = i;
        	}
        }
		
		pager.setCurrentItem(currTab);

		// Ad-free users see no ads
		if(!PreferenceStore.isAdFree(getApplicationContext())) {
			// The stored LAST_SHOW_ADS time; 0 means nothing has been stored yet.
			long cooldown = preferences.getLong("LAST_SHOW_ADS", 0);
			// If last show ads was more than 10 minutes ago
			long currTime = System.currentTimeMillis();
			final long AD_SHOW_COOL_DOWN = 10 * 60 * 1000; // expects milliseconds


			// With nothing stored, currTime minus 0 always exceeds ten minutes, so the first
			// launch only records the time and shows no ad. Later launches more than ten minutes
			// after the stored time load an interstitial; for example, a time 11 minutes ago gives
			// 660000 > 600000 ms.
			if(currTime - cooldown > AD_SHOW_COOL_DOWN) {
				if(cooldown == 0) {
					preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis()).commit();
				}
				else {
					// Show ad
					interstitialAd = new InterstitialAd(getApplicationContext());
					interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
							.addTestDevice("C82FA3809C0F4462A17208F28DB0DCD2")
					.build();

					interstitialAd.setAdListener(new InterstitialAdListener(this));
					// The ad is only loaded here. search() shows it once it has loaded and also
					// updates LAST_SHOW_ADS, so loading alone does not restart the ten-minute
					// wait.
					interstitialAd.loadAd(adRequest);

					// The promotion dialog requires the package named by AppConstants.packageName
					// to be absent, and the ad-free state is checked again.
					boolean isPackageProvided = isPackageInstalled(AppConstants.packageName);
					if (!isPackageProvided && !PreferenceStore.isAdFree(getApplicationContext())) {
						// Shown only when the current millisecond count is even, and never opened
						// over a promotion dialog that is still showing.
						if (System.currentTimeMillis() % 2 == 0) {
							if (adDialog == null || !adDialog.isShowing()) {
								adDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
								adDialog.setContentView(R.layout.dialog_ad_promote);
								adDialog.show();

								Button positiveButton = (Button) adDialog.findViewById(R.id.btnPositive);
								Button negativeButton = (Button) adDialog.findViewById(R.id.btnNegative);

								positiveButton.setOnClickListener(new AdOkClickListener(this));

								negativeButton.setOnClickListener(new DismissClickListener(this));
							}
						}
					}
				}
			}
		}
		
		resultEntries = new ArrayList<DictionaryEntry>();


		suggestionList = (ListView) findViewById(R.id.resultList);
		suggestionList.setOnItemClickListener(new SuggestionItemClickListener(this));

		// getExtras() returns null when the intent carries no extras, and the resulting exception
		// lands here as an empty query. When extras exist without a "query" key, getString gives
		// null, which the check below handles.
		try {
		    query = getIntent().getExtras().getString("query");
		}
		catch (Exception e) {
		    query = "";
		}
		
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SuggestTextWatcher(this));
        
        searchButton = (ImageButton) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new NetworkCheckClickListener(this));
		
		// An incoming query leaves the search box empty and without focus.
		if(query != null && query.length() > 0) {
			searchInput.setText("");
			searchInput.clearFocus();
		}
		
		// adView is always looked up but only loaded when the user is not ad-free; the lifecycle
		// methods below test the same condition.
		adView = (AdView) findViewById(R.id.adView);

		if(!PreferenceStore.isAdFree(getApplicationContext())) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice("s632155006257EC4F6621769ADA4BF2EB")
			.build();
			adView.loadAd(adRequest);

			adView.setAdListener(new AdVisibilityListener(this));
		}
		
	}
  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first event of a back press is handled here; auto-repeats from a held key fall
	    // through to the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	// The steps run in order, and each return consumes the key: an open drawer closes
	    	// first, then the vote dialog or the confirmation dialog may replace leaving. The
	    	// normal back action runs only when neither dialog applies.
	    	if(drawerLayout.isDrawerOpen(GravityCompat.START)) {
	    		// Close the drawer on the start side
	    		drawerLayout.closeDrawer(GravityCompat.START);
	    		return true;
		    }
	    	// Clearing the text does not end the sequence; the same press still goes on to the
	    	// dialogs or to onBackPressed.
	    	if(searchInput.getText().length() > 0) {
	    		searchInput.setText("");
	    	}
	    	boolean isVoted = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("IS_VOTE", false);

	    	if(!isVoted) {
	    		final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
	    		dialog.setContentView(R.layout.dialog_vote);
	    		dialog.show();

	    		Button positiveButton = (Button) dialog.findViewById(R.id.btnPositive);
	    		Button negativeButton = (Button) dialog.findViewById(R.id.btnNegative);

	    		positiveButton.setOnClickListener(new VoteOkClickListener(this));

	    		negativeButton.setOnClickListener(new VoteBackPressClickListener(this));

	    		return true;
	    	}
	    	// The confirmation dialog appears only while a particular other package is not
	    	// installed.
	    	boolean isProvided = isPackageInstalled("com.ndm.learnkoreancommunications");

	    	if(!isProvided) {
	    		Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
	    		dialog.setContentView(R.layout.dialog_vote_confirm);
	    		dialog.show();

	    		Button positiveButton = (Button) dialog.findViewById(R.id.btnPositive);
	    		Button negativeButton = (Button) dialog.findViewById(R.id.btnNegative);

	    		positiveButton.setOnClickListener(new VoteCancelClickListener(this));

	    		negativeButton.setOnClickListener(new BackPressClickListener(this));

	    		return true;
	    	}
	    	onBackPressed();
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Delegates unchanged; onKeyDown calls it only after the drawer and dialog checks have passed.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
	  
	/**
	 * When interstitialAd exists and has loaded, it is shown and no search runs. The ad time is stored and
	 * the query is kept in pendingQuery. Otherwise a non-empty query restarts MainActivity with
	 * the query extra. A null or empty query does nothing.
	 */
	public final void search(String query) {
		if(interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			preferences.edit().putLong("LAST_SHOW_ADS", System.currentTimeMillis()).commit();
			pendingQuery = query;
		}
		else if(query != null && query.length() > 0) {
			// The current tab's source name is saved so the restarted instance reopens on it
			// through the lookup in onCreate; this relies on the pager position matching the
			// sourceNames index.
			preferences.edit().putString("TAB", sourceNames[pager.getCurrentItem()]).commit();
			
			Intent main = new Intent(getApplicationContext(), MainActivity.class);
			// With CLEAR_TOP and without SINGLE_TOP, an existing MainActivity in the task is
			// finished and a new one is created, so onCreate runs again and reads the "query"
			// extra.
			main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			main.putExtra("query", query);
			startActivity(main);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(!PreferenceStore.isAdFree(getApplicationContext())) {
			adView.resume();
		}
		// Each resume stamps prefLastOpenApp, which NetworkChangeReceiver uses to measure how long
		// the app has gone unopened.
		PreferenceStore.get(getApplicationContext()).edit().putLong(AppConstants.prefLastOpenApp, System.currentTimeMillis()).commit();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if(!PreferenceStore.isAdFree(getApplicationContext())) {
			adView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(!PreferenceStore.isAdFree(getApplicationContext())) {
			adView.destroy();
		}
	}

	/**
	 * Tests for a package by asking for its info: NameNotFoundException means it is not installed,
	 * and any other outcome means it is.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager packageManager = getPackageManager();
		
		try
		{
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			return false;
		}
		return true;
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the overlay request is handled; if permission is still missing, nothing changes and
		// the lock setting stays as it was.
		if (requestCode == OVERLAY_REQUEST_CODE) {
			if (Settings.canDrawOverlays(this)) {
				SharedPreferences prefs = PreferenceStore.get(getApplicationContext());
				// Setting 1 turns the lock screen on, which matches the > 0 checks in onCreate and
				// NetworkChangeReceiver, and its service is started at once.
				prefs.edit().putInt(AppConstants.prefLockLock, 1).commit();
				Intent i = new Intent(getApplicationContext(), LockScreenService.class);
				getApplicationContext().startService(i);

				// Close the ad dialog for now
				if(adDialog != null && adDialog.isShowing()) {
					adDialog.dismiss();
				}

				// Show the tips dialog
				Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.setContentView(R.layout.dialog_lockscreen_tip);
				dialog.show();

				Button negativeButton = (Button) dialog.findViewById(R.id.btnNegative);

				negativeButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
			}
		}
	}
}
