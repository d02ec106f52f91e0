/*
 * Robolectric tests of the app walls, run against a local HTTP feed that starts before each test
 * and stops after it. Each test builds an activity and lets the feed downloads and their
 * main-thread results finish through Host. It then inspects the RecyclerView cards: their texts,
 * the spinner's visibility and the intent a tap starts. One test drives both adapters directly, to
 * check that a recycled card ends up with only its latest entry's icon.
 */
package com.telnevio.flashlightonclappro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import belvinex.categoryappwall.MMSDK.ExitAppWall.ExitAppWallAdapter;
import belvinex.categoryappwall.MMSDK.Parsers.HomeValue;
import belvinex.categoryappwall.MMSDK.StartAppWall.StartAppWallAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
	HttpServer feed;

	@Before
	public void serveFeed() throws Exception {
		feed = Host.serveFeed(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopFeed() throws Exception {
		// Lets pending downloads finish before the server closes, so none of them runs against a
		// stopped feed.
		Host.finishBackgroundWork();
		feed.stop(0);
	}

	@Test
	public void startScreenShowsGeneralAppsAndTappingOneOpensIt() throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		Host.finishBackgroundWork();
		RecyclerView wall = Host.wall(activity);
		// These counts and titles match the entries served for the general feed. Host.shows
		// searches each card's views for the given text.
		assertEquals(3, wall.getChildCount());
		assertTrue(Host.shows(wall.getChildAt(0), "Torch Widget"));
		assertTrue(Host.shows(wall.getChildAt(2), "Night Clock"));
		assertNoSpinnerLeft(wall);

		// Tapping the second card must start a VIEW intent for that entry's link.
		wall.getChildAt(1).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.telnevio.compasslevel", open.getDataString());
	}

	@Test
	public void exitPageShowsReligiousApps() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity_ExitWall.class).setup().get();
		Host.finishBackgroundWork();
		RecyclerView wall = Host.wall(activity);
		assertEquals(2, wall.getChildCount());
		assertTrue(Host.shows(wall.getChildAt(0), "Daily Prayers"));
		assertTrue(Host.shows(wall.getChildAt(1), "Holy Verses"));
		assertNoSpinnerLeft(wall);
	}

	@Test
	public void aCardBoundToAnotherAppTakesOnlyThatAppsIcon() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<HomeValue> apps = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			HomeValue app = new HomeValue();
			app.setNameTitle("App " + i);
			// Both entries use the same icon address on the feed server. No links or click
			// listener are set, because nothing is clicked here.
			app.setImage(activity.getString(R.string.app_wall_feed) + "icon.png");
			apps.add(app);
		}
		for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {
				new StartAppWallAdapter(activity, apps, null), new ExitAppWallAdapter(activity, apps, null)}) {
			// No parent is passed. The card is bound to entry 0 and then to entry 1, the way a
			// recycled card would be.
			RecyclerView.ViewHolder card = adapter.onCreateViewHolder(null, 0);
			adapter.onBindViewHolder(card, 0);
			adapter.onBindViewHolder(card, 1);
			Host.waitForBackgroundWork();
			ImageView icon = (ImageView) picture(card.itemView, 1);
			// After a single posted task runs, the icon must still be empty and the spinner
			// showing. Only once the rest of the main-thread queue runs does the icon appear and
			// the spinner hide.
			shadowOf(Looper.getMainLooper()).runOneTask();
			assertNull(icon.getDrawable());
			assertEquals(View.VISIBLE, picture(card.itemView, 0).getVisibility());
			shadowOf(Looper.getMainLooper()).idle();
			assertNotNull(icon.getDrawable());
			assertNotEquals(View.VISIBLE, picture(card.itemView, 0).getVisibility());
		}
	}

	@Test
	public void unreachableFeedLeavesTheWallEmpty() throws Exception {
		// Closing the server first makes the feed read fail, so the catch path produces an empty
		// list.
		feed.stop(0);
		Activity activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		Host.finishBackgroundWork();
		assertEquals(0, Host.wall(activity).getChildCount());

		// The start screen's button must still work when there is no wall.
		activity.findViewById(R.id.img1).performClick();
		assertEquals(Mainpanel1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	//The spinner (0) or the icon (1) in a card's picture frame.
	static View picture(View card, int part) {
		// Depends on the card's nesting: the card's first child holds the picture frame as its own
		// first child.
		return ((ViewGroup) ((ViewGroup) ((ViewGroup) card).getChildAt(0)).getChildAt(0)).getChildAt(part);
	}

	static void assertNoSpinnerLeft(RecyclerView wall) {
		for (int card = 0; card < wall.getChildCount(); card++) {
			assertNotEquals(View.VISIBLE, picture(wall.getChildAt(card), 0).getVisibility());
		}
	}
}
