// Stand-in for the StartApp ad network's set-up: the ad network is not rebuilt here.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
	}
}
