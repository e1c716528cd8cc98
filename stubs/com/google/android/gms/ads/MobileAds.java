/*
 * Stand-in for Google Mobile Ads, an ad service that no registry reachable here serves. Only the
 * members that the game calls or overrides; a load completes on the main looper a second later,
 * as a fetch over the network would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	public static void initialize(Context context, String appId) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}

	/** Runs what an ad answers one second later on the main looper. */
	public static void later(Runnable answer) {
		// A fixed second; real fetch times vary.
		new Handler(Looper.getMainLooper()).postDelayed(answer, 1000);
	}
}
