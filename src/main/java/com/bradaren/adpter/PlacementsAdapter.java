/*
 * Backs a grid or list of placement images, one ImageView per entry of mThumbIds, each stretched
 * with FIT_XY to a box of 206 by 106 design units scaled to the current screen. The array sets the
 * count and supplies the drawable for each position.
 */
package com.bradaren.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bradaren.views.SplashScreenActivity;
import com.vignanajyothiapp.R;

public class PlacementsAdapter extends BaseAdapter {
	private Context mContext;

	// Constructor
	public PlacementsAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the drawable resource id, boxed as Integer.
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		// Every item reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A new ImageView is made on every call; convertView is not reused.
		imageView = new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Each side scales separately; with width 1080 against a reference of 720, the width is
		// 1080*206/720 = 309 pixels.
		imageView.setLayoutParams(new AbsListView.LayoutParams(SplashScreenActivity.curScrenWidth*206/
				SplashScreenActivity.defaultScrenWidth, SplashScreenActivity.curScrenHeit*106/ SplashScreenActivity.defaultScrenHeit));
		return imageView;
	}

	// references to our images
	public Integer[] mThumbIds = { R.drawable.p_placemen1,
			R.drawable.p_placemen2, R.drawable.p_placemen3,
			R.drawable.p_placemen4, R.drawable.p_placemen5,
			R.drawable.p_placemen6, R.drawable.p_placemen7,
			R.drawable.p_placemen8, R.drawable.p_placemen9,
			R.drawable.p_placemen10,R.drawable.p_placemen11,
			R.drawable.p_placemen12, R.drawable.p_placemen13,
			R.drawable.p_placemen14, R.drawable.p_placemen15,
			R.drawable.p_placemen16,R.drawable.p_placemen17,
			R.drawable.p_placemen18, R.drawable.p_placemen19,
			R.drawable.p_placemen20, R.drawable.p_placemen21,
			R.drawable.p_placemen22,R.drawable.p_placemen23,
			R.drawable.p_placemen24, R.drawable.p_placemen25,
			R.drawable.p_placemen26, R.drawable.p_placemen27,R.drawable.p_placemen28,
			R.drawable.p_placemen25,R.drawable.p_placemen29
        };
}
