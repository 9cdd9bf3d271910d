/*
 * Runs a full-screen dashboard that records the display size in static fields and then sizes and
 * places six tile images, a main panel and a row of social buttons by scaling pixel values
 * designed for an 800 by 1280 screen. Each tile opens AdmissionActivity with a SCREEN extra naming
 * its section, finishes the dashboard and slides to the next screen. The social buttons open the
 * institute's Facebook or Twitter page, or a share chooser with a fixed subject and text. The
 * display must be measured before any scaled value is computed, which onCreate does first.
 */
package com.bradaren.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vignanajyothiapp.R;

public class DashBoardActivity  extends Activity{
	/**
	 * Reference design size: every scaled value is base*current/default, so on a 1080 by 1920
	 * screen a 233 by 129 tile becomes 314 by 193 (251640/800 = 314.55 and 247680/1280 = 193.5,
	 * both truncated).
	 */
	public static int	defaultScrenWidth			= 800;
	public static int	defaultScrenHeit			= 1280;
	/**
	 * Public and static, so they keep the last measured size and can be read from other classes;
	 * they stay 0 until onCreate runs, and any value scaled before then would be 0.
	 */
	public static int curScrenHeit;
	public static int curScrenWidth;
	Animation animTranslate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// requestWindowFeature must come before setContentView or the platform throws, so title
		// removal and the full-screen flag are set before the layout is applied.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		curScrenHeit = displaymetrics.heightPixels;
		curScrenWidth = displaymetrics.widthPixels;
		setContentView(R.layout.dash_bord_screen);
		animTranslate = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.anim_translate);
		
		
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		RelativeLayout transperent_bg=(RelativeLayout)findViewById(R.id.transperent_bg);
		transperent_bg.setLayoutParams(rlp);
		
		RelativeLayout main_reletive = (RelativeLayout) findViewById(R.id.main_reletive);
		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The main panel starts a scaled 120 pixels down, which is 180 on a 1920-pixel-high
        // screen.
        rlp1.setMargins(0, (120*curScrenHeit)/defaultScrenHeit, 0, 0);
        main_reletive.setLayoutParams(rlp1);
        
        RelativeLayout top_parent_layout=(RelativeLayout)findViewById(R.id.top_parent_layout);
        // The controller animates top_parent_layout's children as they are first laid out, with
        // the timing defined in list_layout_controller.
        LayoutAnimationController controller =  AnimationUtils.loadLayoutAnimation(this, R.anim.list_layout_controller);
        
        
        top_parent_layout.setLayoutAnimation(controller);
        ImageView place_alpha_img=(ImageView)findViewById(R.id.placement_icon_alpha);
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        
        // The placement tile sits at a scaled (31, 65) from its parent's top-left. Campus tour and
        // student speak are anchored to it, and faculty is anchored through campus tour, so moving
        // it moves them too.
        rlp2.setMargins((31*curScrenWidth)/defaultScrenWidth, (65*curScrenHeit)/defaultScrenHeit, 0, 0);
        
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlp2.addRule(RelativeLayout.ALIGN_LEFT);
        place_alpha_img.setLayoutParams(rlp2);
        
        
        ImageView campus_tour_alpha=(ImageView)findViewById(R.id.campus_tour_alpha);
        
        
        
        
        
        
        RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        // Campus tour is placed below the placement tile with left edges aligned, then shifted a
        // scaled 115 right and 90 down; anchors are looked up by view id, so these views need ids
        // in the layout.
        rlp3.setMargins((115*curScrenWidth)/defaultScrenWidth, (90*curScrenHeit)/defaultScrenHeit, 0, 0);
        rlp3.addRule(RelativeLayout.BELOW, place_alpha_img.getId());
        rlp3.addRule(RelativeLayout.ALIGN_LEFT,place_alpha_img.getId());
        campus_tour_alpha.setLayoutParams(rlp3);
        
        ImageView admission_alpha=(ImageView)findViewById(R.id.admission_alpha);
        RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        rlp4.setMargins((25*curScrenWidth)/defaultScrenWidth, 0, 0, 0);
        // Admission and curriculum are both centered vertically and differ only in left margin, 25
        // against 270 scaled, which puts them in one row.
        rlp4.addRule(RelativeLayout.CENTER_VERTICAL);
        admission_alpha.setLayoutParams(rlp4);
        
        ImageView curculum_alpha=(ImageView)findViewById(R.id.curculum_alpha);
        RelativeLayout.LayoutParams rlp5 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        rlp5.setMargins((270*curScrenWidth)/defaultScrenWidth, 0, 0, 0);
        rlp5.addRule(RelativeLayout.CENTER_VERTICAL);
        curculum_alpha.setLayoutParams(rlp5);
        
        ImageView faculty_alpha=(ImageView)findViewById(R.id.faculty_alpha);
        RelativeLayout.LayoutParams rlp6 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        rlp6.setMargins(0, (69*curScrenHeit)/defaultScrenHeit, 0, 0);
        // Faculty goes a scaled 69 below admission but takes its left edge from campus tour.
        rlp6.addRule(RelativeLayout.BELOW, admission_alpha.getId());
        rlp6.addRule(RelativeLayout.ALIGN_LEFT, campus_tour_alpha.getId());
        faculty_alpha.setLayoutParams(rlp6);
        
        ImageView student_speak_alpha=(ImageView)findViewById(R.id.student_speak_alpha);
        RelativeLayout.LayoutParams rlp7 = new RelativeLayout.LayoutParams((233*curScrenWidth)/defaultScrenWidth, (129*curScrenHeit)/defaultScrenHeit);
        rlp7.setMargins(0, (100*curScrenHeit)/defaultScrenHeit, 0, 0);
        // Student speak goes a scaled 100 below faculty, with its right edge aligned to the
        // placement tile.
        rlp7.addRule(RelativeLayout.BELOW, faculty_alpha.getId());
        rlp7.addRule(RelativeLayout.ALIGN_RIGHT, place_alpha_img.getId());
        student_speak_alpha.setLayoutParams(rlp7);
        
        
        // The social row wraps its content and is pinned to the bottom-right corner with scaled
        // 20-pixel margins.
        RelativeLayout.LayoutParams rlp8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp8.setMargins(0, 0, (20*curScrenWidth)/defaultScrenWidth, (20*curScrenHeit)/defaultScrenHeit);
        LinearLayout linear_for_social=(LinearLayout)findViewById(R.id.linear_for_social); 
        linear_for_social.setLayoutParams(rlp8);
        
        
        
        ImageView allshare=(ImageView)findViewById(R.id.allshare);
        ImageView facebook_img=(ImageView)findViewById(R.id.facebook_img);
        // allshare and facebook_img share one 84 by 84 params object whose scaled right margin of
        // 10 spaces them; twitter_img gets its own params with no margin.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((84*curScrenWidth)/defaultScrenWidth, (84*curScrenHeit)/defaultScrenHeit);
        llp.setMargins(0, 0, (10*curScrenWidth)/defaultScrenWidth, 0);
        allshare.setLayoutParams(llp);
        facebook_img.setLayoutParams(llp);
        ImageView twitter_img=(ImageView)findViewById(R.id.twitter_img);
        LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams((84*curScrenWidth)/defaultScrenWidth, (84*curScrenHeit)/defaultScrenHeit);
        twitter_img.setLayoutParams(llp1);
        facebook_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW on an https URI goes to whichever app handles the link, usually the
				// browser; if none does, startActivity throws ActivityNotFoundException.
				Intent open = new Intent(
						Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/exampleinstitute/"));
						  startActivity(open);
			}
		});
        
        twitter_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent open = new Intent(
						Intent.ACTION_VIEW,Uri.parse("https://twitter.com/exampleinstitute"));
						  startActivity(open);
			}
		});
        
        allshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Plain-text ACTION_SEND with a subject and body; the chooser makes the user pick
				// a target each time rather than use a default app.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
										  
				String shareBody ="Contact institute.example";

				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Please Join In Example Institute");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});
        
        
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams((84*curScrenWidth)/defaultScrenWidth, (84*curScrenHeit)/defaultScrenHeit);
		
        
        place_alpha_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every tile follows this pattern and only the SCREEN value differs. Finishing
				// removes the dashboard from the back stack, and overridePendingTransition must
				// follow startActivity or finish to replace the default transition with the slide.
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_PLACEMENT");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
        campus_tour_alpha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_CAMPUS");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
        admission_alpha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_ADMISSION");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
        curculum_alpha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_CURRICULAM");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
        faculty_alpha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_FACULTY");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
        student_speak_alpha.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(DashBoardActivity.this,AdmissionActivity.class);
				myIntent.putExtra("SCREEN","SCREEN_STD_SPEAK");
				startActivity(myIntent);
				DashBoardActivity.this.finish();
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});
        
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
}
