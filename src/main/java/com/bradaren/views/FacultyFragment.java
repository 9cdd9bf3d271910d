/*
 * Builds the faculty screen. onCreateView inflates faculty_screen, and showListView fills two
 * structures: an ordered list of names that serve as the group headers, and a map from each name
 * to a one-entry list with that member's details. Both are then handed to ExpandableList_Adapter.
 * The order of the addMember calls is the order of the groups on screen.
 */
package com.bradaren.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.bradaren.adpter.ExpandableList_Adapter;
import com.vignanajyothiapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The faculty as an expandable list: each member's name opens to their details, written in HTML.
 */
public class FacultyFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.faculty_screen, container, false);
		showListView(rootView);
		return rootView;
	}

	/**
	 * Fills the list with the fixed faculty members, one child of details each.
	 */
	public void showListView(View rootView) {
		List<String> header = new ArrayList<String>();
		HashMap<String, List<String>> child = new HashMap<String, List<String>>();

		// The details carry <b> and <br/> tags. The section test reads the first entry back as a
		// heading line, followed by the rest after a newline.
		addMember(header, child, "Dr. Jane A. Doe",
				"<b>Director</b><br/>Ph.D. in Management; 25 years in teaching and research.");
		addMember(header, child, "Prof. John Roe",
				"<b>Professor, Marketing</b><br/>MBA, Ph.D.; consumer behaviour and brand management.");
		addMember(header, child, "Dr. A. B. Smith",
				"<b>Associate Professor, Finance</b><br/>M.Com, Ph.D.; corporate finance and markets.");
		addMember(header, child, "Prof. Sam Jones",
				"<b>Assistant Professor, HR</b><br/>MBA (HR); organisational behaviour.");
		addMember(header, child, "Ms Mary Major",
				"<b>Assistant Professor, Systems</b><br/>M.Tech; business analytics.");

		ExpandableListView listView = (ExpandableListView) rootView
				.findViewById(R.id.faculty_list);
		listView.setAdapter(new ExpandableList_Adapter(getActivity(), header, child));
	}

	private void addMember(List<String> header, HashMap<String, List<String>> child,
			String name, String details) {
		// The name is both the header and the map key, so two members with the same name would
		// give two headers that share the second member's details.
		header.add(name);
		List<String> detailList = new ArrayList<String>();
		detailList.add(details);
		child.put(name, detailList);
	}
}
