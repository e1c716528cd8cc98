/* Stand-in for Google Mobile Ads (see MobileAds): the reward of a watched video. */
package com.google.android.gms.ads.reward;

/**
 * No getType or getAmount, unlike the library.
 */
public interface RewardItem {
}
