// Stand-in for the RevMob ad network's banner: the ad network is not rebuilt here.
package com.revmob.ads.banner;

public class RevMobBanner {
}
