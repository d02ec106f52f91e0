/*
 * Robolectric tests of three screens reached from the main panel. The first checks a looping
 * siren, full media volume, a wake lock and a running background animation through pause, resume,
 * back and destroy. The second checks that each touch repaints the background from a private
 * colour list. The third checks the toast shown when swiping the image preview. Each test ends by
 * pressing back and expecting the main panel to start.
 */
package com.telnevio.flashlightonclappro;

import static com.telnevio.flashlightonclappro.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void policeLightsSoundTheSirenAndFlashWhileShownUntilBack() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				// Gives every media source a 3000 ms duration and no preparation delay, so the
				// shadow player can prepare and play at once.
				return new ShadowMediaPlayer.MediaInfo(3000, 0);
			}
		});
		// The controller is kept so the test can drive pause, resume and destroy later.
		ActivityController<D> screen = Robolectric.buildActivity(D.class).setup();
		D police = screen.get();
		assertTrue(police.mediaPlayer.isPlaying());
		assertTrue(police.mediaPlayer.isLooping());
		assertEquals(R.raw.police, shadowOf(police.mediaPlayer).getSourceResId());
		AudioManager audio = (AudioManager) police.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(police.wakeLock.isHeld());
		assertTrue(((AnimationDrawable) police.policeScreen.getBackground()).isRunning());

		// Pausing must stop the sound and release the wake lock, and resuming must take both back.
		screen.pause();
		assertFalse(police.mediaPlayer.isPlaying());
		assertFalse(police.wakeLock.isHeld());
		screen.resume();
		assertTrue(police.mediaPlayer.isPlaying());
		assertTrue(police.wakeLock.isHeld());

		Host.pressBack(police);
		// Back stops the player without releasing it. The END state is reached only after destroy.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(police.mediaPlayer).getState());
		assertFalse(police.wakeLock.isHeld());
		assertEquals(Mainpanel1.class.getName(), started(police));
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(police.mediaPlayer).getState());
	}

	@Test
	public void colourScreenPaintsAListedColourOnEachTouch() {
		ColorScreenActivity screen = Robolectric.buildActivity(ColorScreenActivity.class).setup().get();
		assertEquals("Touch To Change Screen Color..", ShadowToast.getTextOfLatestToast());
		// Reads the private Choices array by reflection, because each touch may pick any of its
		// entries.
		int[] choices = ReflectionHelpers.getField(screen, "Choices");
		for (int touch = 0; touch < 5; touch++) {
			// Sends five separate down events. After each one, the background's ColorDrawable
			// colour must be one of the Choices.
			screen.touchLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			int color = ((ColorDrawable) screen.touchLayout.getBackground()).getColor();
			boolean listed = false;
			for (int choice : choices) {
				listed |= choice == color;
			}
			assertTrue(listed);
		}
		Host.pressBack(screen);
		assertEquals(Mainpanel1.class.getName(), started(screen));
	}

	static void swipe(Preview preview, float fromX, float toX) {
		// Both events share one down time; the up comes 100 ms later at the same y. Only the
		// change in x decides the swipe direction.
		long now = SystemClock.uptimeMillis();
		preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		preview.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void previewShowsTheSplashAndSaysNoMoreImagesAtEitherEnd() {
		Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
		assertEquals(R.drawable.splash, shadowOf(preview.images.getBackground()).getCreatedFromResId());
		// A leftward swipe from 300 to 50 must show the toast exactly once.
		swipe(preview, 300, 50);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
		// The opposite swipe must show the same toast, so both ends behave alike.
		swipe(preview, 50, 300);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());

		Host.pressBack(preview);
		assertEquals(Mainpanel1.class.getName(), started(preview));
	}
}
