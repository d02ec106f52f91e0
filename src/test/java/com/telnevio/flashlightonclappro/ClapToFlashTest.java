/*
 * Robolectric tests of the main panel, the RATEME1 preference and the Backgroud service. Tests set
 * the preference directly or by clicking R.id.a, check that the panel's text and button image
 * follow it, and start the service from the intent the panel launches. A replaced audio source
 * fills every microphone read with loudness and counts the reads. listen advances the main looper
 * by one poll interval.
 */
package com.telnevio.flashlightonclappro;

import static com.telnevio.flashlightonclappro.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClapToFlashTest {
	short loudness;
	int reads;

	static void setClapSwitch(boolean on) {
		// commit writes synchronously, so the next screen or service built reads the new value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("RATEME1", on).commit();
	}

	static boolean clapSwitch() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("RATEME1", false);
	}

	@Test
	public void mainPanelRevealsItsButtonsAndOpensEachScreen() {
		Mainpanel1 panel = Robolectric.buildActivity(Mainpanel1.class).setup().get();
		assertEquals("Clap to On Torch Feature Is Deactivated", panel.text.getText().toString());
		assertEquals(R.drawable.actvss, shadowOf(panel.flashButton.getBackground()).getCreatedFromResId());
		assertEquals(Backgroud.class.getName(), shadowOf(panel).getNextStartedService().getComponent().getClassName());
		assertEquals(View.INVISIBLE, panel.policeButton.getVisibility());

		// One tap on the centre view must reveal all four buttons, each with the shared scale
		// animation.
		panel.centerView.performClick();
		for (View button : Arrays.asList(panel.policeButton, panel.flashButton, panel.onOffButton, panel.colorButton)) {
			assertEquals(View.VISIBLE, button.getVisibility());
			assertSame(panel.animationScale, button.getAnimation());
		}
		panel.policeButton.performClick();
		assertEquals(ColorScreenActivity.class.getName(), started(panel));
		panel.flashButton.performClick();
		assertEquals(C.class.getName(), started(panel));
		panel.onOffButton.performClick();
		assertEquals(D.class.getName(), started(panel));
		panel.colorButton.performClick();
		assertEquals(Preview.class.getName(), started(panel));

		Host.pressBack(panel);
		assertEquals(Activity_ExitWall.class.getName(), started(panel));
	}

	@Test
	public void mainPanelShowsClapToFlashOn() {
		setClapSwitch(true);
		Mainpanel1 panel = Robolectric.buildActivity(Mainpanel1.class).setup().get();
		assertEquals("Clap to On Torch Feature Is Activated", panel.text.getText().toString());
		assertEquals(R.drawable.actvdd, shadowOf(panel.flashButton.getBackground()).getCreatedFromResId());
	}

	@Test
	public void clapSwitchTurnsOnAndOff() {
		C clapSwitch = Robolectric.buildActivity(C.class).setup().get();
		assertEquals("Clap to Flash is On Deactivated \n You Want Activate?", clapSwitch.statusText.getText().toString());
		// The test expects each click to flip RATEME1, on from off here and off from on below, and
		// to start the panel each time.
		clapSwitch.findViewById(R.id.a).performClick();
		assertTrue(clapSwitch());
		assertEquals(Mainpanel1.class.getName(), started(clapSwitch));

		clapSwitch = Robolectric.buildActivity(C.class).setup().get();
		assertEquals("Clap to Flash is On Activated \n You Want Deactivate?", clapSwitch.statusText.getText().toString());
		clapSwitch.findViewById(R.id.a).performClick();
		assertFalse(clapSwitch());
		assertEquals(Mainpanel1.class.getName(), started(clapSwitch));

		Host.pressBack(clapSwitch);
		assertEquals(Mainpanel1.class.getName(), started(clapSwitch));
	}

	Backgroud startServiceFromMainPanel() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				reads++;
				// Every requested sample gets the same value, so getAmplitude sees loudness as its
				// peak.
				Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, loudness);
				return sizeInShorts;
			}
		});
		Mainpanel1 panel = Robolectric.buildActivity(Mainpanel1.class).setup().get();
		// Reuses the exact intent the panel started, then runs create and a single start command
		// with start id 1.
		return Robolectric.buildService(Backgroud.class, shadowOf(panel).getNextStartedService()).create().startCommand(0, 1).get();
	}

	static void listen() {
		// 300 ms equals POLL_INTERVAL, so each call lets exactly one scheduled poll run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void eachClapTogglesTheTorchWhileClapToFlashIsOn() {
		C clapSwitch = Robolectric.buildActivity(C.class).setup().get();
		// Turns RATEME1 on before the service exists, so its first start command begins listening.
		clapSwitch.findViewById(R.id.a).performClick();
		Backgroud service = startServiceFromMainPanel();
		// 1000 / 2700 is about 0.37, under the threshold of 8. The microphone is read, but the
		// torch stays off.
		loudness = 1000;
		listen();
		assertTrue(reads > 0);
		assertFalse(shadowOf(service.camera).isPreviewing());

		// 30000 / 2700 is about 11.1, above 8, so this poll turns the torch on. The next poll,
		// still loud, turns it off.
		loudness = 30000;
		listen();
		assertTrue(shadowOf(service.camera).isPreviewing());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, service.camera.getParameters().getFlashMode());
		listen();
		assertFalse(shadowOf(service.camera).isPreviewing());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, service.camera.getParameters().getFlashMode());

		// A third loud poll turns the torch on again, so the stop below has a lit torch to switch
		// off.
		listen();
		Camera camera = service.camera;
		setClapSwitch(false);
		// A new start command with the preference off runs stop: the torch goes off, the camera is
		// released and polling is removed.
		service.onStartCommand(null, 0, 2);
		assertFalse(shadowOf(camera).isPreviewing());
		assertTrue(shadowOf(camera).isReleased());
		int readsWhenOff = reads;
		listen();
		assertEquals(readsWhenOff, reads);
	}

	@Test
	public void nothingListensWhileClapToFlashIsOff() {
		// Nothing sets the preference in this test, so it reads false. The start command then only
		// runs stop, giving no microphone reads and no camera.
		Backgroud service = startServiceFromMainPanel();
		loudness = 30000;
		listen();
		assertEquals(0, reads);
		assertNull(service.camera);
	}
}
