/*
 * Fills the screen with a colour that changes at random on touch. Each touch event picks one of
 * the eleven entries in Choices and sets it as the background of the touch layout.
 */
package com.telnevio.flashlightonclappro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Random;

public class ColorScreenActivity extends Activity implements View.OnTouchListener{
	 
	LinearLayout touchLayout;
	 AdClass adHelper=new AdClass();
	 
	
	 /**
	  * TRANSPARENT lets the window background show through instead of a solid colour.
	  */
	 private int[] Choices = {
		        Color.RED,
		        Color.GREEN,
		        Color.YELLOW,
		        Color.BLUE,
		        Color.GRAY,
	        	Color.TRANSPARENT,
		        Color.WHITE,
		        Color.CYAN,
		        Color.DKGRAY,
		        Color.LTGRAY,
		        Color.MAGENTA,
		};
	 
	 @SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.pol);
	  
	  touchLayout = (LinearLayout) findViewById(R.id.LayoutTouch);
	  touchLayout.setOnTouchListener(this);
	  
	  Toast.makeText(getApplicationContext(), "Touch To Change Screen Color..", Toast.LENGTH_LONG).show();
	  
	 
	 }
	 
	 private void setRegionColor(int color) {
	  touchLayout.setBackgroundColor(color);
	 }
	 
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	  
		Random r = new Random();
		// nextInt(11) gives 0 to 10, so every entry can be chosen, and the same colour can repeat.
		int index =r.nextInt(Choices.length);
       	setRegionColor(Choices[index]);
	       
		// Returning true consumes the event, so down, every move and up each pick a new colour.
		return true;
		
	}
	/**
	 * Opens Mainpanel1 with a "flag" extra of 0, then finishes this screen.
	 */
	public void onBackPressed()
	{
		  Intent i = new Intent(getApplicationContext(), Mainpanel1.class);
      	
          Bundle b = new Bundle();
      	 b.putInt("flag",0);
         i.putExtras(b);
         startActivity(i); 
        
       super.onBackPressed();
	}

  
}
