/*
 * Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not available here).
 * Only a type: the app passes it on without reading it, and no reward is ever earned here.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
