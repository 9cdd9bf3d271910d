/*
 * Opens each section of AdmissionActivity from its SCREEN extra and checks what the fragment in
 * FrameLayout_id shows and what its controls start. open builds a new activity on every call,
 * idles the main looper so the fragment transaction has run, and keeps the activity in section for
 * the intent checks, so two calls leave two live screens. player reads the text of the child
 * fragment that fills a player slot, which names the video and the style and says whether it is
 * playing. backgroundOf reports the drawable resource a background was created from, so icon and
 * tab states are compared by resource id.
 */
package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.vignanajyothiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SectionFragmentsTest {

	private AdmissionActivity section;

	private Fragment open(String screen) {
		section = Robolectric.buildActivity(AdmissionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AdmissionActivity.class).putExtra("SCREEN", screen))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return section.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String player(Fragment fragment, int id) {
		return ((TextView) fragment.getChildFragmentManager().findFragmentById(id).getView()).getText().toString();
	}

	private static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void admissionsPlaysItsVideoAndItsIconsOpenTheirAddresses() {
		Fragment admissions = open("SCREEN_ADMISSION");
		// The Admissions fragment must put one player child fragment into youtube_view and start
		// it.
		assertEquals("video y43F5SuxA4g, style MINIMAL, playing", player(admissions, R.id.youtube_view));

		Object[][] icons = {
				{ R.id.admissio_below_icon, "http://institute.example/admissions/admissions-process/" },
				{ R.id.apply_online_below_icon, "http://institute.example/apply-online/" },
				{ R.id.notification_below_icon, "http://elibrary.institute.example:2048/login" },
				{ R.id.visit_website_below_icon, "http://institute.example/" } };
		for (Object[] icon : icons) {
			admissions.getView().findViewById((Integer) icon[0]).performClick();
			// Each click's intent is consumed, so the next icon's intent is read fresh.
			Intent intent = shadowOf(section).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(icon[1], intent.getDataString());
		}
	}

	@Test
	public void curriculumShowsItsTextsAndTheTabsSwitchTheBackground() {
		View curriculum = open("SCREEN_CURRICULAM").getView();
		assertEquals("Post Graduate Diploma in Management", text(curriculum, R.id.pgdm_sub_heading));
		assertEquals("Objectives", text(curriculum, R.id.objectives_heading));
		assertEquals("Functional Areas", text(curriculum, R.id.functionaliareas_heading));

		// Both tabs set the background of the same top layout. Clicking the second tab and then
		// the first shows that each click replaces it.
		View top = curriculum.findViewById(R.id.top_relative_lay);
		curriculum.findViewById(R.id.curiculum_top_lapha_img2).performClick();
		assertEquals(R.drawable.bg_for_curicullum_t_2, backgroundOf(top));
		curriculum.findViewById(R.id.curiculum_top_lapha_img1).performClick();
		assertEquals(R.drawable.bg_for_curicullum_t_1, backgroundOf(top));
	}

	@Test
	public void campusTourLoadsTheTourWithASpinnerUntilThePageFinishes() {
		WebView web = (WebView) open("SCREEN_CAMPUS").getView().findViewById(R.id.webview_term);
		// The fragment loads TOUR_URL itself on creation and shows a progress dialog at the same
		// time.
		assertEquals(CampusTourFragment.TOUR_URL, shadowOf(web).getLastLoadedUrl());
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());

		WebViewClient client = shadowOf(web).getWebViewClient();
		// The test calls onPageFinished itself to end the load, and that call must close the
		// spinner.
		client.onPageFinished(web, CampusTourFragment.TOUR_URL);
		assertFalse(spinner.isShowing());
		// Returning true means the client takes the link over and loads it into the same WebView,
		// which the last loaded URL confirms.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://institute.example/i/virtual-tour/library.html"));
		assertEquals("http://institute.example/i/virtual-tour/library.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void placementsShowThirtyImages() {
		GridView grid = (GridView) open("SCREEN_PLACEMENT").getView().findViewById(R.id.grid_view);
		assertEquals(30, grid.getAdapter().getCount());
	}

	@Test
	public void facultyExpandsToDetailsInHtmlAndCollapses() {
		ExpandableListView list = (ExpandableListView) open("SCREEN_FACULTY").getView().findViewById(R.id.faculty_list);
		assertEquals(5, list.getExpandableListAdapter().getGroupCount());
		// getChildAt counts visible rows, so index 0 is the first header and, after expanding,
		// index 1 is its child.
		assertEquals("Dr. Jane A. Doe", text(list.getChildAt(0), R.id.fac_header));
		// A collapsed group's indicator uses the expand drawable, and expanding switches it to
		// close.
		assertEquals(R.drawable.expand, backgroundOf(list.getChildAt(0).findViewById(R.id.expension_img)));

		list.expandGroup(0);
		// Idling lets the list lay out its rows again before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.close, backgroundOf(list.getChildAt(0).findViewById(R.id.expension_img)));
		// The <b> tag leaves plain text and <br/> becomes a newline, so the details from
		// FacultyFragment read back as two lines.
		assertEquals("Director\nPh.D. in Management; 25 years in teaching and research.",
				text(list.getChildAt(1), R.id.child));

		list.collapseGroup(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.expand, backgroundOf(list.getChildAt(0).findViewById(R.id.expension_img)));
		// Once collapsed again, the second row is the next member's header, so the child row is
		// gone.
		assertEquals("Prof. John Roe", text(list.getChildAt(1), R.id.fac_header));
	}

	@Test
	public void studentSpeakPlaysItsVideoAndListsFiveTestimonials() {
		Fragment speak = open("SCREEN_STD_SPEAK");
		assertEquals("video paxkz20Yg-c, style MINIMAL, playing", player(speak, R.id.std_youtube_view));

		ListView list = (ListView) speak.getView().findViewById(R.id.student_speak_list);
		assertEquals(5, list.getAdapter().getCount());
		// Position 4 is the last of the five testimonials, and null makes the adapter inflate a
		// new row.
		View last = list.getAdapter().getView(4, null, (ViewGroup) list);
		assertEquals("\u2013 Ms Mary Major,", text(last, R.id.speak_title));
		assertEquals("(XIII Batch) Data Monitor", text(last, R.id.speak_name));
	}

	@Test
	public void aRecreatedViewKeepsOnePlayer() {
		// Both player screens go through the same check. Detaching and re-attaching destroys the
		// fragment's view and builds it again, while the fragment and its child manager live on.
		Object[][] screens = { { "SCREEN_ADMISSION", R.id.youtube_view }, { "SCREEN_STD_SPEAK", R.id.std_youtube_view } };
		for (Object[] screen : screens) {
			Fragment fragment = open((String) screen[0]);
			section.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
			section.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
			shadowOf(Looper.getMainLooper()).idle();
			// Exactly one child fragment means that rebuilding the view reuses the existing player
			// instead of adding a second one, and that player still plays.
			assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
			assertTrue(player(fragment, (Integer) screen[1]).endsWith("playing"));
		}
	}

	@Test
	public void aSecondStudentSpeakScreenLeavesTheFirstOneItsView() {
		View first = open("SCREEN_STD_SPEAK").getView();
		View frame = section.findViewById(R.id.FrameLayout_id);
		// The second call builds another activity with its own Student Speak fragment.
		open("SCREEN_STD_SPEAK");
		// The first fragment's view must still sit in the first activity's frame, so the two
		// instances cannot share one view.
		assertEquals(frame, first.getParent());
	}

	@Test
	public void theAlertShowsItsMessageAndClosesOnlyThroughItsControl() {
		RegistrationFormActivity form = Robolectric.buildActivity(RegistrationFormActivity.class).setup().get();
		// The message keeps its two trailing spaces here, and the text is compared untrimmed.
		form.showAlert("Please Select Education  ");
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("Please Select Education  ", text(alert.getWindow().getDecorView(), R.id.dialog_message));

		// Back leaves the alert showing, so only the OK control, whose click calls dismiss, closes
		// it.
		alert.onBackPressed();
		assertTrue(alert.isShowing());
		alert.findViewById(R.id.dialog_ok).performClick();
		assertFalse(alert.isShowing());
	}
}
