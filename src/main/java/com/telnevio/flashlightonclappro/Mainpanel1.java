/*
 * Runs the main screen: it starts ads and shows whether the clap-to-torch setting stored under
 * "RATEME1" is on. Each of four buttons opens another screen and then shows a random ad. Every
 * start of the screen also starts the Backgroud service, and Back releases any camera and opens
 * the exit wall. The flash helpers share camera, params and isFlashOn: getCamera opens the camera,
 * turnOnFlash and turnOffFlash act only after that has succeeded and the flag shows the opposite
 * state, and callForHelp flips between them.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Mainpanel1 extends Activity {
	private static final int POLL_INTERVAL = 300;
	TextView text,policeButton,flashButton,onOffButton,colorButton,centerView,policeScreenView;
	RelativeLayout touch;
	Animation animationScale;
	LinearLayout moreapp,rate,group;
	TextView menu;
	private MediaPlayer mp;
	AdClass ad = new AdClass();
	SharedPreferences pref;
	/**
	 * The true default is replaced in onCreate by the stored preference.
	 */
	boolean isClapOn=true;
	private boolean hasFlash,mRunning = false;
	private PowerManager.WakeLock mWakeLock;
	Camera.Parameters params;
	private Camera camera;
	private Handler mHandler = new Handler();
	private ImageView imgs;
	private SoundMeter mSensor;
	private SoundLevelView mDisplay;
	private TextView mStatusView;
	private boolean isFlashOn = false,isenabled=false;private int mThreshold;
	 int val;
	 private int flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ad.StartAppAds(Mainpanel1.this);
		setContentView(R.layout.mainpanel);
		text = (TextView) findViewById(R.id.text);
		policeButton = (TextView) findViewById(R.id.police);
		flashButton = (TextView) findViewById(R.id.flash);
		onOffButton = (TextView) findViewById(R.id.onoroff);
		colorButton = (TextView) findViewById(R.id.color);		
		centerView = (TextView) findViewById(R.id.center1);		
		animationScale = AnimationUtils.loadAnimation(Mainpanel1.this,R.anim.scale);
		policeScreenView = (TextView) findViewById(R.id.policescreen);
		LinearLayout mAdView = (LinearLayout) findViewById(R.id.admobAD);
		// The strip from AdClass goes into the admobAD container before the banner is requested
		// for this activity.
		LinearLayout strip1 = ad.layout_strip(Mainpanel1.this);
		mAdView.addView(strip1);
		ad.AdMobBanner1(Mainpanel1.this);
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key reads as false, so a fresh install shows the deactivated background and
		// text.
		isClapOn = pref.getBoolean("RATEME1", false);
		if (isClapOn) {
			flashButton.setBackgroundResource(R.drawable.actvdd);
			text.setText("Clap to On Torch Feature Is Activated");
		} else {
			flashButton.setBackgroundResource(R.drawable.actvss);
			text.setText("Clap to On Torch Feature Is Deactivated");
		}
		
		policeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		 		Intent i = new Intent(getApplicationContext(), ColorScreenActivity.class);
				 startActivity(i);	
			     ad.randomAdmobAds(Mainpanel1.this);
			
			}
		});
       flashButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		 		Intent i = new Intent(getApplicationContext(), C.class);
				 startActivity(i);	
			     ad.randomAdmobAds(Mainpanel1.this);
			
			}
		});
       onOffButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		 		Intent i = new Intent(getApplicationContext(), D.class);
				 startActivity(i);	
			     ad.randomAdmobAds(Mainpanel1.this);
			
			}
		});
       
       colorButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		 		Intent i = new Intent(getApplicationContext(),
						Preview.class);
				 startActivity(i);	
			     ad.randomAdmobAds(Mainpanel1.this);
			
			}
		});
       
		

	}
	/**
	 * Creates a MediaPlayer for the pager sound, switches the centre image and reveals the four
	 * buttons, each running the same scale animation.
	 */
	public void playA(View v)
	{		
		mp = MediaPlayer.create(getApplicationContext(), R.raw.pager);	
		centerView.setBackgroundResource(R.drawable.ee_1);
		flashButton.setVisibility(View.VISIBLE);		
		flashButton.startAnimation(animationScale);
		onOffButton.setVisibility(View.VISIBLE);		
		onOffButton.startAnimation(animationScale);
		colorButton.setVisibility(View.VISIBLE);		
		colorButton.startAnimation(animationScale);
		policeButton.setVisibility(View.VISIBLE);
		policeButton.startAnimation(animationScale);
	}
	/**
	 * playB, playC, playF and playK open the same screens as the four button listeners but show no
	 * ad.
	 */
	public void playB(View v)
	{
		Intent i = new Intent(getApplicationContext(),ColorScreenActivity.class);
		startActivity(i);
	
	}
	public void playC(View v)
	{
		Intent i = new Intent(getApplicationContext(),C.class);
		startActivity(i);
	}	
	public void playF(View v)
	{
		Intent i = new Intent(getApplicationContext(),D.class);
		startActivity(i);
	}	
	public void playK(View v)
	{
		Intent i = new Intent(getApplicationContext(),Preview.class);
		startActivity(i);
	}	
	@Override
	public void onStop() {
		super.onStop();
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	protected void onStart() {
		// Called before super.onStart each time the activity becomes visible; starting a service
		// that is already running does not create a second instance.
		Intent i = new Intent(getApplicationContext(), Backgroud.class);
		startService(i);
		super.onStart();
	}

	private void initializeApplicationConstants() {
		// Threshold that updateDisplay passes to the level view along with the signal.
		mThreshold = 8;
	}

	/**
	 * Needs mStatusView and mDisplay to be set first. The level is truncated to an int, so a
	 * signal of 8.9 is drawn as 8, which equals the threshold of 8.
	 */
	private void updateDisplay(String status, double signalEMA) {
		mStatusView.setText(status);
		mDisplay.setLevel((int) signalEMA, mThreshold);
	}

	private void callForHelp() {

		// Flips the torch on each call; both helpers do nothing when the camera was never opened.
		if (isFlashOn) {
			turnOffFlash(); 
		} else {
			turnOnFlash();
		}

	}

	private void turnOnFlash() {
		if (!isFlashOn) {
			// camera and params are set only by getCamera; until then both stay null, and the
			// request is ignored without changing isFlashOn.
			if (camera == null || params == null) {
				return;
			}

			// Fresh parameters are read before the flash mode changes, so other camera settings
			// are kept.
			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			// Torch mode is paired with a running preview; turnOffFlash stops the preview again.
			camera.startPreview();
			isFlashOn = true;
		}

	}

	private void turnOffFlash() {
		if (isFlashOn) {
			if (camera == null || params == null)
				return;

			params = camera.getParameters();
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			camera.stopPreview();
			isFlashOn = false;

		
		}
	}
	 private void getCamera() {
			if (camera == null) {
				try {
					camera = Camera.open();
					params = camera.getParameters();
				} catch (RuntimeException e) {
					Log.e("Camera ", e.getMessage());
				}
			}
		}
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes this activity first. The camera is then released so it can
		// be opened again, and the exit wall is started with CLEAR_TOP and SINGLE_TOP, so an exit
		// wall already in the task is brought forward instead of a second copy being made.
		super.onBackPressed();
		if (camera != null) {
			camera.release();
			camera = null;
		}
		startActivity(new Intent(getApplicationContext(),
				Activity_ExitWall.class).addFlags(
				Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
