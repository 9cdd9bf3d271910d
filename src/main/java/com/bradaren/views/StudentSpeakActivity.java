/*
 * Builds the student testimonials screen as a fragment: an embedded YouTube player above a fixed
 * list of testimonials. onCreateView inflates the layout, adds a player fragment to the child
 * fragment manager, scales the header image and starts player initialization. When the player is
 * ready, it loads and plays one video. showListView then fills the list from five built-in entries
 * through TestimonialAdapter. onDestroyView removes the player fragment again, so the next
 * onCreateView can add a fresh one into the same container.
 */
package com.bradaren.views;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bradaren.adpter.TestimonialAdapter;
import com.bradaren.pojo.TestimonialPojo;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.vignanajyothiapp.R;

import java.util.ArrayList;

public class StudentSpeakActivity extends Fragment {
	/**
	 * The host activity, stored only when it is a FragmentActivity and otherwise left null.
	 */
	private FragmentActivity myContext;
	/**
	 * Set on the first successful initialization that is not a restore.
	 */
	private YouTubePlayer YPlayer;
	LinearLayout linear_youtube;
	Animation animTranslate;
	/**
	 * Kept as a field across calls to onCreateView, which is why a previous view may still be
	 * attached to a parent.
	 */
	View rootView = null;

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof FragmentActivity) {

			myContext = (FragmentActivity) activity;
		}

		super.onAttach(activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A view left from an earlier call is detached from its old parent first; a new view is
		// then inflated in either case.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		try {

			rootView = inflater.inflate(R.layout.fragment_student_speak,
					container, false);

		} catch (Exception e) {


		}
		YouTubePlayerSupportFragment youTubePlayerFragment = YouTubePlayerSupportFragment
				.newInstance();

		// Uses the child manager, so the player lives and dies with this fragment; the commit is
		// allowed even after state has been saved.
		getChildFragmentManager().beginTransaction()
				.add(R.id.std_youtube_view, youTubePlayerFragment)
				.commitAllowingStateLoss();

		animTranslate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_translate);

		linear_youtube = (LinearLayout) rootView
				.findViewById(R.id.linear_youtube);

		ImageView studentspeak_top_icon_head = (ImageView) rootView
				.findViewById(R.id.studentspeak_top_icon_head);
		RelativeLayout.LayoutParams rlp;
		// Same header scaling as the other screens: 1080 by 105 pixels on a 1080x1920 display.
		rlp = new RelativeLayout.LayoutParams(
				(SplashScreenActivity.curScrenWidth * 800)
						/ SplashScreenActivity.defaultScrenWidth,
				(70 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);
		studentspeak_top_icon_head.setLayoutParams(rlp);

		// Initialization is asynchronous; the listener is called later on success or failure, and
		// a failure leaves the player area empty with no message.
		youTubePlayerFragment.initialize("DEVELOPER_KEY",
				new YouTubePlayer.OnInitializedListener() {

					/**
					 * Starts the video once the player is ready
					 */
					@Override
					public void onInitializationSuccess(
							YouTubePlayer.Provider provider,
							YouTubePlayer youTubePlayer, boolean wasRestored) {
						// A restored player keeps its earlier state, so the video is loaded and
						// started only on a fresh initialization.
						if (!wasRestored) {
							YPlayer = youTubePlayer;

							// Disable fullscreen
							YPlayer.setFullscreen(false);
							// Load and play video
							YPlayer.loadVideo("paxkz20Yg-c");
							// Set player style
							YPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
							// play the video..
							YPlayer.play();
						}
					}

					@Override
					public void onInitializationFailure(
							YouTubePlayer.Provider arg0,
							YouTubeInitializationResult arg1) {

					}
				});

		showListView(rootView);

		return rootView;
	}

	/**
	 * Builds the testimonials in code rather than fetching them, so the list has exactly five
	 * rows, each with a quote, a name line and a role line.
	 */
	public void showListView(View rootView) {

		/** Declaring an ArrayList to store testimonial items */
		ArrayList<TestimonialPojo> testimonialData = new ArrayList<TestimonialPojo>();
		testimonialData
				.add(new TestimonialPojo(
						"VJIM taught us to think differently and to innovate and cultivate in us a spirit of inquiry. Keeping this in mind the Alumni association has been organising seminars on entrepreneurship. We trust this is the recipe for success in today\u2019s world.",
						"\u2013 Mrs. Jane A. Doe, (Batch I),",
						"Director (Marketing) Narne Estates Pvt. Ltd."));
		testimonialData
				.add(new TestimonialPojo(
						"VJIM is a great place to study at. The learning environment and the methods of imparting knowledge make one comfortable and involved. I had benefited from the Institute by acquiring qualities to become a good manager.",
						"\u2013 Mr. John Roe",
						"(Batch VIII) Branch Manager, Samsonite"));
		testimonialData
				.add(new TestimonialPojo(
						"One has to be very careful in selecting a B-School. Joining VJIM was correct for me. The learning environment in the Institute helped me get the critical skillsets required for successful decision making in today\u2019s dynamic business situations.",
						"\u2013 Mr. A. B. Smith", "(Batch IX) Manager (Marketing) TIME"));
		testimonialData
				.add(new TestimonialPojo(
						"I have no doubt that the PGDM programme at VJIM, with creative approach to practical applications, benefited me immensely in my career to develop management skills. The faculty was always accessible and encouraging and I cherish the time always",
						"\u2013 Mr. Sam Jones,",
						"(Batch IV) Manager (Recruitment) Google"));
		testimonialData
				.add(new TestimonialPojo(
						"Doing Management Course at VJIM was challenging as well as fun. This mix of soft and rigorous academic curriculum makes one acquire the critical skills required for a manager in a dynamic business environment and grow in the corporate world.",
						"\u2013 Ms Mary Major,", "(XIII Batch) Data Monitor"));

		// Adapter over the testimonial list

		TestimonialAdapter adapter = new TestimonialAdapter(getActivity(),
				R.layout.studentspeak_list_row, testimonialData);

		ListView listViewItems = (ListView) rootView
				.findViewById(R.id.student_speak_list);
		// The gap between rows scales with width: 4*1080/800 = 5 pixels on a 1080-wide screen.
		listViewItems
				.setDividerHeight((4 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Places the list under the video container, so the player stays above the testimonials.
		rlp.addRule(RelativeLayout.BELOW, R.id.linear_youtube);
		listViewItems.setLayoutParams(rlp);
		// Turns off focus, click and selection on the list itself, so it is meant only for
		// reading.
		listViewItems.setFocusable(false);
		listViewItems.setFocusableInTouchMode(false);
		listViewItems.setClickable(false);
		listViewItems.setSelected(false);

		listViewItems.setAdapter(adapter);
		// Both views share one Animation instance and it is set, not started, so each plays it
		// when next drawn and they slide in together.
		linear_youtube.setAnimation(animTranslate);
		listViewItems.setAnimation(animTranslate);
	}

	/**
	 * Removes the YouTube fragment, if present, when the view is destroyed
	 */
	@Override
	public void onDestroyView() {
		// Looks up the player in std_youtube_view of the child manager that holds it and removes
		// it if found. The removal is committed even after state is saved.
		FragmentManager fm = getChildFragmentManager();
		Fragment player = fm.findFragmentById(R.id.std_youtube_view);
		if (player != null) {
			fm.beginTransaction().remove(player).commitAllowingStateLoss();

		}

		super.onDestroyView();
	}

}
