/* Stand-in for Google Mobile Ads (see MobileAds): a banner, a view of the banner's size. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener listener = new AdListener() {};

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Always loads; real requests can fail.
	 */
	public void loadAd(AdRequest request) {
		MobileAds.later(() -> listener.onAdLoaded());
	}
}
