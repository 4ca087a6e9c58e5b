/*
 * Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not available here).
 * A Java SAM interface so Kotlin lambdas convert; no rewarded ad ever loads, so it is never called.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
