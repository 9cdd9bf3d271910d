package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bradaren.stubs.InstituteServer;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.vignanajyothiapp.R;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFormActivityTest {

	private final InstituteServer server = new InstituteServer();
	private GreenMail mail;
	/**
	 * Not final, because the duplicate-email test swaps in a second form built after the first
	 * registration.
	 */
	private RegistrationFormActivity form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();

	@After
	public void stopServers() {
		// mail is set only by startServers, which starts both servers, so this stops both or
		// neither.
		if (mail != null) {
			mail.stop();
			server.stop();
		}
	}

	private void startServers() throws Exception {
		server.start();
		// Port 587 matches the port GMailSender configures.
		mail = new GreenMail(new ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mail.start();
	}

	private EditText field(int id) {
		return (EditText) form.findViewById(id);
	}

	/**
	 * education is a spinner position. Position 1 reaches the server as Graduate, while leaving
	 * the default selection triggers the Please Select Education alert.
	 */
	private void fill(String email, String surname, String name, String mobile, String city, int education) {
		field(R.id.emailET).setText(email);
		// The field with id passwordET takes the surname, which is checked against the surname in
		// the stored registration.
		field(R.id.passwordET).setText(surname);
		field(R.id.nameET).setText(name);
		field(R.id.mobileNumberET).setText(mobile);
		field(R.id.cityET).setText(city);
		((Spinner) form.findViewById(R.id.educationspinner)).setSelection(education);
	}

	private void pressRegister() {
		// Only ACTION_DOWN is sent, so the register control has to act on touch-down.
		form.findViewById(R.id.registerBtn).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		// Idling comes first so that posted work runs at once, and the sleep then gives background
		// threads a moment before the next check.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	private static String alert() {
		// A dialog counts only once it is showing and its content has been inflated, so that the
		// message view exists to be read.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Trimmed because alert messages may carry trailing spaces, as the message in the
		// showAlert test does.
		return ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString().trim();
	}

	private boolean firstRun() {
		// True is the default when the key was never written, so a fresh install reads as a first
		// run until a registration succeeds.
		return form.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
	}

	private void registerWithServersRunning() throws Exception {
		startServers();
		// Education 1 and both course boxes give the server the values asserted below; the courses
		// arrive joined as PGDM,MBA, in that order.
		fill("asha@example.org", "Rao", "Asha", "9876543210", "Hyderabad", 1);
		((CheckBox) form.findViewById(R.id.pgdmCb)).setChecked(true);
		((CheckBox) form.findViewById(R.id.mbaCb)).setChecked(true);
		pressRegister();
		// peek leaves the started intent in place for the test to consume and check.
		idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
	}

	@Test
	public void registrationReachesTheServerAndTheMailAndOpensTheDashboard() throws Exception {
		registerWithServersRunning();

		assertEquals(DashBoardActivity.class.getName(),
				shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		// A successful registration records that the first run is over.
		assertFalse(firstRun());
		JSONObject kept = server.registrations.get("asha@example.org");
		assertEquals("Rao", kept.getString("surname"));
		assertEquals("Asha", kept.getString("name"));
		assertEquals("9876543210", kept.getString("mobileno"));
		assertEquals("Hyderabad", kept.getString("city"));
		assertEquals("Graduate", kept.getString("education"));
		assertEquals("PGDM,MBA", kept.getString("course"));

		// Waits up to 15 s for one message, since it need not have arrived by the time the
		// dashboard starts.
		assertTrue(mail.waitForIncomingEmail(15000, 1));
		MimeMessage message = mail.getReceivedMessages()[0];
		assertEquals("admissions@college.example", message.getRecipients(Message.RecipientType.TO)[0].toString());
		// The body lists the fields separated by two spaces and leaves the courses out.
		assertEquals("Email id: asha@example.org  Surname: Rao  Name: Asha  Mobile Number: 9876543210"
				+ "  City/Town: Hyderabad  Education: Graduate", GreenMailUtil.getBody(message).trim());
	}

	@Test
	public void hasInvalidFieldReportsTheFirstBadField() {
		// Each row sets one field. A bad value must make hasInvalidField return true and put the
		// given error on that very field, and the good value that follows moves the check on.
		// Later fields are still empty when an earlier one is tested, so the errors also prove the
		// order of the checks: email, passwordET, name, mobile number, city. They also prove that
		// only the first bad field is reported.
		Object[][] steps = {
				{ R.id.emailET, "asha@example", "INVALID EMAIL" },
				{ R.id.emailET, "asha@example.org", null },
				{ R.id.passwordET, "", "FIELD CANNOT BE EMPTY" },
				{ R.id.passwordET, "Rao", null },
				{ R.id.nameET, "Asha 2", "ENTER ONLY ALPHABETICAL CHARACTER" },
				{ R.id.nameET, "Asha", null },
				{ R.id.mobileNumberET, "98765432", "Please Enter 10 Digits" },
				{ R.id.mobileNumberET, "9876543210", null },
				{ R.id.cityET, "", "Please Enter City" },
				{ R.id.cityET, "Hyderabad", null } };
		for (Object[] step : steps) {
			field((Integer) step[0]).setText((String) step[1]);
			if (step[2] != null) {
				assertTrue(form.hasInvalidField());
				assertEquals(step[2], field((Integer) step[0]).getError().toString());
			}
		}
		// All text fields now pass, but the spinner is still on its default, so the education
		// alert appears.
		assertTrue(form.hasInvalidField());
		assertEquals("Please Select Education", alert());

		((Spinner) form.findViewById(R.id.educationspinner)).setSelection(2);
		assertFalse(form.hasInvalidField());
	}

	@Test
	public void aSecondRegistrationWithTheSameEmailShowsTheServersError() throws Exception {
		registerWithServersRunning();

		// A new form uses the same email while the first registration is still stored on the
		// server.
		form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
		fill("asha@example.org", "Rao", "Asha", "9876543210", "Hyderabad", 2);
		pressRegister();
		// The alert shows the server's own message, and the stored registrations stay at one.
		assertEquals("asha@example.org is already registered", alert());
		assertEquals(1, server.registrations.size());
	}

	@Test
	public void withTheServerDownTheServerProblemAlertShows() {
		fill("asha@example.org", "Rao", "Asha", "9876543210", "Hyderabad", 1);
		pressRegister();
		// With no server to answer, the first-run flag stays set and no next screen starts.
		assertEquals("Server Problen...", alert());
		assertTrue(firstRun());
		assertEquals(null, shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void offlineTheOfflineAlertShowsAndNothingIsSent() throws Exception {
		startServers();
		// The servers are up but the network is reported absent, so only the offline check can
		// stop the send.
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fill("asha@example.org", "Rao", "Asha", "9876543210", "Hyderabad", 1);
		pressRegister();
		assertEquals("Internet connection appears to be offline", alert());
		// Gives any request that slipped through time to reach the server before checking that
		// none arrived.
		SystemClock.sleep(500);
		assertTrue(server.registrations.isEmpty());
	}
}
