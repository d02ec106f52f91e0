/*
 * Reports whether the device has a connected active network. It uses one shared instance, and each
 * getInstance call stores a new ConnectivityManager in it, so getInstance must run before
 * isOnline.
 */
package com.telnevio.flashlightonclappro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {
	private static AppStatus instance = new AppStatus();
	ConnectivityManager connectivityManager;

	public static AppStatus getInstance(Context context) {
		instance.connectivityManager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return instance;
	}

	//True when the active network is connected
	public boolean isOnline() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null here, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
