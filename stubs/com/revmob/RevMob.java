// Stand-in for the RevMob ad network. The ad network is not rebuilt here: its banners and full screen ads show nothing.
package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity) {
		return new RevMobBanner();
	}

	public void showBanner(Activity activity) {
	}

	public void showFullscreen(Activity activity) {
	}
}
