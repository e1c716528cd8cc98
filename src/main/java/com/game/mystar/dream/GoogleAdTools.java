/*
 * Wraps AdMob banner and interstitial ads behind one lazily created shared instance. init must run
 * first: it stores the Context, initializes the SDK with the app id and starts loading an
 * interstitial. banner builds an AdView from that stored Context and moves it into the given
 * layout only once it has loaded. showPop shows the interstitial when one is ready and otherwise
 * only logs. The interstitial is static and reloads itself after each close, so every later
 * showPop can find a fresh one.
 */
package com.game.mystar.dream;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class GoogleAdTools {

	private Context mContext;

	public static final String app_str = "YOUR_ADMOB_APP_ID"; //admob app id

	public static final String banner_str = "YOUR_ADMOB_BANNER_ID"; //baner id

	public static final String inter_str = "YOUR_ADMOB_INTERSTITIAL_ID"; //插屏id


	public static final String video_str = "YOUR_ADMOB_VIDEO_ID";//视频id

	private static GoogleAdTools instance = null;

	private static InterstitialAd mInterstitialAd;

	private static Random rand = new Random();

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static GoogleAdTools getInstance() {
		if (instance == null) {
			instance = new GoogleAdTools();
		}
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		Log.e("xxl","initinitinit");
		MobileAds.initialize(mContext, app_str);
		mInterstitialAd = new InterstitialAd(mContext);
		mInterstitialAd.setAdUnitId(inter_str);
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				Log.e("xxl","onAdClosed");
				// Reloading on close keeps one interstitial ready for the next showPop; without
				// it, every showPop after the first show would find nothing loaded.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}


			@Override
			public void onAdLoaded() {
				Log.e("xxl","onAdLoaded");
				System.out.println("load mInterstitialAd2");

				super.onAdLoaded();

			}
		});

	}
	AdView adView ;
	public  void banner(final LinearLayout adlayout) {
		// Each call makes a new AdView and overwrites this field, so only the latest banner is
		// reachable from here.
		adView = new AdView(mContext);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(banner_str);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("xxl", " banner onAdLoaded");
				// Clearing the layout first keeps a single banner in it, even if onAdLoaded fires
				// more than once.
				adlayout.removeAllViews();
				adlayout.addView(adView);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("xxl", " banner onAdFailedToLoad="+errorCode);
			}

			@Override
			public void onAdOpened() {
				Log.e("xxl", " banner onAdOpened");
			}

			@Override
			public void onAdLeftApplication() {
				Log.e("xxl", " banner onAdLeftApplication");
			}

			@Override
			public void onAdClosed() {
				Log.e("xxl", " banner onAdClosed");
			}
		});
	}

	/**
	 * min lowest, max highest value
	 */
	public static final int random(int min, int max)
	{
		// Gives a value from min to max inclusive, e.g. random(3, 5) takes a remainder from 0 to 2
		// and returns 3, 4 or 5.
		return min + rand.nextInt(Integer.MAX_VALUE) % (max - min + 1);
	}

	public  void showPop() {
		// When nothing is loaded the request is dropped, not queued; the ad appears only on a
		// later call after a load has finished.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}else{
			Log.e("xxl"," inter showPop");

		}
	}
	
	

}
