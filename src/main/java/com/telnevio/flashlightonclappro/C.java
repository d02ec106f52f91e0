/*
 * Toggles a clap-to-flash setting stored as "RATEME1" in the default preferences, where a missing
 * key means off. onCreate reads the value to pick the button drawable and status text, then adds a
 * banner strip. playA writes the opposite value, swaps the drawable and opens Mainpanel1. Back
 * also opens Mainpanel1, with a "flag" extra of 0, before finishing.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class C extends Activity  {
	TextView txtPerc;
    private ContentResolver cResolver;
    private Window window;
    private SeekBar brightbar;
    private ImageButton toggleButton;
    TextView statusText;
    
    TextView menu;
    LinearLayout group,moreapp,rate;
    RelativeLayout touch;
    int val;
    private int brightness;
    SharedPreferences pref; 
    AdClass adHelper=new AdClass();
	boolean isClapOn = true;
    
    
    
    //==========================================clap on off flash ==============
    @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);		 
		 adHelper.StartAppAds(this);
		 setContentView(R.layout.maina);
		 toggleButton =(ImageButton) findViewById(R.id.a);
		 statusText = (TextView) findViewById(R.id.onandoff);
		 pref = PreferenceManager.getDefaultSharedPreferences(this);  
		 
		 // isClapOn holds the value read here and is not changed by playA, which writes the
		 // flipped value straight to preferences.
		 isClapOn = pref.getBoolean("RATEME1", false);
	        if(isClapOn)
	        {
	        	toggleButton.setBackgroundResource(R.drawable.b5);
				statusText.setText("Clap to Flash is On Activated \n You Want Deactivate?");
	        }
	        if(!isClapOn)
	        {
	        	toggleButton.setBackgroundResource(R.drawable.b5_red);
				statusText.setText("Clap to Flash is On Deactivated \n You Want Activate?");
		
	        }
	    
	      
	    	  // layout_strip stores this strip inside adHelper, so AdMobBanner1 must follow it to
	    	  // place its banner there.
	    	  LinearLayout layout = (LinearLayout) findViewById(R.id.admobAD);
	  		  LinearLayout strip = adHelper.layout_strip(this);
	  		  layout.addView(strip);
	  		  adHelper.AdMobBanner1(this);
	        }
	 
	 /**
	  * Takes a View so it matches the click-handler signature. Example: stored true, so the
	  * drawable turns red, false is committed, and Mainpanel1 starts.
	  */
	 public void playA(View v)
	 {   
		    if(isClapOn)
		    {
				 toggleButton.setBackgroundResource(R.drawable.b5_red);
		         Intent i = new Intent(getApplicationContext(), Mainpanel1.class);
		         SharedPreferences.Editor editor = pref.edit();
		         editor.putBoolean("RATEME1", false);
		         editor.commit();
		      	 
		    	 startActivity(i); 
		    		
		    }
		    else
		    {
		    	toggleButton.setBackgroundResource(R.drawable.b5);

			    Intent i = new Intent(getApplicationContext(), Mainpanel1.class);
		        SharedPreferences.Editor editor = pref.edit();
		        editor.putBoolean("RATEME1", true);
		        editor.commit();
		      	 
			    startActivity(i); 
		    	 
		    	
		    }
		    
	 }
	
	 
	 //=====================================================================================
	public void onBackPressed()
	{
	       // Mainpanel1 is started first; super.onBackPressed then finishes this screen.
	       Intent i = new Intent(getApplicationContext(), Mainpanel1.class);
          	
	       Bundle b = new Bundle();
          	 b.putInt("flag",0);
	         i.putExtras(b);
	         startActivity(i); 
	         
	       super.onBackPressed();
	}
   
}
