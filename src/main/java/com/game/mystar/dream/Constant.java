/*
 * Holds the ad unit id strings for the app, banner, interstitial, splash and reward slots;
 * StarActivity implements this interface.
 */
package com.game.mystar.dream;

public interface Constant
{
	public static final String APPID = "YOUR_APP_ID";

	//banner id
	public static final String BANNER = "YOUR_BANNER_ID";
	
	//插屏id
	public static final String POP = "YOUR_POP_ID";
	
	//开屏id
	public static final String SPLASH = "YOUR_SPLASH_ID";
	
	public static final String REWARD = "YOUR_REWARD_ID";
}
