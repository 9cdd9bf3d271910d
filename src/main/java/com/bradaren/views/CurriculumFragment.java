/*
 * Inflates the curriculum screen, then replaces the layout parameters of its panels, its two
 * header images and every heading and text view with pixel sizes scaled from
 * SplashScreenActivity's screen values, so the layout keeps its proportions on any screen size.
 * The content panel slides in with anim_translate, and tapping either header image swaps the
 * background of the top layout.
 */
package com.bradaren.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vignanajyothiapp.R;

public class CurriculumFragment extends Fragment{
	
	/**
	 * Kept as a field so the two click listeners can still reach it after onCreateView returns.
	 */
	RelativeLayout top_relative_lay;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.curriculum_fragment_screen, container, false);
		
		RelativeLayout main_reltive=(RelativeLayout)rootView.findViewById(R.id.main_reltive);
		Animation animTranslate = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_translate);
		top_relative_lay=(RelativeLayout)rootView. findViewById(R.id.top_relative_lay);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Each value is base times current size divided by default size, in integer arithmetic;
		// multiplying first keeps precision, since 15/800 alone would be 0, while 15*1200/800 =
		// 22.5 truncates to 22.
		rlp.setMargins((15*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (15*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit, (15*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (15*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit);
		// setLayoutParams replaces whatever the XML set, rules included, so placement below the
		// first header image has to be stated here, and it only works if both views share this
		// RelativeLayout parent.
		rlp.addRule(RelativeLayout.BELOW, R.id.curiculum_top_lapha_img1);
		main_reltive.setLayoutParams(rlp);
		
		LinearLayout main_data_linear=(LinearLayout)rootView.findViewById(R.id.main_data_linear);
		ImageView curiculum_top_lapha_img1=(ImageView)rootView.findViewById(R.id.curiculum_top_lapha_img1);
		
		// Both header images get the same scaled 254 by 70 size; the first is pushed right by a
		// scaled 250 and the second is placed right of it, so they sit side by side.
		RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams((254*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (70*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit);
		rlp1.setMargins((250*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, 0, 0, 0);
		curiculum_top_lapha_img1.setLayoutParams(rlp1);
		
		ImageView curiculum_top_lapha_img2=(ImageView)rootView.findViewById(R.id.curiculum_top_lapha_img2);
		
		
		RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams((254*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (70*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit);
		rlp2.addRule(RelativeLayout.RIGHT_OF, R.id.curiculum_top_lapha_img1);
		curiculum_top_lapha_img2.setLayoutParams(rlp2);
		
		
		// FrameLayout params here, so main_data_linear's parent must be a FrameLayout or a
		// subclass, since a parent of another type casts the params during layout.
		FrameLayout.LayoutParams rlp11 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		rlp11.setMargins((15*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (15*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit, (15*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (15*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit);
		main_data_linear.setLayoutParams(rlp11);
		
		
		TextView pgdm_sub_heading=(TextView)rootView.findViewById(R.id.pgdm_sub_heading);
		TextView pgdm_text=(TextView)rootView.findViewById(R.id.pgdm_text);
		TextView objectives_heading=(TextView)rootView.findViewById(R.id.objectives_heading);
		TextView objectives_text=(TextView)rootView.findViewById(R.id.objectives_text);
		
		TextView general_management_heading=(TextView)rootView.findViewById(R.id.general_management_heading);
		
		TextView marketing_heading=(TextView)rootView.findViewById(R.id.marketing_heading);
		
		TextView finance_heading=(TextView)rootView.findViewById(R.id.finance_heading);
		TextView summer_internship_project=(TextView)rootView.findViewById(R.id.summer_internship_project);
		TextView ET_Analysis_heading=(TextView)rootView.findViewById(R.id.ET_Analysis_heading);
		
		TextView ob_hr_heading=(TextView)rootView.findViewById(R.id.ob_hr_heading);
		TextView business_analysis_heading=(TextView)rootView.findViewById(R.id.business_analysis_heading);
		
		TextView career_vision_schooling_heading=(TextView)rootView.findViewById(R.id.career_vision_schooling_heading);

		
		TextView pgdm_main_heading=(TextView)rootView.findViewById(R.id.pgdm_main_heading);
		TextView proficiency_enhancement_heading=(TextView)rootView.findViewById(R.id.proficiency_enhancement_heading);
		TextView functionaliareas_heading=(TextView)rootView.findViewById(R.id.functionaliareas_heading);
		// This one params object is shared by all fifteen views below: full parent size, scaled
		// left margin 15 and top margin 10, right and bottom 0. Because it is shared, changing it
		// later changes all of them.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        llp.setMargins((15*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (10*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit,  (0*SplashScreenActivity.curScrenWidth)/SplashScreenActivity.defaultScrenWidth, (0*SplashScreenActivity.curScrenHeit)/SplashScreenActivity.defaultScrenHeit);
        pgdm_main_heading.setLayoutParams(llp);
        pgdm_sub_heading.setLayoutParams(llp);
        pgdm_text.setLayoutParams(llp);
        objectives_heading.setLayoutParams(llp);
        
        objectives_text.setLayoutParams(llp);
        
        general_management_heading.setLayoutParams(llp);
        marketing_heading.setLayoutParams(llp);
        finance_heading.setLayoutParams(llp);
        summer_internship_project.setLayoutParams(llp);
        ET_Analysis_heading.setLayoutParams(llp);
        ob_hr_heading.setLayoutParams(llp);
        business_analysis_heading.setLayoutParams(llp);
        career_vision_schooling_heading.setLayoutParams(llp);
        proficiency_enhancement_heading.setLayoutParams(llp);
        functionaliareas_heading.setLayoutParams(llp);

        
		// setAnimation does not start the translation now; with the default start time it runs
		// when the panel is first drawn.
		main_reltive.setAnimation(animTranslate);
		
		// The two listeners each set a different background variant, so the image tapped last
		// decides which one shows.
		curiculum_top_lapha_img1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				top_relative_lay.setBackgroundResource(R.drawable.bg_for_curicullum_t_1);
				
			}
		});
		
		curiculum_top_lapha_img2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				top_relative_lay.setBackgroundResource(R.drawable.bg_for_curicullum_t_2);
			}
		});
		
		
		return rootView;
	}

}
