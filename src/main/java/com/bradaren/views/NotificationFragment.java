/*
 * Builds the notifications screen and fills it from a web service. onCreateView sizes the header
 * image and the list against the screen size recorded by SplashScreenActivity, then checks the
 * network. If it is up, it starts HttpAsyncNotification; if not, it shows a dialog that cannot be
 * cancelled. The task shows a blocking progress dialog, fetches JSON over GET on a background
 * thread, and turns each entry of its "notification" array into a NotificationsPojo in
 * notificationsList. Back on the UI thread it binds that list to the ListView through
 * CustomAdapter and starts the slide animation. notificationsList is the state both threads share.
 */
package com.bradaren.views;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bradaren.adpter.CustomAdapter;
import com.bradaren.pojo.AppUtils;
import com.bradaren.pojo.NotificationsPojo;
import com.bradaren.utils.CustomDialogClass;
import com.bradaren.utils.ServiceHandler;
import com.vignanajyothiapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {

	ListView listView;
	ProgressDialog mProgressDialog;
	/**
	 * Filled by doInBackground on the worker thread and read in onPostExecute on the UI thread. It
	 * is created anew in each onCreateView, so every new view starts from an empty list.
	 */
	ArrayList<NotificationsPojo> notificationsList;
	/**
	 * Holds the array from the latest response and is written only on the background thread.
	 */
	JSONArray notificationArray = null;
	Animation animTranslate;

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.notifications_main, container, false);
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Loaded here but applied only in onPostExecute, once data has arrived.
		animTranslate = AnimationUtils.loadAnimation(getActivity(),
				R.anim.anim_translate);

		RelativeLayout.LayoutParams rlp;

		// Scales the 800x70 reference size by the current screen over 800x1280; on a 1080x1920
		// screen this gives 800*1080/800 = 1080 wide and 70*1920/1280 = 105 high.
		rlp = new RelativeLayout.LayoutParams(
				(SplashScreenActivity.curScrenWidth * 800)
						/ SplashScreenActivity.defaultScrenWidth,
				(70 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);

		ImageView notifiacation_top_icon_head = (ImageView) rootView
				.findViewById(R.id.notifiacation_top_icon_head);
		notifiacation_top_icon_head.setLayoutParams(rlp);

		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		listView = (ListView) rootView.findViewById(R.id.listView);

		notificationsList = new ArrayList<NotificationsPojo>();

		rlp1.addRule(RelativeLayout.BELOW, R.id.notifiacation_top_icon_head);
		// Integer division truncates, so on 1080x1920 the side margins are 16200/800 = 20 and the
		// top and bottom margins are 28800/1280 = 22.
		rlp1.setMargins((15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(15 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit,
				(15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(15 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);
		listView.setLayoutParams(rlp1);

		listView.setPadding(
				(15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(0 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit,
				(15 * SplashScreenActivity.curScrenWidth)
						/ SplashScreenActivity.defaultScrenWidth,
				(0 * SplashScreenActivity.curScrenHeit)
						/ SplashScreenActivity.defaultScrenHeit);
		// Without a network no task runs, so the list stays empty behind the dialog.
		boolean isServiceAvailable = AppUtils
				.isNetworkAvailable(getActivity());

		if (isServiceAvailable) {

			// Takes no arguments, because the request address is fixed inside doInBackground.
			new HttpAsyncNotification().execute();

		} else {
			showAlert("Internet connection appears to be offline  ");
		}
		return rootView;
	}

	public void showAlert(String msg) {

		CustomDialogClass cdd = new CustomDialogClass(getActivity(), msg);
		cdd.setCancelable(false);
		cdd.show();
	}

	// Async task that loads the notification list
	private class HttpAsyncNotification extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {
			super.onPreExecute();
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(getActivity());
			// Set progressdialog message
			mProgressDialog.setMessage("Getting Notifications...");
			mProgressDialog.setIndeterminate(false);
			// Show progressdialog
			mProgressDialog.setCancelable(false);
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(
					"http://college.example/rest/vjim/getnotifications", ServiceHandler.GET);

			// Stays "fail" unless the whole response parses; a null response or any thrown
			// exception also ends as "fail".
			String result = "fail";

			try {

				if (jsonStr != null) {
					JSONObject jsonObject = new JSONObject(jsonStr);

					// Throws if the key is absent or not an array, which the catch below turns
					// into "fail".
					notificationArray = jsonObject.getJSONArray("notification");

					for (int i = 0; i < notificationArray.length(); i++) {

						JSONObject js = notificationArray.getJSONObject(i);
						String notificationDate = "";
						String heading = "";
						String information = "";

						// A missing date, heading or info field becomes an empty string, so one
						// incomplete entry does not abort the loop.
						if (js.has("date")) {
							notificationDate = js.getString("date");
						}
						if (js.has("heading")) {
							heading = js.getString("heading");
						}
						if (js.has("info")) {
							information = js.getString("info");
						}

						final NotificationsPojo nPojo = new NotificationsPojo(
								notificationDate, heading, information);

						// Entries added before a later exception stay in the list, but because the
						// result is then "fail", no adapter is set.
						notificationsList.add(nPojo);

					}

					result = "success";

				} else {

					result = "fail";

				}
			} catch (Exception e) {
				result = "fail";
			}
			return result;
		}

		protected void onPostExecute(String result) {
			// A screen left while loading took its dialog's window with it.
			if (!isAdded()) {
				return;
			}
			// Close the progressdialog
			mProgressDialog.dismiss();

			// Compared without regard to case; on "fail" the dialog closes and the list is left
			// without an adapter, with no message shown.
			if (result.equalsIgnoreCase("success")) {
				// Set an adapter to the listView

				listView.setAdapter(new CustomAdapter(getActivity(),
						notificationsList));

				listView.setAnimation(animTranslate);
			}
		}

	}

}
