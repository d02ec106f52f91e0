package com.telnevio.flashlightonclappro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

//The device's part around the app in tests and the start: the back key, the app wall's stand-in feed, waiting for background work.
final class Host {

	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void pressBack(Activity activity) {
		// Down then up, as a real key press does, since back handling may wait for the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	//Serves stubs/appwall on the port the app wall's feed setting names, as python3 -m http.server would.
	static HttpServer serveFeed(Context context) throws IOException {
		// Listens only on loopback, at the port taken from app_wall_feed, so the stub and the app
		// always agree.
		int port = Uri.parse(context.getString(R.string.app_wall_feed)).getPort();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The request path is resolved under stubs/appwall, relative to the working
				// directory.
				File file = new File("stubs/appwall", exchange.getRequestURI().getPath());
				byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				// -1 means no body: an empty file answers 200 without one, and a missing file 404.
				exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}

	//Waits for the AsyncTasks queued so far and runs what they posted to the main thread, until that queues no more.
	static void finishBackgroundWork() throws Exception {
		waitForBackgroundWork();
		// Work run on the main thread can queue more tasks, so this loops until the looper stays
		// idle.
		while (!shadowOf(Looper.getMainLooper()).isIdle()) {
			shadowOf(Looper.getMainLooper()).idle();
			waitForBackgroundWork();
		}
	}

	static void waitForBackgroundWork() throws Exception {
		FutureTask<Void> marker = new FutureTask<>(new Runnable() {
			@Override
			public void run() {
			}
		}, null);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so the marker completes only after
		// everything queued before it.
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		// The 20 s bound fails the test on a stuck read instead of hanging it.
		marker.get(20, TimeUnit.SECONDS);
	}

	static RecyclerView wall(Activity activity) {
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.recyclerView_layout);
		// recyclerView_layout holds the strip from layout_recycle, whose first child is the
		// RecyclerView.
		return (RecyclerView) ((LinearLayout) layout.getChildAt(0)).getChildAt(0);
	}

	static boolean shows(View view, String text) {
		ArrayList<View> found = new ArrayList<>();
		view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}
}
