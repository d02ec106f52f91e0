/*
 * Shows a picture from imageIDs and steps through the list with horizontal swipes, showing a toast
 * at either end. position must stay a valid index into imageIDs and moves only while the new value
 * stays within 0 to totalimg. Back returns to the main panel.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class Preview extends Activity{
	private AdView adView;
	ImageSwitcher imageSwitcher;
	ImageView images;
	/**
	 * Holds one drawable, so 0 is the only valid position and totalimg must stay at most
	 * imageIDs.length - 1.
	 */
	private static int[] imageIDs = {R.drawable.splash
	};
	float initialX;
	/** Locate first picture position*/
	private int position = 0;
	/** Locate the total number of picture*/
	private int totalimg = 0;
	AdClass ad = new AdClass();
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);	
		
		
		imageSwitcher = (ImageSwitcher)findViewById(R.id.imageSwitcher);		
		images = (ImageView) findViewById(R.id.imageView1);
		images.setBackgroundResource(imageIDs[position]);	
		
		}
	
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		switch (touchevent.getAction()) {
		// when user first touches the screen we record the x coordinate
		case MotionEvent.ACTION_DOWN:  {
			initialX = touchevent.getX();
			
			break;
		}
		case MotionEvent.ACTION_UP: {
			float finalX = touchevent.getX();
			
			// A leftward swipe, with release x left of press x, moves forward. With totalimg 0,
			// pressing at x=300 and releasing at x=100 fails 0 < 0 and shows the toast. A release
			// at or right of the press goes back, which also shows the toast at position 0.
			if (initialX > finalX) {
				
				if(position < totalimg) {
					imageSwitcher.showNext();
					position++;
					images.setBackgroundResource(imageIDs[position]);
					}
					
				else {
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();
					
				}
			} else {

				if(position > 0) {
				imageSwitcher.showPrevious(); 
				position--;
				images.setBackgroundResource(imageIDs[position]);

					}
				else {
					Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT)
							.show();
					
					}
					
			}
			break;
		}
		}
		// Returning false leaves every touch event unconsumed.
		return false;
		}
		@Override
		public void onBackPressed()
		{
			// Finishes this screen before the main panel is started.
			super.onBackPressed();
			
			Intent i = new Intent(Preview.this, Mainpanel1.class);
			// bring the existing main panel back to the top
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			
		}
	
}
