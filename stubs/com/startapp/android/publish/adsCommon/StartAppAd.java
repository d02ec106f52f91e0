// Stand-in for the StartApp ad network's full page ad. The ad network is not rebuilt here: it shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void disableSplash() {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
