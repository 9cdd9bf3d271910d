/*
 * Shows and hides a modal spinner with no title and a transparent background, built from
 * utility_spinner_dialog and kept in one field that both methods use.
 */
package com.bradaren.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.vignanajyothiapp.R;

public class MSpinnerDialog 
{
	private Dialog mDialog; 
	
	public MSpinnerDialog ()
	{
		
	}
    public void dismissDialog () 
	{
    	try
    	{
			if (null != mDialog) 
			{
				if (mDialog.isShowing())
				{
					mDialog.dismiss();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Each call builds a new dialog and replaces mDialog, so dismissDialog only reaches the latest
     * one; setCancelable(false) stops the back key from closing it.
     */
    public void showdialog (Context ctx) 
	{
    	try
    	{
	    	mDialog = new Dialog (ctx);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//remove the Title from mDialog
			
			mDialog.setContentView(R.layout.utility_spinner_dialog);
			
			mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
			
			mDialog.show();
			
			mDialog.setCancelable(false);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();	 	
    	}
    }
}
