/*
 * Exercises AdmissionActivity's drawer and header controls. JUnit makes a new instance per test,
 * so the fields build a fresh activity opened on SCREEN_ADMISSION for each test. settle does the
 * work of the frames a real screen would draw while the drawer slides. started reads the class of
 * the next activity this one tried to start and consumes it, so the following call sees the start
 * after it.
 */
package com.bradaren.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vignanajyothiapp.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdmissionActivityTest {

	private final AdmissionActivity section = Robolectric.buildActivity(AdmissionActivity.class,
			new Intent(RuntimeEnvironment.getApplication(), AdmissionActivity.class).putExtra("SCREEN", "SCREEN_ADMISSION"))
			.setup().get();
	private final DrawerLayout drawer = (DrawerLayout) section.findViewById(R.id.drawerLayout_id);
	private final ListView navList = (ListView) section.findViewById(R.id.left_ListView_id);

	/** Runs the frames that slide the drawer; nothing draws here, so computeScroll is called as a draw would. */
	private void settle() {
		// 100 frames of 16 ms give 1.6 s of looper time, which these tests take as enough for a
		// slide to finish. Each computeScroll moves the drawer's drag helper one step, which would
		// otherwise never happen without a draw.
		for (int frame = 0; frame < 100; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
	}

	private String started() {
		return shadowOf(section).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theMenuIconOpensAndClosesTheDrawerOfSevenSections() {
		View menu = section.findViewById(R.id.home);
		// Only a down event is sent, so the icon has to act on touch-down rather than on a full
		// click.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		settle();
		assertTrue(drawer.isDrawerOpen(navList));

		String[] names = { "Admissions", "Curriculum", "Campus Tour", "Placements", "Faculty",
				"Student Speak", "Notifications" };
		assertEquals(names.length, navList.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			// Passing null as the recycled view makes the adapter inflate a fresh row for each
			// position.
			View row = navList.getAdapter().getView(i, null, navList);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.navigation_name)).getText().toString());
			assertNotNull(((ImageView) row.findViewById(R.id.navigation_icon)).getDrawable());
		}

		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		settle();
		assertFalse(drawer.isDrawerOpen(navList));
	}

	@Test
	public void eachDrawerItemPutsItsFragmentInPlace() {
		Class<?>[] fragments = { AdmissioFragment.class, CurriculumFragment.class, CampusTourFragment.class,
				PlacementFragment.class, FacultyFragment.class, StudentSpeakActivity.class,
				NotificationFragment.class };
		// The screen starts on the Admissions fragment at position 0. Walking from the last item
		// to the first therefore changes the fragment on every click, so each assertion proves a
		// replacement rather than an unchanged screen.
		for (int position = fragments.length - 1; position >= 0; position--) {
			drawer.openDrawer(navList);
			settle();
			assertTrue(drawer.isDrawerOpen(navList));
			navList.performItemClick(null, position, position);
			settle();
			assertEquals(fragments[position],
					section.getSupportFragmentManager().findFragmentById(R.id.FrameLayout_id).getClass());
			// Choosing an item also closes the drawer.
			assertFalse(drawer.isDrawerOpen(navList));
		}
	}

	@Test
	public void backOpensTheDashboardAndCallDials() {
		section.findViewById(R.id.back).performClick();
		assertEquals(DashBoardActivity.class.getName(), started());

		section.findViewById(R.id.call).performClick();
		// Intents are consumed in the order they were started, so this is the call's intent, after
		// the dashboard intent from the back click.
		Intent call = shadowOf(section).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:04000000000", call.getDataString());

		// The back key does the same as the back control and also finishes this screen.
		section.onBackPressed();
		assertEquals(DashBoardActivity.class.getName(), started());
		assertTrue(section.isFinishing());
	}
}
