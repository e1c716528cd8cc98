/*
 * Stand-in for Google Mobile Ads (see MobileAds): a rewarded video. show() plays a loaded one to
 * the end: opened and started at once, rewarded and closed a second later. Once destroyed it
 * answers nothing more.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {

	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener videoListener) {
		listener = videoListener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		MobileAds.later(() -> {
			if (listener != null) {
				loaded = true;
				listener.onRewardedVideoAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		MobileAds.later(() -> {
			if (listener != null) {
				// Always rewards; a real viewer may close early unrewarded.
				listener.onRewarded(new RewardItem() {});
				listener.onRewardedVideoAdClosed();
			}
		});
	}

	public void destroy(Context context) {
		listener = null;
		loaded = false;
	}
}
