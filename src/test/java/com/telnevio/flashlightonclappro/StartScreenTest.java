/*
 * Robolectric tests of the start screen: its banner and button, the screens its controls open, and
 * the ad fallback when an interstitial gets no fill.
 */
package com.telnevio.flashlightonclappro;

import static com.telnevio.flashlightonclappro.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void startScreenOpensTheMainPanelAndTheExitPage() {
		MainActivity1 start = Robolectric.buildActivity(MainActivity1.class).setup().get();
		LinearLayout banner = (LinearLayout) start.findViewById(R.id.admobAD);
		// The banner container's first child holds the AdView as its own first child.
		assertTrue(((LinearLayout) banner.getChildAt(0)).getChildAt(0) instanceof AdView);
		// The button must actually be on screen, not just present in the layout.
		assertTrue(start.findViewById(R.id.img1).getGlobalVisibleRect(new Rect()));

		start.findViewById(R.id.img1).performClick();
		assertEquals(Mainpanel1.class.getName(), started(start));
		start.findViewById(R.id.back).performClick();
		Intent again = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity1.class.getName(), again.getComponent().getClassName());
		// The back control must restart the start screen with CLEAR_TOP set.
		assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		Host.pressBack(start);
		assertEquals(Activity_ExitWall.class.getName(), started(start));
		// Pressing back must open the exit page and finish the start screen.
		assertTrue(start.isFinishing());
	}

	@Test
	public void interstitialWithNoFillFallsBackToStartAppOrRevMob() {
		MainActivity1 start = Robolectric.buildActivity(MainActivity1.class).setup().get();
		start.findViewById(R.id.img1).performClick();
		assertTrue(start.adHelper.interstitial != null || start.adHelper.interstitial1 != null);
		// Running the main looper delivers the ad callbacks. Afterwards, at least one of the two
		// fallback ad fields must be set.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.adHelper.revmob != null || ReflectionHelpers.getField(start.adHelper, "startAppAd") != null);
	}
}
