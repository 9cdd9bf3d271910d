/*
 * Fills a list with notification rows, each showing the date, heading and description of one
 * NotificationsPojo, or a single placeholder row when the list is empty. getCount and getView
 * share the same empty check, so the one extra row on an empty list is drawn with the placeholder
 * text. Margins are scaled from SplashScreenActivity's current and reference screen sizes, which
 * are read on every getView call and so must be set before rows are drawn.
 */
package com.bradaren.adpter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradaren.pojo.NotificationsPojo;
import com.bradaren.views.SplashScreenActivity;
import com.vignanajyothiapp.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
	ArrayList<NotificationsPojo> notificationsList;

	/**
	 * Static, so it is shared by every instance and replaced each time a new adapter is
	 * constructed.
	 */
	private static LayoutInflater inflater = null;
	Context context;

	public CustomAdapter(Context cnt, ArrayList<NotificationsPojo> notificationsList) {
		this.notificationsList = notificationsList;
		context = cnt;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// An empty list still gives one row, which shows the placeholder message.
		return notificationsList.isEmpty() ? 1 : notificationsList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the NotificationsPojo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		View rowView;
		// A new row is inflated on every call and convertView is never reused, so each row gets
		// its own views and layout params.
		rowView = inflater.inflate(R.layout.notificationstextview, null);

		holder.date_TextView = (TextView) rowView
				.findViewById(R.id.textView_date);
		holder.heading_TextView = (TextView) rowView
				.findViewById(R.id.textView_heading);
		holder.description_TextView = (TextView) rowView
				.findViewById(R.id.textView_information);
		LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.linear);

		holder.date_TextView = (TextView) rowView
				.findViewById(R.id.textView_date);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each margin is a design value scaled by current over reference screen size with integer
		// division; for example, a width of 1080 against 720 turns 10 into 15, and a height of
		// 1920 against 1280 turns 5 into 7 after truncation.
		llp.setMargins(
				SplashScreenActivity.curScrenWidth * 10	/ SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit * 5 / SplashScreenActivity.defaultScrenHeit,
				SplashScreenActivity.curScrenWidth * 10 / SplashScreenActivity.defaultScrenWidth,
				0);
		holder.date_TextView.setLayoutParams(llp);
		llp.gravity = Gravity.RIGHT;

		holder.heading_TextView = (TextView) rowView
				.findViewById(R.id.textView_heading);
		LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp1.setMargins(
				SplashScreenActivity.curScrenWidth * 10	/ SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit * 0 / SplashScreenActivity.defaultScrenHeit,
				SplashScreenActivity.curScrenWidth * 10 / SplashScreenActivity.defaultScrenWidth,
				0);
		holder.heading_TextView.setLayoutParams(llp1);

		holder.description_TextView = (TextView) rowView
				.findViewById(R.id.textView_information);
		LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The description is the only one of the three views given a bottom margin.
		llp2.setMargins(
				SplashScreenActivity.curScrenWidth * 10	/ SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit * 5 / SplashScreenActivity.defaultScrenHeit,
				SplashScreenActivity.curScrenWidth * 10 / SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit * 10	/ SplashScreenActivity.defaultScrenHeit);
		holder.description_TextView.setLayoutParams(llp2);

		// set the all the data in our custom ListView row elements
		if(!notificationsList.isEmpty())
		{
		// position is in range here because getCount returns the list size whenever the list is
		// non-empty.
		holder.date_TextView.setText(notificationsList.get(position).getDate());
		holder.heading_TextView.setText(notificationsList.get(position).getHeading());
		holder.description_TextView.setText(notificationsList.get(position)
				.getDescription());
		}
		else
		{
			holder.date_TextView.setText("");
			// Reached only for the single row that getCount reports on an empty list.
			holder.heading_TextView.setText("There is No Notifications");
			holder.description_TextView.setText("");
		}

		// The listener body is empty; setting it still makes the row view clickable.
		rowView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		return rowView;
	}

	/**
	 * Groups the three TextViews of one row; it is filled on each call and not stored on the row
	 * as a tag.
	 */
	public class Holder {
		TextView date_TextView;
		TextView heading_TextView;
		TextView description_TextView;

	}

}
