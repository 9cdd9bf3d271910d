/*
 * Drives an expandable list whose group rows are header strings and whose child rows are the HTML
 * strings stored for that header. Each child lookup goes through the header list first, then
 * through the map with that header as key, so every header needs an entry in the map. Group and
 * child views are reused when supplied, and their margins, padding and sizes are recomputed on
 * each call from SplashScreenActivity's screen dimensions. Expanded groups get bold text and a
 * different icon.
 */
package com.bradaren.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradaren.views.SplashScreenActivity;
import com.vignanajyothiapp.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableList_Adapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> header; 
	/**
	 * Keyed by header text, not by group position, so headers with equal text share one child
	 * list.
	 */
	private HashMap<String, List<String>> child;

	public ExpandableList_Adapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listChildData) {
		this._context = context;
		this.header = listDataHeader;
		this.child = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Two-step lookup: group position to header string, then header to its list; a header
		// missing from the map gives null and this throws NullPointerException.
		return this.child.get(this.header.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		// A reused convertView keeps its earlier state, so every property below is set again on
		// each call to overwrite the previous child's values.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.childs, parent, false);
			
		}
		
		TextView child_text = (TextView) convertView.findViewById(R.id.child);
		
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Left indent of 25 and bottom gap of 10 design units, scaled; with width 1080 against a
		// reference of 720, the indent is 1080*25/720 = 37 pixels after integer division.
		llp.setMargins(SplashScreenActivity.curScrenWidth*25/SplashScreenActivity.defaultScrenWidth, 0, 0, 10*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
		child_text.setLayoutParams(llp);
		child_text.setPadding
		(SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth,
			SplashScreenActivity.curScrenHeit*15/SplashScreenActivity.defaultScrenHeit,
			SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth,
			SplashScreenActivity.curScrenHeit*15/SplashScreenActivity.defaultScrenHeit);
		// Child text is parsed as HTML, so tags in the stored strings become styled text rather
		// than appearing literally.
		child_text.setText(Html.fromHtml(childText));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Same two-step lookup as getChild, with the same NullPointerException for a header absent
		// from the map.
		return this.child.get(this.header.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.header.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.header.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.header, parent, false);
		}
		
		TextView header_text = (TextView) convertView.findViewById(R.id.fac_header);
		
		RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.setMargins(SplashScreenActivity.curScrenWidth*10/SplashScreenActivity.defaultScrenWidth, 0, SplashScreenActivity.curScrenWidth*50/SplashScreenActivity.defaultScrenWidth, 0);
		llp.addRule(RelativeLayout.CENTER_VERTICAL);
		header_text.setLayoutParams(llp);
		header_text.setPadding
				(SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit*15/SplashScreenActivity.defaultScrenHeit,
				SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit*15/SplashScreenActivity.defaultScrenHeit);
		header_text.setText(headerTitle);

		ImageView expension_img = (ImageView) convertView.findViewById(R.id.expension_img);
		// Width and height are scaled separately, so the icon stays square only when both screen
		// ratios match.
		RelativeLayout.LayoutParams llp1 = new RelativeLayout.LayoutParams(SplashScreenActivity.curScrenWidth*43/SplashScreenActivity.defaultScrenWidth,
				SplashScreenActivity.curScrenHeit*43/SplashScreenActivity.defaultScrenHeit);
		llp1.setMargins(0, 0, SplashScreenActivity.curScrenWidth*20/SplashScreenActivity.defaultScrenWidth, 0);
		llp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		llp1.addRule(RelativeLayout.CENTER_VERTICAL);
		expension_img.setLayoutParams(llp1);
		
		// Both branches set the typeface and the icon, so a recycled group view never keeps the
		// expanded look of another group.
		if (isExpanded) {
			header_text.setTypeface(null, Typeface.BOLD);
			expension_img.setBackgroundResource(R.drawable.close);
		} else {
			header_text.setTypeface(null, Typeface.NORMAL);
			expension_img.setBackgroundResource(R.drawable.expand);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, which move when the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
