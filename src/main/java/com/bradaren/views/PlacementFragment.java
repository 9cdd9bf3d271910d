/*
 * Shows the placements screen, a scaled header image above a grid whose cells come from
 * PlacementsAdapter. Every size is scaled from the 800x1280 reference to the current screen using
 * the static dimensions that SplashScreenActivity stores, and the grid slides in as soon as the
 * view is built.
 */
package com.bradaren.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bradaren.adpter.PlacementsAdapter;
import com.vignanajyothiapp.R;

public class PlacementFragment extends Fragment {

	ListView listView;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.placement_screen, container, false);

		/**
		 * Animation instance
		 */
		Animation animTranslate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_translate);

		/**
		 * Relative layout params
		 */
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
				(SplashScreenActivity.curScrenWidth * 800)
						/ SplashScreenActivity.defaultScrenWidth,
				(SplashScreenActivity.curScrenHeit * 121)
						/ SplashScreenActivity.defaultScrenHeit);

		ImageView placement_top_icon = (ImageView) rootView
				.findViewById(R.id.placement_top_icon);

		// On a 1080x1920 screen the header becomes 800*1080/800 = 1080 by 70*1920/1280 = 105
		// pixels.
		rlp = new RelativeLayout.LayoutParams(
				(SplashScreenActivity.curScrenWidth * 800)
						/ SplashScreenActivity.defaultScrenWidth,
				(70 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);
		placement_top_icon.setLayoutParams(rlp);

		GridView grid_view = (GridView) rootView.findViewById(R.id.grid_view);

		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// These are the same margins as on the notifications list; on 1080x1920 they come to 20 at
		// the sides and 22 at the top and bottom.
		llp.setMargins((15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(15 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit,
				(15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(15 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);

		// Keeps the grid under the header image whatever the header's scaled height.
		llp.addRule(RelativeLayout.BELOW, R.id.placement_top_icon);
		grid_view.setLayoutParams(llp);
		// On 1080x1920 this gives 5*1080/800 = 6 at the sides and 10*1920/1280 = 15 at the top and
		// bottom.
		grid_view.setPadding(
				(5 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(10 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit,
				(5 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(10 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);
		// Started before the adapter is set, so the animation runs on the grid as a whole while
		// its cells fill in.
		grid_view.startAnimation(animTranslate);

		/**
		 * set an adapter to grid from PlacementsAdapter
		 */
		grid_view.setAdapter(new PlacementsAdapter(getActivity()));

		return rootView;
	}

}
