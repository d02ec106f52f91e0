package com.telnevio.flashlightonclappro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
	HttpServer feed;

	@Before
	public void serveFeed() throws Exception {
		feed = Host.serveFeed(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopFeed() throws Exception {
		Host.finishBackgroundWork();
		feed.stop(0);
	}

	@Test
	public void startScreenShowsGeneralAppsAndTappingOneOpensIt() throws Exception {
		Activity activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		Host.finishBackgroundWork();
		RecyclerView wall = Host.wall(activity);
		assertEquals(3, wall.getChildCount());
		assertTrue(Host.shows(wall.getChildAt(0), "Torch Widget"));
		assertTrue(Host.shows(wall.getChildAt(2), "Night Clock"));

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
	}

	@Test
	public void unreachableFeedLeavesTheWallEmpty() throws Exception {
		feed.stop(0);
		Activity activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
		Host.finishBackgroundWork();
		assertEquals(0, Host.wall(activity).getChildCount());

		activity.findViewById(R.id.img1).performClick();
		assertEquals(Mainpanel1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
