/*
 * Builds the admission screen. It inflates a layout, adds a YouTube player as a child fragment,
 * and resizes five images by scaling fixed pixel sizes to the screen size stored in
 * SplashScreenActivity. It then slides three blocks in with one shared animation and makes four
 * images open web addresses. The player is initialized after the view is built and, on a fresh
 * start, loads and plays one video. onDestroyView removes that child player, so a recreated view
 * does not end up holding two.
 */
package com.bradaren.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayer.OnInitializedListener;
import com.google.android.youtube.player.YouTubePlayer.PlayerStyle;
import com.google.android.youtube.player.YouTubePlayer.Provider;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.vignanajyothiapp.R;

public class AdmissioFragment extends Fragment {
   /**
    * Last view returned by onCreateView; each call inflates a new one and stores it here.
    */
   View rootView = null;
   private FragmentActivity myContext;
   /**
    * Set only when player initialization succeeds without a restored state; null before that and
    * after a failure.
    */
   private YouTubePlayer YPlayer;
   @Override
   public void onAttach(Activity activity) {
       // myContext is assigned only for a FragmentActivity host; any other activity leaves it
       // null.
       if (activity instanceof FragmentActivity) {
           myContext=(FragmentActivity) activity;

       }
       super.onAttach(activity);
   }
	  
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
		     Bundle savedInstanceState) {
		 // Inflate the layout container fragment
		        
		    	// Detach the cached view from its previous parent before reusing it
		    	if (rootView != null) {
		            ViewGroup parent = (ViewGroup) rootView.getParent();
		            if (parent != null)
		                parent.removeView(rootView);
		        }
		        // If inflation throws, the exception is dropped and rootView keeps its earlier
		        // value, which is null on the first call, so the findViewById calls below then
		        // throw NullPointerException.
		        try {
		        	rootView = inflater.inflate(R.layout.admissionfragment_layout, container, false);
		        } catch (Exception e) {
		        }
		        
		      
		        // One Animation object is started on all three blocks below, so they move
		        // together.
		        Animation animTranslate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_translate);
		        LinearLayout linear_lay_youtube= (LinearLayout)rootView.findViewById(R.id.linear_lay_youtube);
		        /*
		         * Youtube Integretion Start
		         */
		        YouTubePlayerSupportFragment youTubePlayerFragment =YouTubePlayerSupportFragment.newInstance();
		        // A child fragment manager ties the player to this fragment.
		        // commitAllowingStateLoss avoids the IllegalStateException that commit() throws
		        // after state has been saved, at the cost of losing this add if that state is
		        // later restored.
		        FragmentTransaction  transaction = getChildFragmentManager().beginTransaction();
		      // The add is scheduled rather than run at once, and youtube_view must exist in the
		      // inflated layout.
		      transaction.add(R.id.youtube_view, youTubePlayerFragment).commitAllowingStateLoss();
		        /*
		         * Youtube Integretion end
		         */  
		        LinearLayout admission_data= (LinearLayout)rootView.findViewById(R.id.admission_data);
		        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT );
		        RelativeLayout admission_pro_main_layout= (RelativeLayout)rootView.findViewById(R.id.admission_pro_main_layout);
	            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	            
	        	// Each size scales a design pixel value by current over default screen size,
	        	// multiplying before dividing so integer division truncates only once; with a
	        	// current width of 720 and a default of 800, 800 becomes 800*720/800 = 720.
	        	RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(800*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
	            						 70*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            ImageView admission_top_icon_head= (ImageView)rootView.findViewById(R.id.admission_top_icon_head);
	            admission_top_icon_head.setLayoutParams(rlp1);
	            
	            ImageView admissio_below_icon =(ImageView)rootView.findViewById(R.id.admissio_below_icon);
	            // 170 by 118 design pixels, pinned to the left edge and centred vertically.
	            RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(170*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
	            		118*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            rlp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	            rlp2.addRule(RelativeLayout.CENTER_VERTICAL);
	            // A zero multiplied stays 0, so the only real margins are 50 on the left and 10 at
	            // the bottom, scaled the same way.
	            rlp2.setMargins(50*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth, 0*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit, 0, 10*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            admissio_below_icon.setLayoutParams(rlp2);
	            
	            ImageView apply_online_below_icon =(ImageView)rootView.findViewById(R.id.apply_online_below_icon);
	            RelativeLayout.LayoutParams rlp3 = new RelativeLayout.LayoutParams(113*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
	               												  122*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            rlp3.addRule(RelativeLayout.CENTER_VERTICAL);
	            // RIGHT_OF refers to the id, so it works whichever view receives its parameters
	            // first.
	            rlp3.addRule(RelativeLayout.RIGHT_OF, R.id.admissio_below_icon);
	            rlp3.setMargins(35*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth, 0*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit, 0, 10*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            apply_online_below_icon.setLayoutParams(rlp3);
	            
	            ImageView visit_website_below_icon =(ImageView)rootView.findViewById(R.id.visit_website_below_icon);
	            RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams(113*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
	    												   118*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            rlp4.addRule(RelativeLayout.CENTER_VERTICAL);
	            // The four icons form one row: two are pinned to the left edge and two to the
	            // right, and each inner icon sits next to its outer one with a scaled gap of 35.
	            rlp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	            rlp4.setMargins(0, 0*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit,60*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth, 10*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            visit_website_below_icon.setLayoutParams(rlp4);
	            
	            ImageView notification_below_icon =(ImageView)rootView.findViewById(R.id.notification_below_icon);
	            RelativeLayout.LayoutParams rlp5 = new RelativeLayout.LayoutParams(170*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth,
	            		118*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            rlp5.addRule(RelativeLayout.CENTER_VERTICAL);
	            rlp5.addRule(RelativeLayout.LEFT_OF, R.id.visit_website_below_icon);
	            rlp5.setMargins(0, 0*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit,35*SplashScreenActivity.curScrenWidth/SplashScreenActivity.defaultScrenWidth, 10*SplashScreenActivity.curScrenHeit/SplashScreenActivity.defaultScrenHeit);
	            notification_below_icon.setLayoutParams(rlp5);
	            
	            linear_lay_youtube.startAnimation(animTranslate);
	            admission_pro_main_layout.startAnimation(animTranslate);
	            admission_data.startAnimation(animTranslate);
	            admissio_below_icon.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						// Opens the address in whatever app handles ACTION_VIEW, in a new task; if
						// no app handles it, startActivity throws ActivityNotFoundException.
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://institute.example/admissions/admissions-process/"));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								
					}
	            	
	            });
	            apply_online_below_icon.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://institute.example/apply-online/"));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								}
					
	            	
	            });
	            // Opens a login address on a separate host rather than a screen in this app.
	            notification_below_icon.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://elibrary.institute.example:2048/login"));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
					}
	            	
	            });
	            visit_website_below_icon.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://institute.example/"));
						 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						 startActivity(intent);
					}
	            	
	            });
	            
	     // Receives the player once the initialize call below finishes.
	     OnInitializedListener onInitialized =new OnInitializedListener() {
			
			@Override
			public void onInitializationSuccess(Provider provider,
					 YouTubePlayer youTubePlayer, boolean wasRestored) {
				// wasRestored is true when the player brings back its own state, so loading is
				// skipped and YPlayer keeps its earlier value.
				if (!wasRestored) {
					YPlayer = youTubePlayer;
					YPlayer.setFullscreen(false);
	  	      		YPlayer.loadVideo("y43F5SuxA4g"); 
	  	      // The style is set after loadVideo, and play() is called last.
	  	      YPlayer.setPlayerStyle(PlayerStyle.MINIMAL); 
	  	      YPlayer.play(); 
				}
				
			}
			
			// Failure is ignored: no message is shown and YPlayer stays null.
			@Override
			public void onInitializationFailure(Provider provider,
					YouTubeInitializationResult arg1) {
				
			}
		};
		// Starts initialization with the given key string; the outcome arrives later in
		// onInitialized, not before this method returns.
		youTubePlayerFragment.initialize("DEVELOPER_KEY", onInitialized);
	            
		     return rootView;
	       }
	  
	  @Override
      public void onDestroyView() {
          // The player goes with the view, so a recreated view adds one player again.
          Fragment player = getChildFragmentManager().findFragmentById(R.id.youtube_view);
          // No player is found if it was never added or is already gone, and then nothing is
          // removed.
          if (player != null) {
              getChildFragmentManager().beginTransaction().remove(player).commitAllowingStateLoss();
          }
          // super runs after the removal, while the child manager is still usable.
          super.onDestroyView();
      }
}
