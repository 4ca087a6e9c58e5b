/*
 * Stand-in for the AdMob mediation adapter class (play-services-ads is not available here).
 * Empty: the app only passes AdMobAdapter.class as the key of its network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
