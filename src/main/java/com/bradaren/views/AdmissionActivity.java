/*
 * Hosts the admission-area screens in a full-screen activity. onCreate stores the screen size in
 * static fields and puts the fragment named by the SCREEN extra into FrameLayout_id. It sizes the
 * header buttons by scaling design pixels against 800 by 1280 and wires back, call and a left
 * navigation drawer. Drawer items go through displayView, which swaps the fragment in the same
 * frame. The back icon and the back key both start DashBoardActivity, and no instance state is
 * saved.
 */
package com.bradaren.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bradaren.adpter.NavigationListAdapter;
import com.vignanajyothiapp.R;

public class AdmissionActivity  extends FragmentActivity implements OnItemClickListener{
	private String[] drawerNames;
	ListView navList;
	DrawerLayout drawer;
	FrameLayout frameLayout;
	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Design size that every scaled value divides by; curScrenWidth and curScrenHeit are set in
	 * onCreate before any of the scaling below runs.
	 */
	public static int defaultScrenWidth=800;
	public static int defaultScrenHeit=1280;
	public static int curScrenWidth;
	public static int curScrenHeit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // requestWindowFeature must come before setContentView; calling it after content has been
        // added throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Example: a 1080 by 1920 screen makes the menu button 72*1080/800 = 97 wide (97.2
        // truncated) and 70*1920/1280 = 105 high.
        curScrenHeit=displaymetrics.heightPixels;
       curScrenWidth=displaymetrics.widthPixels;
        setContentView(R.layout.admission_screen);
        // Seven icons are passed with drawerNames to the adapter, in the same order as cases 0 to
        // 6 in displayView.
        Integer[]navigation_images={
        		R.drawable.admissons_navigation,
        		R.drawable.curriculum_navigation,
        		R.drawable.compus_navigation,
        		R.drawable.placement_navigation,
        		R.drawable.faculty_navigation,
        		R.drawable.student_speak_navigation,
        		R.drawable.notification_navigation,
        };
        frameLayout=(FrameLayout)findViewById(R.id.FrameLayout_id);
        ImageView menuImg=(ImageView)findViewById(R.id.home);
       
