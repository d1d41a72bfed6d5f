// Stand-in for Chartboost's delegate: told when an ad is dismissed.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

	public void didDismissInterstitial(String location) {}

	public void didDismissMoreApps(String location) {}

	public void didDismissRewardedVideo(String location) {}
}
