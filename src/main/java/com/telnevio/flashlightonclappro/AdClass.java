package com.telnevio.flashlightonclappro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

/**
 * Holds per-screen ad state: the current strip, banner views and interstitials. Each activity
 * keeps its own instance, so one screen's state never reaches another.
 */
public class AdClass {

	AdView adView;
	AdView adView1;
	RevMobBanner banner;
	Context c;
	LinearLayout layout; //Declaring the layout used as a strip for ad.
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	String AD_UNIT_ID1 = "YOUR_ADMOB_BANNER_UNIT_ID_1";
	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	String AD_UNIT_ID_full_page1 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";
	InterstitialAd interstitial, interstitial1;
	private StartAppAd startAppAd;
    RevMob revmob;
	
	//Creates a horizontal full-width strip that the banner ads are added to.
		public LinearLayout layout_strip(Context c)
		{
			// Each call replaces layout, and the banner methods add to whichever strip was created
			// last. Call this first.
			this.c = c;
			Log.d("TASG","entered layout code");
			layout = new LinearLayout(c);
	    	LinearLayout.LayoutParams def_height=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	layout.setLayoutParams(def_height);	
	    	layout.setOrientation(LinearLayout.HORIZONTAL);
				
			return layout;
		}
	    //Adds an AdMob banner to the strip last created by layout_strip.
	    public void AdMobBanner(Context c)
		{
			// Create an ad.
			adView = new AdView(c);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AD_UNIT_ID);
			
			
			layout.addView(adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);
	    }
	    
	    /**
	     * Same as AdMobBanner but uses the second unit id. It overwrites the adView field.
	     */
	    public void AdMobBanner1(Context c)
		{
			// Create an ad.
			adView = new AdView(c);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AD_UNIT_ID1);
			
			
			layout.addView(adView);
			
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);
	    }
		//To show the AdMob Full page ads; falls back to another network on failure.
		public void AdMobInterstitial(Context c, final Activity activity)
		{
			interstitial = new InterstitialAd(c);
			interstitial.setAdUnitId(AD_UNIT_ID_full_page);
			AdRequest adRequest = new AdRequest.Builder().build();			
			
			// Start loading the ad in the background.
			
			interstitial.loadAd(adRequest);
			
			// The ad shows as soon as it loads. On a load failure, control passes to randomAds,
			// which shows a StartApp or RevMob full-screen ad instead.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					randomAds(activity);
				}
							
			});
		}
		
		public void AdMobInterstitial1(Context c, final Activity activity)
		{
			interstitial1 = new InterstitialAd(c);
			interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);
			AdRequest adRequest = new AdRequest.Builder().build();
			
			interstitial1.loadAd(adRequest);
			
			interstitial1.setAdListener(new AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial1.show();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					randomAds(activity);
				}
							
			});
		}
		public final static String developer_ID = "YOUR_STARTAPP_DEVELOPER_ID";

		public final static String app_ID = "YOUR_STARTAPP_APP_ID";
		
		public void StartAppAds(Activity activity) {
			// This must run before any StartApp ad is shown. randomAds calls it again for that
			// reason.
			StartAppSDK.init(activity, developer_ID, app_ID, false);
			StartAppAd.disableSplash();
		}

		public void StartAppFullPage(Activity activity) {
			// A new StartAppAd is made on every call, so nothing from an earlier call is reused.
			startAppAd = new StartAppAd(activity);
			startAppAd.showAd();
			startAppAd.loadAd();
		}

		public void RevMobBanner(Activity activity) {
			revmob = RevMob.start(activity);
			banner = revmob.createBanner(activity);
			revmob.showBanner(activity);

		}

		public void RevMobFullPageAd(Activity activity) {
			revmob = RevMob.start(activity);
			revmob.showFullscreen(activity);
		}
		
	 
	  
	  //Shows one of the two AdMob interstitials at random
		public void randomAdmobAds(Activity activity)
		{  
		    
		     Random r = new Random();
			    // nextInt(2) returns 0 or 1 with equal odds, so each interstitial unit is picked
			    // about half the time.
			    int i1 = r.nextInt(2);
			    switch(i1)
			    {
			    case 0:
			   	 	AdMobInterstitial(activity,activity);
			    	break;
			    case 1:
			   	  	AdMobInterstitial1(activity,activity);
			    	break;
			    }
			    
		}
			   	 
	//Shows a full screen ad from StartApp or RevMob at random
		public void randomAds(Activity activity)
		{  
		    
		     Random r = new Random();
			    int i1 = r.nextInt(2);
			    switch(i1)
			    {
			    case 0:
			    	// StartApp is initialised again here because this path can be reached from an
			    	// AdMob failure before any screen did so.
			    	StartAppAds(activity);
			    	StartAppFullPage(activity);
		  		 break;
			    case 1:
			    	RevMobFullPageAd(activity);
		  		 break;
			    }
			    
		}
	   
	  	  
	  	  //Opens the app's page on the Play Store	  	  
	      public void rateMe(Activity activity)
		   {
		  		Intent intent = new Intent(Intent.ACTION_VIEW);
		  		// Builds the store URL from the running package, for example
		  		// ...details?id=com.telnevio.flashlightonclappro.
		  		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName()));
		  		activity.startActivity(intent);
		     }
}
