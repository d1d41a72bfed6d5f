// Stand-in for AdMob's banner view: an empty view whose load is the one in AdRequest.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here, unlike AdMob.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdSize(AdSize adSize) {}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.report(request.fills(getContext()), adListener);
	}
}
