// Stand-in for Google Mobile Ads' banner sizes: the ad network is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
