/*
 * Drives the BabiesCaring activity under Robolectric, with a fresh activity built for each test,
 * and checks the views, log lines, toasts and dialogs that its ad and back-key calls produce. Most
 * calls are followed by idle(), which drains the main looper so that any UI work those calls
 * posted has run before the assertions. Ad results are read from the messages that the Chartboost
 * and InterstitialAd classes log, fetched through lastLog.
 */
package com.ixmelin.babiescaringgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabiesCaringTest {
	private BabiesCaring activity;
	private ViewGroup content;

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume, so the GL view and the top
		// banner are already attached when each test begins.
		activity = Robolectric.buildActivity(BabiesCaring.class).setup().get();
		content = activity.findViewById(android.R.id.content);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastLog(String tag) {
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives null when nothing was logged under the tag, which lets the no-network test assert
		// that show never ran.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startShowsGlViewAndTopBanner() {
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertNotNull(content.findViewWithTag("TOP_AD_BANNER"));
	}

	@Test
	public void bannersShowHideAndShowAgain() {
		BabiesCaring.showAdBannerAtTopSide(false);
		idle();
		// The tag sits on the ad view itself; its parent is the container whose visibility the
		// show and hide calls switch.
		View bottom = (View) content.findViewWithTag("BOTTOM_AD_BANNER").getParent();
		BabiesCaring.hideAdBannerAtTopSide(false);
		idle();
		assertEquals(View.GONE, bottom.getVisibility());
		// Hiding the bottom banner must leave the top one alone.
		assertEquals(View.VISIBLE, ((View) content.findViewWithTag("TOP_AD_BANNER").getParent()).getVisibility());
		BabiesCaring.showAdBannerAtTopSide(false);
		idle();
		assertEquals(View.VISIBLE, bottom.getVisibility());
		// The count is still 3 (GL view plus the top and bottom containers), so showing the bottom
		// banner a second time must not add another container.
		assertEquals(3, content.getChildCount());
	}

	@Test
	public void bannerHeightOnPhone() {
		assertEquals(50, BabiesCaring.bannerHeight());
	}

	@Test
	@Config(qualifiers = "large")
	public void bannerHeightOnTablet() {
		assertEquals(90, BabiesCaring.bannerHeight());
	}

	@Test
	public void showAdLoadsAndShowsInterstitial() {
		BabiesCaring.showAd();
		idle();
		// Show is logged only after a load that filled, and a load fills only while a connected
		// network is active.
		assertEquals("show ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", lastLog("InterstitialAd"));
	}

	@Test
	public void showAdWithoutNetworkToastsFailure() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the load reports onAdFailedToLoad, so the activity toasts and
		// nothing is shown.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		BabiesCaring.showAd();
		idle();
		assertEquals("Interstitial Ads loading failed", ShadowToast.getTextOfLatestToast());
		assertEquals(null, lastLog("InterstitialAd"));
	}

	@Test
	public void chartboostInterstitialAndDelegate() {
		activity.showCBInterstitial();
		assertEquals("showInterstitial Default", lastLog("Chartboost"));
		// Each dismissal through the delegate the activity registered must be answered as logged:
		// re-cache interstitial, re-cache rewarded video, show more apps again.
		Chartboost.getDelegate().didDismissInterstitial("Default");
		assertEquals("cacheInterstitial Default", lastLog("Chartboost"));
		Chartboost.getDelegate().didDismissRewardedVideo("Default");
		assertEquals("cacheRewardedVideo Default", lastLog("Chartboost"));
		Chartboost.getDelegate().didDismissMoreApps("Default");
		assertEquals("showMoreApps Default", lastLog("Chartboost"));
	}

	@Test
	public void chartboostMoreApps() {
		activity.showCBMoreApp();
		assertEquals("showMoreApps Default", lastLog("Chartboost"));
	}

	@Test
	public void backKeyAsksBeforeExit() {
		activity.onBackPressed();
		idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Exit the Game", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The static back-key handler must open the exit dialog again after it was cancelled.
		BabiesCaring.onKeyBackClicked();
		idle();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
	}
}
