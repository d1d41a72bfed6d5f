// Stand-in for AdMob's full-screen ad: its load is the one in AdRequest, and show() logs `show <ad unit id>`.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Logs even when not loaded; AdMob shows nothing.
	 */
	public void show() {
		Log.i("InterstitialAd", "show " + adUnitId);
		loaded = false;
	}

	public void loadAd(AdRequest request) {
		loaded = request.fills(context);
		request.report(loaded, adListener);
	}
}
