package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//Starts the app in its host, Robolectric, through the manifest's launcher intent, with the app wall's
//stand-in feed up, and prints what the start screen shows. Not a test: run it with mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		HttpServer feed = Host.serveFeed(context);
		// Uses the manifest's launcher rather than naming an activity, so it follows whichever one
		// is declared.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Waits for the wall feed, so the printout includes its cards.
		Host.finishBackgroundWork();
		System.out.println(activity.getTitle() + ": " + launcher.getSimpleName());
		print(activity.findViewById(android.R.id.content), "");
		feed.stop(0);
	}

	static void print(View view, String indent) {
		// Views without an id have NO_ID (-1), so only positive ids are named.
		String id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level is indented two more spaces.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
