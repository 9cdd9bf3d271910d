/*
 * Shows a campus tour page in a WebView below a header image scaled to the screen. A spinner
 * dialog is shown when the view is built, and TourWebClient dismisses it when a page finishes
 * loading. Links keep loading in the same WebView.
 */
package com.bradaren.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vignanajyothiapp.R;

public class CampusTourFragment extends Fragment {
	private WebView mWebview;
	private static final String ARG_SECTION_NUMBER = "section_number";
	private MSpinnerDialog dialog = new MSpinnerDialog();
	
	/**
	 * Public and not final, so it can be changed before onCreateView reads it.
	 */
	public static String TOUR_URL = "http://institute.example/i/virtual-tour/virtual-tour.html";
	/**
	 * Stores the section number under ARG_SECTION_NUMBER in the arguments bundle.
	 */
	public static CampusTourFragment newInstance(int sectionNumber) {

		CampusTourFragment tourFragment = new CampusTourFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
		tourFragment.setArguments(bundle);
		return tourFragment;
		}
	@Override
	public void onAttach(Activity activity) {
	super.onAttach(activity);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.campus_tour_screen,
	 container, false);
	
	ImageView campus_tour_top_icon_head= (ImageView)view.findViewById(R.id.campus_tour_top_icon_head);
    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(800*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
																		 70*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
    campus_tour_top_icon_head.setLayoutParams(rlp);
    
    RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.FILL_PARENT,
																		 RelativeLayout.LayoutParams.FILL_PARENT);
    rlp1.addRule(RelativeLayout.BELOW, R.id.campus_tour_top_icon_head);
    mWebview = (WebView) view.findViewById(R.id.webview_term);
    mWebview.setLayoutParams(rlp1);
    // Shown before loading starts; onPageFinished in TourWebClient dismisses it.
    dialog.showdialog(getActivity());
    mWebview.setWebViewClient(new TourWebClient());
    // JavaScript is enabled for the tour page; pinch zoom works while the on-screen zoom buttons
    // stay hidden.
    mWebview.getSettings().setJavaScriptEnabled(true);
  mWebview.getSettings().setBuiltInZoomControls(true); 
    mWebview.getSettings().setDisplayZoomControls(false);
    mWebview.loadUrl(TOUR_URL);
	
	return view;
	}
	/**
	 * An inner, non-static class, so it uses this fragment's mWebview and dialog.
	 */
	public class TourWebClient extends WebViewClient{
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs for each page that finishes, including links followed later, so dismissDialog
			// can be called more than once.
			dialog.dismissDialog();
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loads each link it is asked about in this WebView; returning true tells WebView that the
		// host handled the URL.
		mWebview.loadUrl(url);
		return true;
		}
		}
}