        // If the extra is missing, getStringExtra returns null and equalsIgnoreCase throws
        // NullPointerException. Matching ignores case, and a value that matches no branch leaves
        // the frame empty until a drawer item is picked.
        String screen= getIntent().getStringExtra("SCREEN");
        if(screen.equalsIgnoreCase("SCREEN_ADMISSION")){
        	Fragment fragment  = new AdmissioFragment();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		// commit() is allowed here because onCreate runs before state is saved. popBackStack
    		// is queued and pops only entries already on the back stack, since this replace is not
    		// added to it.
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
          
        }else if(screen.equalsIgnoreCase("SCREEN_PLACEMENT")){
        	Fragment fragment  = new PlacementFragment();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
        	
        }else if(screen.equalsIgnoreCase("SCREEN_CAMPUS")){
        	Fragment fragment  = new CampusTourFragment();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
        	
        }else if(screen.equalsIgnoreCase("SCREEN_CURRICULAM")){
        	Fragment fragment  = new CurriculumFragment();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
        	
        }else if(screen.equalsIgnoreCase("SCREEN_STD_SPEAK")){
        	// StudentSpeakActivity is used as a Fragment here.
        	Fragment fragment  = new StudentSpeakActivity();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
        	
        }else if(screen.equalsIgnoreCase("SCREEN_FACULTY")){
        	Fragment fragment  = new FacultyFragment();
        	FragmentManager fragmentManager = getSupportFragmentManager();
    		fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commit();
    		fragmentManager.popBackStack();
        	
        }
        RelativeLayout headerStrip=(RelativeLayout)findViewById(R.id.header_include);
        // The header spans the full design width of 800 and a height of 121, both scaled.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams( 800*curScrenWidth/defaultScrenWidth,
        																	 121*curScrenHeit/defaultScrenHeit);
        headerStrip.setLayoutParams(rlp);
		// Menu button of 72 by 70 design pixels, on the left edge, 7 from the left.
		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams( 72*curScrenWidth/defaultScrenWidth,70*curScrenHeit/defaultScrenHeit);
        rlp1.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp1.setMargins(7*curScrenWidth/defaultScrenWidth, 0, 0, 0);
		menuImg.setLayoutParams(rlp1);
        
       ImageView back= (ImageView)findViewById(R.id.back);
       RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams( 72*curScrenWidth/defaultScrenWidth,
                																	70*curScrenHeit/defaultScrenHeit);
       // Back sits to the right of the menu button; both are centred vertically.
       rlp2.addRule(RelativeLayout.RIGHT_OF, R.id.home);
       rlp2.addRule(RelativeLayout.CENTER_VERTICAL);
       rlp2.setMargins(7*curScrenWidth/defaultScrenWidth, 0, 0, 0);
       back.setLayoutParams(rlp2);
       
       back.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
		    // No finish() is called, so this tap does not close this activity.
		    Intent myIntent = new Intent(AdmissionActivity.this, DashBoardActivity.class);
		    startActivity(myIntent);
		    // Must follow startActivity directly for the slide animations to apply to it.
		    overridePendingTransition(R.anim.right_out, R.anim.left_in);  
		}
    	   
       });
       ImageView download= (ImageView)findViewById(R.id.download);
       RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams( 72*curScrenWidth/defaultScrenWidth,
																			70*curScrenHeit/defaultScrenHeit);
       rlp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	   rlp3.addRule(RelativeLayout.CENTER_VERTICAL);
	   rlp3.setMargins(0, 0, 7*curScrenWidth/defaultScrenWidth, 0);
	   download.setLayoutParams(rlp3);
		   
       ImageView call= (ImageView)findViewById(R.id.call);
       call.setOnClickListener(new OnClickListener(){
		@Override
		public void onClick(View v) {
			// ACTION_CALL dials at once, without the dialer screen, and needs the CALL_PHONE
			// permission; without it startActivity throws SecurityException.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
		    callIntent.setData(Uri.parse("tel:04000000000"));
		    startActivity(callIntent);
		    }
    	   
       });
       
       
       RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams( 72*curScrenWidth/defaultScrenWidth,
				70*curScrenHeit/defaultScrenHeit);
       rlp4.addRule(RelativeLayout.CENTER_VERTICAL);
       // Call sits to the left of download, which is pinned to the right edge.
       rlp4.addRule(RelativeLayout.LEFT_OF, R.id.download);
       rlp4.setMargins(0, 0, 7*curScrenWidth/defaultScrenWidth, 0);
       call.setLayoutParams(rlp4);
		   
		   // The item count comes from this array, and selectItem indexes it directly.
		   drawerNames = getResources().getStringArray(R.array.drawer_names);
		   @SuppressWarnings("deprecation")
		   RelativeLayout.LayoutParams rlp5 = new RelativeLayout.LayoutParams( LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		                                                        	       
		        drawer=(DrawerLayout)findViewById(R.id.drawerLayout_id);
		        DrawerLayout.LayoutParams dlp = new DrawerLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
		         dlp.gravity = Gravity.LEFT;
		         dlp.setMargins(0,121*curScrenHeit/defaultScrenHeit, 0, 0);
		         navList = (ListView) findViewById(R.id.left_ListView_id);
		        
		        navList.setAdapter(new NavigationListAdapter(AdmissionActivity.this,drawerNames,navigation_images));
		        navList.setOnItemClickListener( new OnItemClickListener(){ 
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int pos, long id) {
					// Every tap installs a new drawer listener in place of the last; it only
					// passes onDrawerClosed on to super.
					drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                        @Override
                        public void onDrawerClosed(View drawerView) {
                            super.onDrawerClosed(drawerView);
                            
                            
                        }
                    });
					 // The fragment is swapped first, then the drawer closes over the new content.
					 displayView(pos);
					 drawer.closeDrawer(navList);
				}
			});
	       menuImg.setOnTouchListener(new OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			    // One tap toggles once: only its first event acts.
			    if (event.getAction() == MotionEvent.ACTION_DOWN) {
			        if (drawer.isDrawerOpen(navList)) {
			            drawer.closeDrawers();
			        } else {
			            drawer.openDrawer(navList);
			        }
			    }
				
				// Returning true consumes every touch event, so the image gets no click or
				// long-click from them.
				return true;
			}
	    	   
	       });
	       
	
	}
	/**
	 * Handles list clicks where the activity itself is the listener: it marks the row, sets the
	 * title and closes every drawer.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		  selectItem(position);
		  drawer.closeDrawers();
	}
	
	
	/** Highlights the selected item and updates the title */
	public void selectItem(int position) {
		// Highlight the selected item and update the title
		navList.setItemChecked(position, true);
		// position must be a valid index into drawerNames, or this throws
		// ArrayIndexOutOfBoundsException.
		this.setTitle(drawerNames[position]);
	}

	
	private void displayView(int position) {
	    // update the main content by replacing fragments
	    Fragment fragment = null;
	    // Positions 0 to 6 map to the seven drawer rows; any other value leaves fragment null and
	    // only logs an error.
	    switch (position) {
	    case 0:
	        fragment = new AdmissioFragment();
	        break;
	    case 1:
	        fragment = new CurriculumFragment();
	        break;
	    case 2:
	        fragment = new CampusTourFragment();
	        break;
	    case 3:
	        fragment = new PlacementFragment();
	        break;
	    case 4:
	        fragment = new FacultyFragment();
	        break;
	    case 5:
	        fragment = new StudentSpeakActivity();
	        break;
	    case 6:
	    	fragment = new NotificationFragment();
	        break;    
	    default:
	        break;
	    }

	    if (fragment != null) {
	        // The replace is not added to the back stack, so back does not return to the previous
	        // fragment; commitAllowingStateLoss lets it run even after state has been saved.
	        FragmentManager fragmentManager = getSupportFragmentManager();
	        // Now we are replacing fragment
	        fragmentManager.beginTransaction().replace(R.id.FrameLayout_id, fragment).commitAllowingStateLoss();

	    } else {
	        // error in creating fragment
	        Log.e("MainActivity", "Error in creating fragment");
	    }
	}
	
	
	  /**
	   * Because super is not called, the fragment manager's state is not written either, so a
	   * recreated activity rebuilds its fragment from the SCREEN extra in onCreate.
	   */
	  @Override
	  protected void onSaveInstanceState(Bundle outState) {
		  // State is intentionally not saved
	  }
	  @Override
	  public void onBackPressed() {
	      // With an empty back stack super finishes this activity; in either case the dashboard is
	      // then started.
	      super.onBackPressed();
	      Intent myIntent = new Intent(AdmissionActivity.this, DashBoardActivity.class);
		    startActivity(myIntent);
		    overridePendingTransition(R.anim.right_out, R.anim.left_in);  
	  }
}
