/*
 * Backs the navigation drawer's list. getCount takes the length of names, and getView inflates a
 * row only when no recycled one is passed, then binds the name and the icon at that position into
 * it. names and images are parallel arrays, so images needs at least as many entries as names.
 */
package com.bradaren.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vignanajyothiapp.R;

/**
 * The drawer's rows: each name with the icon at the same position.
 */
public class NavigationListAdapter extends BaseAdapter {

	Context context;
	String[] names;
	Integer[] images;

	public NavigationListAdapter(Context context, String[] names, Integer[] images) {
		this.context = context;
		this.names = names;
		this.images = images;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still holds another position's text and icon, so both views are rebound
		// on every call; skipping either would show a stale value.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.navigation_list_row, parent, false);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.navigation_icon);
		icon.setImageResource(images[position]);
		TextView name = (TextView) convertView.findViewById(R.id.navigation_name);
		name.setText(names[position]);
		return convertView;
	}
}
