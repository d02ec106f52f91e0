/*
 * Plays a looping siren at full music volume over an animated background while a dim wake lock
 * keeps the screen on. The wake lock and player follow the lifecycle: onPause pauses the sound and
 * releases the lock, onResume takes the lock again and restarts playback, and onDestroy releases
 * the player.
 */
package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;

public class D extends Activity {

	TextView policeScreen;
	PowerManager.WakeLock wakeLock;
	MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lightpol);

		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on at reduced brightness while held.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"My Tag");
		wakeLock.acquire();

		mediaPlayer = MediaPlayer.create(getApplicationContext(),
				R.raw.police);

		AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Sets the music stream to its maximum; flag 0 shows no volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();

		policeScreen = (TextView) findViewById(R.id.policescreen);
		policeScreen.setBackgroundResource(R.drawable.images);

		// The cast requires R.drawable.images to be an animation drawable, or it throws
		// ClassCastException.
		AnimationDrawable startAnimation = (AnimationDrawable) policeScreen
				.getBackground();
		startAnimation.start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The lock was acquired in onCreate but released in onPause, so it is reacquired only if
		// not held.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		mediaPlayer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the player's native resources; it cannot be used afterwards.
		mediaPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		Intent i = new Intent(getApplicationContext(), Mainpanel1.class);

		Bundle b = new Bundle();
		b.putInt("flag", 0);
		i.putExtras(b);
		startActivity(i);
		// After stop, isPlaying is false, so the following onPause skips pause; the held check
		// keeps the lock from being released twice.
		mediaPlayer.stop();
		if (wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onBackPressed();
	}
}
