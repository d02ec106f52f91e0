/*
 * Home screen: it shows an app wall list when online, adds a banner strip and routes the main
 * image to Mainpanel1 with a random interstitial. Its own back button reopens this activity on top
 * of the stack, and the device back key finishes it and opens Activity_ExitWall. Preferences come
 * from the "MyPref" file, not the default preferences the other screens use.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

public class MainActivity1 extends Activity {
	TextView menu;
	LinearLayout group, moreapp, strip1, rate, layout, layout_ad, strip_ad;
	RelativeLayout touch;
	int val;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	int Password;
	AdClass adHelper = new AdClass();
	CategoryStartAppWall appWall=new CategoryStartAppWall();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper.StartAppAds(this);		
		setContentView(R.layout.activity1);
		pref = getApplicationContext().getSharedPreferences("MyPref", 0);
		editor = pref.edit();
		// Defaults to 0 when "Password" has never been stored.
		Password = pref.getInt("Password", 0);
						
				layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
				if (AppStatus.getInstance(this).isOnline()) {
					appWall.GeneralAppWall(this);
					strip1 = appWall.layout_recycle(this);
					layout_ad.addView(strip1);
				
				}	

				layout = (LinearLayout) findViewById(R.id.admobAD);
				// strip1 now refers to the banner strip; layout_strip stores it in adHelper so
				// AdMobBanner1 adds its banner there.
				strip1 = adHelper.layout_strip(this);
				layout.addView(strip1);
				adHelper.AdMobBanner1(this);

		findViewById(R.id.img1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Mainpanel1.class);
				startActivity(i);
				// Runs after Mainpanel1 is started; randomAdmobAds picks one of two interstitial
				// units, and a failed load falls back to a random full-screen ad.
				adHelper.randomAdmobAds(MainActivity1.this);
			}
		});

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						MainActivity1.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
			}
		});

	}

	public void onBackPressed() {
		// super finishes this activity first; CLEAR_TOP with SINGLE_TOP reuses an existing
		// Activity_ExitWall instead of creating another.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), Activity_ExitWall.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);

	}
}
