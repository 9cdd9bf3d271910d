/*
 * Runs the splash screen under Robolectric and checks where it goes next: RegistrationFormActivity
 * while the PREFERENCE file holds no false isFirstRun, and DashBoardActivity after the test stores
 * false. Each time, nextAfterSplash builds a fresh activity and moves the main looper's clock
 * forward by hand.
 */
package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	private String nextAfterSplash() {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The wait is split into 2900 + 100 ms so the test proves two things: nothing starts
		// before 2.9 s, and by 3 s the splash has finished and started its next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstRunOpensRegistrationAndThenTheDashboard() {
		assertEquals(RegistrationFormActivity.class.getName(), nextAfterSplash());

		// commit() writes at once, so the next splash built reads isFirstRun as false; the first
		// call ran with the flag never set.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
				.edit().putBoolean("isFirstRun", false).commit();
		assertEquals(DashBoardActivity.class.getName(), nextAfterSplash());
	}
}
