// Stand-in for AdMob's AdListener: told how each load ends.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {}

	public void onAdFailedToLoad(int errorCode) {}
}
