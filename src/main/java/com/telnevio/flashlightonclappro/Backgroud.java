/*
 * Runs the clap listener as a started service. Each start command reads RATEME1 and either opens
 * the camera and microphone and starts polling, or tears them down. A main-thread Handler runs one
 * poll every POLL_INTERVAL ms, and each poll schedules the next until stop removes it.
 */
package com.telnevio.flashlightonclappro;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

//Listens for claps while clap to flash (RATEME1) is on; each clap toggles the torch.
public class Backgroud extends Service {
	private static final int POLL_INTERVAL = 300;
	/**
	 * Compared with getAmplitude, which divides the loudest sample by 2700. A peak of 30000 gives
	 * about 11.1 and toggles the torch; a peak of 1000 gives about 0.37 and doesn't.
	 */
	private int mThreshold = 8;
	private boolean mRunning = false, isFlashOn = false;
	private SoundMeter mSensor = new SoundMeter();
	private Handler mHandler = new Handler();
	Camera camera;

	private Runnable mPollTask = new Runnable() {
		public void run() {
			if (mSensor.getAmplitude() > mThreshold) {
				setFlash(!isFlashOn);
			}
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("RATEME1", false)) {
			start();
		} else {
			stop();
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		stop();
		super.onDestroy();
	}

	/**
	 * mRunning stops repeated start commands from opening the camera twice or starting a second
	 * poll chain. If the camera can't open, polling still runs but setFlash does nothing.
	 */
	private void start() {
		if (!mRunning) {
			mRunning = true;
			try {
				camera = Camera.open();
			} catch (RuntimeException e) {
				Log.e("Camera ", "not opened", e);
			}
			mSensor.start();
			mHandler.postDelayed(mPollTask, POLL_INTERVAL);
		}
	}

	private void stop() {
		mHandler.removeCallbacks(mPollTask);
		mSensor.stop();
		// Turns the torch off while the camera is still held, which is why this comes before
		// release.
		setFlash(false);
		if (camera != null) {
			camera.release();
			camera = null;
		}
		mRunning = false;
	}

	private void setFlash(boolean on) {
		if (camera == null) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
		if (on) {
			camera.startPreview();
		} else {
			camera.stopPreview();
		}
		isFlashOn = on;
	}
}
