/*
 * Checks where each dashboard control leads. click performs a click and returns the intent the
 * dashboard then started, so each call consumes exactly one recorded start. Every tile opens
 * AdmissionActivity with a SCREEN extra that names the section. The test proves each pairing by
 * building that activity from the captured intent and reading which fragment fills its frame.
 */
package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.vignanajyothiapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {

	private final DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();

	private Intent click(int id) {
		dashboard.findViewById(id).performClick();
		return shadowOf(dashboard).getNextStartedActivity();
	}

	@Test
	public void eachTileOpensItsSection() {
		// Each row holds the tile's view id, the SCREEN value the tile must send, and the fragment
		// class that value must show.
		Object[][] tiles = {
				{ R.id.admission_alpha, "SCREEN_ADMISSION", AdmissioFragment.class },
				{ R.id.curculum_alpha, "SCREEN_CURRICULAM", CurriculumFragment.class },
				{ R.id.campus_tour_alpha, "SCREEN_CAMPUS", CampusTourFragment.class },
				{ R.id.placement_icon_alpha, "SCREEN_PLACEMENT", PlacementFragment.class },
				{ R.id.faculty_alpha, "SCREEN_FACULTY", FacultyFragment.class },
				{ R.id.student_speak_alpha, "SCREEN_STD_SPEAK", StudentSpeakActivity.class } };
		for (Object[] tile : tiles) {
			Intent intent = click((Integer) tile[0]);
			assertEquals(AdmissionActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(tile[1], intent.getStringExtra("SCREEN"));
			AdmissionActivity section = Robolectric.buildActivity(AdmissionActivity.class, intent).setup().get();
			// Idling runs any transaction still queued on the main looper before the frame is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(tile[2], section.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_id).getClass());
		}
		// Opening a section also finishes the dashboard.
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void socialIconsOpenTheirPagesAndShareOpensAChooser() {
		Intent facebook = click(R.id.facebook_img);
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertEquals("https://www.facebook.com/exampleinstitute/", facebook.getDataString());
		assertEquals("https://twitter.com/exampleinstitute", click(R.id.twitter_img).getDataString());

		// The share control wraps its ACTION_SEND intent in a chooser, so the subject and text are
		// read from the inner intent under EXTRA_INTENT.
		Intent chooser = click(R.id.allshare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Please Join In Example Institute", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Contact institute.example", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
