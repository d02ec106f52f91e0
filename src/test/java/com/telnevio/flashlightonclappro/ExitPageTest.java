/*
 * Robolectric tests of the exit page: the rate-me dialog it shows on creation, and the two button
 * sets it chooses by connectivity. When online, the first set is visible and the wall strip is
 * added. With no active network, the second set shows and no wall is added. In each set, the rate
 * button opens the start screen and the yes button finishes the page.
 */
package com.telnevio.flashlightonclappro;

import static com.telnevio.flashlightonclappro.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitPageTest {

	@Test
	public void rateMeOpensThePlayStorePageOnceAndIsNotShownAgain() {
		Activity_ExitWall exitPage = Robolectric.buildActivity(Activity_ExitWall.class).setup().get();
		Dialog rateMe = ShadowDialog.getLatestDialog();
		assertTrue(rateMe.isShowing());
		// Yes must close the dialog and open the app's store page.
		rateMe.findViewById(R.id.yes).performClick();
		assertFalse(rateMe.isShowing());
		Intent store = shadowOf(exitPage).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.telnevio.flashlightonclappro", store.getDataString());

		// After the recorded dialogs are cleared, a new exit page shows none, so accepting once is
		// remembered across activities.
		ShadowDialog.reset();
		Robolectric.buildActivity(Activity_ExitWall.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void onlineExitPageShowsTheWallAndItsButtons() {
		Activity_ExitWall exitPage = Robolectric.buildActivity(Activity_ExitWall.class).setup().get();
		Dialog rateMe = ShadowDialog.getLatestDialog();
		rateMe.findViewById(R.id.no).performClick();
		assertFalse(rateMe.isShowing());
		assertEquals(View.VISIBLE, exitPage.exit.getVisibility());
		assertEquals(View.INVISIBLE, exitPage.exit1.getVisibility());
		// Exactly one child, the strip that Host.wall expects to hold the RecyclerView.
		assertEquals(1, ((LinearLayout) exitPage.findViewById(R.id.recyclerView_layout)).getChildCount());

		Host.pressBack(exitPage);
		// Back on its own doesn't leave the page.
		assertFalse(exitPage.isFinishing());
		exitPage.findViewById(R.id.rate).performClick();
		assertEquals(MainActivity1.class.getName(), started(exitPage));
		exitPage.findViewById(R.id.yes).performClick();
		assertTrue(exitPage.isFinishing());
	}

	@Test
	public void offlineExitPageShowsTheSecondSet() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network info is what AppStatus.isOnline treats as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity_ExitWall exitPage = Robolectric.buildActivity(Activity_ExitWall.class).setup().get();
		assertEquals(View.VISIBLE, exitPage.exit1.getVisibility());
		assertEquals(View.INVISIBLE, exitPage.exit.getVisibility());
		assertEquals(0, ((LinearLayout) exitPage.findViewById(R.id.recyclerView_layout)).getChildCount());

		exitPage.findViewById(R.id.rate1).performClick();
		assertEquals(MainActivity1.class.getName(), started(exitPage));
		exitPage.findViewById(R.id.yes1).performClick();
		assertTrue(exitPage.isFinishing());
	}
}
