/*
 * Shows testimonials in a list, one TestimonialPojo per row, copying its desc, name and
 * designation fields into three TextViews of the row layout given to the constructor. The same
 * list is handed to ArrayAdapter, which supplies the count, and kept in data, which getView
 * indexes, so both see the same entries. Row views are reused when supplied, and every margin and
 * padding is rescaled from SplashScreenActivity's screen sizes on each call.
 */
package com.bradaren.adpter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradaren.pojo.TestimonialPojo;
import com.bradaren.views.SplashScreenActivity;
import com.vignanajyothiapp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TestimonialAdapter extends ArrayAdapter<TestimonialPojo> {

	Context mContext;
	int layoutResourceId;
	ArrayList<TestimonialPojo> data = null;
  /**
   * mContext must be an Activity because getView casts it to get an inflater, and the layout must
   * contain linear_layout, speak_text_view, speak_title and speak_name.
   */
  public TestimonialAdapter(Context mContext, int layoutResourceId, ArrayList<TestimonialPojo> data) {
	super(mContext, layoutResourceId, data);
    this.layoutResourceId = layoutResourceId;
    this.mContext = mContext;
    this.data = data;
   
  }
  
  @Override
  public int getCount() {
	// Delegates to ArrayAdapter, which counts the same list that data refers to.
	return super.getCount();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    if(row == null) {
      // The cast throws ClassCastException if the adapter was built with a context that is not an
      // Activity.
      LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
      row = inflater.inflate(layoutResourceId, parent, false);
    }
    TestimonialPojo 
    
    listItemPojo = data.get(position);
	
	// Centres the inner LinearLayout in its RelativeLayout parent and pads it 20 scaled units from
	// the left and 30 from the top.
	RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	LinearLayout linear_layout = (LinearLayout)row.findViewById(R.id.linear_layout);
	rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
	linear_layout.setLayoutParams(rlp);
	linear_layout.setPadding(
			SplashScreenActivity.curScrenWidth*20/SplashScreenActivity.defaultScrenWidth,
			SplashScreenActivity.curScrenHeit*30/SplashScreenActivity.defaultScrenHeit, 0, 0);
	
	
    TextView testimonial_text = (TextView)row.findViewById(R.id.speak_text_view);
    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
    testimonial_text.setLayoutParams(llp);
    testimonial_text.setText(listItemPojo.desc);
    
    TextView name_text = (TextView)row.findViewById(R.id.speak_title);
    LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
    // Right gravity places the name at the row's right edge inside the LinearLayout.
    llp1.gravity = Gravity.RIGHT;
    llp1.setMargins(
			0, 0, 
			SplashScreenActivity.curScrenWidth*20/SplashScreenActivity.defaultScrenWidth,
			 SplashScreenActivity.curScrenHeit*5/SplashScreenActivity.defaultScrenHeit);
    name_text.setLayoutParams(llp1);
    name_text.setPadding(
			SplashScreenActivity.curScrenWidth*5/SplashScreenActivity.defaultScrenWidth,
			0,
			SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth, 0);
    name_text.setText(listItemPojo.name);
    
    
    TextView designation_text = (TextView)row.findViewById(R.id.speak_name);
    LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);
    llp2.setMargins(
			0, 0, 
			SplashScreenActivity.curScrenWidth*20/SplashScreenActivity.defaultScrenWidth,
			SplashScreenActivity.curScrenHeit*20/SplashScreenActivity.defaultScrenHeit);
    llp2.gravity = Gravity.RIGHT;
    designation_text.setLayoutParams(llp2);
    designation_text.setText(listItemPojo.designation);
    // The left padding term multiplies by 0, so it is always 0.
    designation_text.setPadding(
			SplashScreenActivity.curScrenWidth*0/SplashScreenActivity.defaultScrenWidth, 0,
			SplashScreenActivity.curScrenWidth*15/SplashScreenActivity.defaultScrenWidth, 
			SplashScreenActivity.curScrenHeit*15/ SplashScreenActivity.defaultScrenHeit);
          
    return row;
  }

  // Looks up a drawable resource id by name; 0 if there is none.
  private int getDrawableId(String paramString) {
	    // Reads the static int field of that name on R.drawable by reflection; every exception,
	    // not only a missing field, is caught and ends in 0.
	    try {
	      Field localField = R.drawable.class.getField(paramString);
	      return localField.getInt(null);
	      } catch (Exception localException) {
	    }
	    return 0;
	  }
}
