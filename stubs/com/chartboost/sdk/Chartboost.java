// Stand-in for the Chartboost SDK: no ad network; it keeps the delegate and logs each show or cache call.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public final class Chartboost {
	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static ChartboostDelegate getDelegate() {
		return delegate;
	}

	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	public static void onDestroy(Activity activity) {}

	/**
	 * Only logs in this stub, whereas the Chartboost SDK displays an interstitial ad for the
	 * location.
	 */
	public static void showInterstitial(String location) {
		Log.i("Chartboost", "showInterstitial " + location);
	}

	public static void cacheInterstitial(String location) {
		Log.i("Chartboost", "cacheInterstitial " + location);
	}

	public static void showMoreApps(String location) {
		Log.i("Chartboost", "showMoreApps " + location);
	}

	public static void cacheRewardedVideo(String location) {
		Log.i("Chartboost", "cacheRewardedVideo " + location);
	}
}
