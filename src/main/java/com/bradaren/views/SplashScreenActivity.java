/*
 * Runs the full-screen splash: it records the screen size in static fields, waits three seconds,
 * then opens either registration or the dashboard. The static width and height are read by the
 * fragments to scale their layouts, so those screens depend on this activity having run first in
 * the process. Whether this is the first run comes from a private preference whose value defaults
 * to true.
 */
package com.bradaren.views;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.vignanajyothiapp.R;

import org.json.JSONObject;

public class SplashScreenActivity extends Activity {

	Boolean isFirstRun;
	Handler handler;
	protected static final String SCREEN_STD_SPEAK = "SCREEN_STD_SPEAK";
	public static final String SCREEN = "SCREEN";
	public static final String SCREEN_ADMISSION = "SCREEN_ADMISSION";
	public static final String SCREEN_CURRICULAM = "SCREEN_CURRICULAM";
	public static final String SCREEN_CAMPUS = "SCREEN_CAMPUS";
	public static final String SCREEN_PLACEMENT = "SCREEN_PLACEMENT";
	protected static final String SCREEN_FACULTY = "SCREEN_FACULTY";

	/**
	 * The reference size the layouts are designed for; every fragment computes its sizes as value
	 * * current / default.
	 */
	public static int defaultScrenWidth = 800;
	public static int defaultScrenHeit = 1280;
	/**
	 * Zero until onCreate sets them, so any scaled size computed before the splash has run comes
	 * out as 0.
	 */
	public static int curScrenWidth;
	public static int curScrenHeit;

	/** Time in ms for which the Splash Screen will be shown* */
	private static final int SPLASH_SCREEN_DELAY = 3 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Must come before setContentView, since window features cannot be requested after content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		curScrenHeit = displaymetrics.heightPixels;
		curScrenWidth = displaymetrics.widthPixels;

		setContentView(R.layout.splas_screen);
		handler = new Handler();
		// run a thread after 3 seconds to start the next screen
		handler.postDelayed(runnable, SPLASH_SCREEN_DELAY);

		// Get from the SharedPreferences
		SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		// Read after the post, but the runnable runs on this same main thread three seconds later,
		// so the flag is always set by then.
		isFirstRun = settings.getBoolean("isFirstRun", true);

	}

	// Create runnable for posting
	private final Runnable runnable = new Runnable() {
		public void run() {

			// A missing preference counts as a first run, so a fresh install goes to registration
			// and later starts go to the dashboard.
			if (isFirstRun) {
				Intent intent = new Intent(SplashScreenActivity.this,
						RegistrationFormActivity.class);
				// bring an existing instance to the front
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);

			} else {
				// call Dashboard activity
				Intent i = new Intent(getApplicationContext(),
						DashBoardActivity.class);
				startActivity(i);

				// close this activity
				finish();
			}
			// Both branches end here, so the splash never stays on the back stack, and the fade
			// replaces the default transition.
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);

		}
	};

	@Override
	protected void onDestroy() {
		// A splash gone before its time opens nothing.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returned without calling super, so Back gets no default handling and does not close
			// the splash while the timer runs.
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	protected void parseLogInResponse(JSONObject data) {

	}
}
