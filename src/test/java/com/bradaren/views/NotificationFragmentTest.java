/*
 * Tests the notifications screen against the test's InstituteServer, which is started only by the
 * tests that need it, so the server-down case has nothing to answer. Every test opens a fresh
 * AdmissionActivity through a kept controller and picks the Notifications item. The request runs
 * off the main thread, so the tests then wait in real time while idling the main looper, letting
 * the result's callbacks run. notificationRequests counts the calls the server received.
 */
package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradaren.stubs.InstituteServer;
import com.bradaren.utils.CustomDialogClass;
import com.vignanajyothiapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

	private final InstituteServer server = new InstituteServer();
	private boolean serverStarted;
	/**
	 * The controller is kept as well as its activity, so a test can drive the screen through
	 * pause, stop and destroy.
	 */
	private final ActivityController<AdmissionActivity> controller = Robolectric.buildActivity(AdmissionActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), AdmissionActivity.class).putExtra("SCREEN", "SCREEN_ADMISSION"))
			.setup();
	private final AdmissionActivity section = controller.get();

	@After
	public void stopServer() {
		if (serverStarted) {
			server.stop();
		}
	}

	private void startServer() throws Exception {
		server.start();
		serverStarted = true;
	}

	/** Picks Notifications in the drawer and waits until its request, if any, has ended. */
	private ListView openNotifications() {
		((ListView) section.findViewById(R.id.left_ListView_id)).performItemClick(null, 6, 6);
		// Position 6 is Notifications, the last of the drawer's seven items. Idling runs the
		// fragment swap, which begins the load.
		shadowOf(Looper.getMainLooper()).idle();
		// The loop ends once no progress dialog is up or the dialog has closed, and gives up after
		// 15 s of wall time. Sleeping lets the background request finish, and each idle runs
		// whatever it posted back to the main thread.
		long end = System.currentTimeMillis() + 15000;
		while (progress() != null && progress().isShowing() && System.currentTimeMillis() < end) {
			SystemClock.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(section.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_id) instanceof NotificationFragment);
		return (ListView) section.findViewById(R.id.listView);
	}

	/**
	 * Returns the first ProgressDialog among the dialogs shown so far, or null if none was shown.
	 */
	private static ProgressDialog progress() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog) {
				return (ProgressDialog) dialog;
			}
		}
		return null;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theListShowsTheServersNotificationsInOrder() throws Exception {
		startServer();
		ListView list = openNotifications();
		// There must be three rows, in the order the server sends them.
		assertEquals(3, list.getAdapter().getCount());
		String[][] rows = {
				{ "01-12-2026", "Admissions open", "Applications for the PGDM programme are open until 31 January." },
				{ "", "Guest lecture", "A talk on business analytics in the seminar hall." },
				{ "10-12-2026", "Placement week", "Companies visit the campus from 5 January." } };
		for (int i = 0; i < rows.length; i++) {
			// A null recycled view makes the adapter inflate a new row each time.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], text(row, R.id.textView_date));
			assertEquals(rows[i][1], text(row, R.id.textView_heading));
			assertEquals(rows[i][2], text(row, R.id.textView_information));
		}
	}

	@Test
	public void offlineTheAlertShowsAndNoRequestIsMade() throws Exception {
		startServer();
		// With no active network, AppUtils.isNetworkAvailable returns false, and that is the check
		// this test relies on.
		shadowOf((ConnectivityManager) section.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ListView list = openNotifications();
		Dialog alert = ShadowDialog.getLatestDialog();
		assertTrue(alert instanceof CustomDialogClass);
		assertEquals("Internet connection appears to be offline",
				text(alert.getWindow().getDecorView(), R.id.dialog_message).trim());
		// Gives any stray background request time to reach the server before the counter is read,
		// so that a zero means something.
		SystemClock.sleep(500);
		assertEquals(0, server.notificationRequests.get());
		// The list never gets an adapter when the load is skipped.
		assertEquals(null, list.getAdapter());
	}

	@Test
	public void withTheServerDownTheProgressClosesAndTheListStaysEmpty() {
		// No server is started here, so the request fails.
		ListView list = openNotifications();
		assertFalse(progress().isShowing());
		assertEquals(null, list.getAdapter());
	}

	@Test
	public void leavingTheScreenWhileTheListLoadsCrashesNothing() throws Exception {
		startServer();
		((ListView) section.findViewById(R.id.left_ListView_id)).performItemClick(null, 6, 6);
		// Runs the fragment swap at once, so the request starts before the screen is torn down.
		section.getSupportFragmentManager().executePendingTransactions();
		// The activity is destroyed while the request is still in flight.
		controller.pause().stop().destroy();
		long end = System.currentTimeMillis() + 15000;
		// Waits up to 15 s for the request to arrive, which proves it was made.
		while (server.notificationRequests.get() == 0 && System.currentTimeMillis() < end) {
			SystemClock.sleep(20);
		}
		// The extra sleep and idle let the response's main-thread work run against the destroyed
		// screen; any exception there fails the test.
		SystemClock.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, server.notificationRequests.get());
	}
}
