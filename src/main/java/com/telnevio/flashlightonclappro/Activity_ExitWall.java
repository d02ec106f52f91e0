/*
 * Shows a leave-the-app screen with two ad strips, an optional rating dialog and one of two button
 * sets chosen by connectivity. The offline set (exit11 ids) is shown first; when AppStatus reports
 * the device online, the online set (exit ids) and an app wall list replace it. The "RATEME"
 * default preference, true until the user accepts the dialog, decides whether customDialog runs.
 * Back is ignored, so the user leaves through the yes buttons, which finish, or the rate buttons,
 * which bring MainActivity1 forward.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

public class Activity_ExitWall extends Activity {
	RevMobBanner banner;
	RevMob revmob;
	CategoryStartAppWall appWall = new CategoryStartAppWall();
	LinearLayout strip, exit, exit1,
	layout;
	AdClass adHelper = new AdClass();
	Animation zoom;
	boolean isFirst = true;
	Dialog dialog;
	SharedPreferences pref;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper.StartAppAds(this);
		setContentView(R.layout.exitpage);
         pref = PreferenceManager.getDefaultSharedPreferences(this);


		LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
		// layout_strip also stores this strip inside adHelper, and AdMobBanner adds its view to
		// that stored strip, so this call must come right before AdMobBanner.
		strip = adHelper.layout_strip(this);
		layout.addView(strip);
		adHelper.AdMobBanner(this);

		LinearLayout layout1 = (LinearLayout) findViewById(R.id.admobAD);
		// This strip becomes adHelper's current strip, but RevMobBanner takes only the activity
		// and does not use it.
		LinearLayout strip1 = adHelper.layout_strip(this);
		layout1.addView(strip1);
		adHelper.RevMobBanner(this);

		exit = (LinearLayout) findViewById(R.id.exit);
		exit1 = (LinearLayout) findViewById(R.id.exit11);

		exit1.setVisibility(View.VISIBLE);
		exit.setVisibility(View.INVISIBLE);
		
		// A missing key reads as true, so the dialog appears on every visit until the positive
		// button stores false.
		isFirst = pref.getBoolean("RATEME", true);
        if(isFirst)
        {
        	customDialog(this);
        }


		if (AppStatus.getInstance(this).isOnline()) {
			exit.setVisibility(View.VISIBLE);
			exit1.setVisibility(View.INVISIBLE);
			
			appWall.ReligiousAppWall(this);
			LinearLayout layout2 = (LinearLayout) findViewById(R.id.recyclerView_layout);
			// Reuses the strip field; layout2 receives the app wall list, not a banner strip.
			strip = appWall.layout_recycle(this);
			layout2.addView(strip);

			findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();

				}
			});
			findViewById(R.id.preview).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
						}
					});
			findViewById(R.id.rate).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
					     	 Intent i = new Intent(getApplicationContext(), MainActivity1.class);
					 		 // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity1
					 		 // in the task has the activities above it finished and receives the
					 		 // intent instead of being recreated.
					 		 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 		 i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					 		 startActivity(i); 
						}
					});

		}
		
		findViewById(R.id.yes1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) { 
				 finish();
			}
		});
		
		findViewById(R.id.preview1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
					}
				});
		findViewById(R.id.rate1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						
				     	 Intent i = new Intent(getApplicationContext(), MainActivity1.class);
				 		 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 		 i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				 		 startActivity(i); 
					}
				});

	}
	/**
	 * Overrides back to do nothing, without calling super.
	 */
	public void onBackPressed() {
		return;
	}
	/**
	 * The dialog is kept in a field so onPause can dismiss it.
	 */
	public void customDialog(final Activity activity) {
		dialog = new Dialog(activity);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialogbox);

		ImageView noButton = (ImageView) dialog.findViewById(R.id.no);
		RelativeLayout yesButton = (RelativeLayout) dialog.findViewById(R.id.yes);
		yesButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				AdClass obj=new AdClass();
				obj.rateMe(activity);
			    // Uses the pref field set in onCreate, which happens before customDialog is
			    // called; commit writes synchronously, so the next onCreate reads false.
			    SharedPreferences.Editor editor = pref.edit();
			    editor.putBoolean("RATEME", false);
			    editor.commit();
				dialog.dismiss();
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// isFirst is true only when customDialog ran, so dialog is non-null here; when it is
		// false, dialog was never created and the guard avoids dismissing null.
		if (isFirst) {
			 dialog.dismiss();
		}
	}
}
