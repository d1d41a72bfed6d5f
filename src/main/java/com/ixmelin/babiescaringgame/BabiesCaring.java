/*
 * Runs a Cocos2d-x game inside an Android activity and adds ads and a back-key exit prompt. The
 * static methods forward their requests to a Handler, so the work runs on the UI thread. They use
 * the static `_handler` and `selfRef`, which are set only in `onCreate`, so calling them before
 * `onCreate` throws a NullPointerException. Banners sit in lazily created overlay layouts, one for
 * the top and one for the bottom. The interstitial shows itself as soon as it finishes loading.
 * The Chartboost SDK receives each lifecycle callback.
 */
package com.ixmelin.babiescaringgame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BabiesCaring extends Cocos2dxActivity {
	
	private static final String kADMOB_UNITID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String kADMOB_INTERSTITIAL_UNITID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	private InterstitialAd interstitialAd;
	
	public boolean isFirstAdRequest;

	private static final String kCB_APP_ID = "";
	private static final String kCB_APP_SIGN = "";
	
	/**
	 * Overlay containers stay null until the first show request for their side. After that they
	 * are reused, and hiding only changes their visibility.
	 */
	private RelativeLayout _topAdLayout = null;
	private RelativeLayout _bottomAdLayout = null;
	
	static {
		// The static initializer runs when the class loads, before `onCreate`, so the game's
		// native code is available once the activity starts.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static entry points reach this instance only through `selfRef`.
		selfRef = this;

		// A Handler made here on the main thread runs `handleMessage` on the UI thread, even when
		// a message is sent from another thread. For the ad messages, `arg1` 1 means the top side
		// and any other value means the bottom side.
		_handler = new Handler(){
			public void handleMessage(Message msg) {
				switch(msg.what) {
		        case HANDLER_RATE_APP:
					break;
		        case HANDLER_SHOW_AD:
		        	_showAdBannerAtTopSide((msg.arg1 == 1) ? true : false);
		        	break;
		        case HANDLER_HIDE_AD:
		        	_hideAdBannerAtTopSide((msg.arg1 == 1) ? true : false);
		        	break;
		        case HANDLER_KEY_BACK:
		        	showExitGameConfirmDialog();
		        	break;
				}
			}
		};

		Chartboost.startWithAppId(this, kCB_APP_ID, kCB_APP_SIGN);
		Chartboost.setDelegate(_chartboostDelegate);
		Chartboost.onCreate(this);
        isFirstAdRequest = true;
      //admob ad
     	_showAdBannerAtTopSide(true);
     	
     //Admob full ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(kADMOB_INTERSTITIAL_UNITID);        
        // The listener calls `show()` on load. A load started by `showAdmobInterstitial` therefore
        // ends with the ad on screen, with no second call needed.
        interstitialAd.setAdListener(new AdListener() {
        	@Override
        	public void onAdLoaded() {
        		interstitialAd.show();
        	}
        	
        	@Override
        	public void onAdFailedToLoad(int e) {
        		Toast.makeText(getApplicationContext(), "Interstitial Ads loading failed", Toast.LENGTH_SHORT).show();
        	}
        });
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// BabiesCaring should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	/**
	 * Sends the back key through the same message path as `onBackPressed`, so a native-side
	 * request and a system back press both show the exit dialog.
	 */
	public static void onKeyBackClicked(){
    	Message msg = new Message();
    	msg.what = HANDLER_KEY_BACK;
    	_handler.sendMessage(msg);
    }

	private void showExitGameConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_launcher)
                .setTitle("Exit the Game")
                .setMessage("Are you sure?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}})
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Answering "Yes" kills the whole process instead of finishing the
                        // activity, so lifecycle callbacks such as `onStop` and `onDestroy` are
                        // not guaranteed to run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }});
     
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Chartboost.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Replaces the default finish-on-back with the confirmation dialog. `super` is
		// deliberately not called.
		Message msg = new Message();
    	msg.what = HANDLER_KEY_BACK;
    	_handler.sendMessage(msg);		
	}

	@Override
	protected void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}
	
	
	private ChartboostDelegate _chartboostDelegate = new ChartboostDelegate() {

    	@Override
    	public void didDismissInterstitial(String location) {
    		// Caches a new interstitial for the same location after each dismissal, so the next
    		// `showInterstitial` call has content ready.
    		Chartboost.cacheInterstitial(location);
    	}

    	@Override
    	public void didDismissMoreApps(String location) {
    		Chartboost.showMoreApps(location);
    	}
    	
    	@Override
    	public void didDismissRewardedVideo(String location) {
    		Chartboost.cacheRewardedVideo(location);
    	}
    };
    
    static public void showAd() {
    	// Interstitial calls are posted to the UI thread because this static method may be called
    	// from another thread.
    	selfRef.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				selfRef.showAdmobInterstitial();
			}
		});
    	
    }
    
 
    
    public void showCBMoreApp() {
		Chartboost.showMoreApps("Default");
	}
	
	public void showCBInterstitial() {
		Chartboost.showInterstitial("Default");
    	
	}

    public void showAdmobInterstitial() {
    	// If the ad is already loaded it shows at once. Otherwise a new request starts, and the
    	// listener set in `onCreate` shows the ad when loading ends.
    	if (interstitialAd.isLoaded()) {    		
    		interstitialAd.show();
    	} else {
    	    AdRequest interstitialAdRequest = new AdRequest.Builder().build();
    	    interstitialAd.loadAd(interstitialAdRequest);
    	}
    }
    
    static private Handler _handler = null;
    static private BabiesCaring selfRef = null;

    /**
     * These are the message codes for `_handler`. `HANDLER_RATE_APP` reaches a case that does
     * nothing.
     */
    static private final int HANDLER_RATE_APP   = 0x0001;
    static private final int HANDLER_SHOW_AD   = 0x0002;
    static private final int HANDLER_HIDE_AD   = 0x0003;
    static private final int HANDLER_KEY_BACK   = 0x0004;
    
    public static void showAdBannerAtTopSide(boolean topSide) {
    	Message msg = new Message();
    	msg.what = HANDLER_SHOW_AD;
    	// Encodes the boolean as 1 or 0 because `Message` carries it in the integer field `arg1`.
    	msg.arg1 = topSide ? 1 : 0;
    	_handler.sendMessage(msg);
    }

    public static void hideAdBannerAtTopSide(boolean topSide) {
    	Message msg = new Message();
    	msg.what = HANDLER_HIDE_AD;
    	msg.arg1 = topSide ? 1 : 0;
    	_handler.sendMessage(msg);
    }

    /**
     * Masks `screenLayout` down to its size bits and compares them against
     * `SCREENLAYOUT_SIZE_LARGE`. For example, a NORMAL phone returns 50, while LARGE and XLARGE
     * screens return 90. The number is not measured from the loaded banner.
     */
    public static int bannerHeight() {
    	 int screenSize = selfRef.getResources().getConfiguration().screenLayout &
        		Configuration.SCREENLAYOUT_SIZE_MASK;
    	 boolean bTablet = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    	 return bTablet ? 90 : 50;
    }
    
    static private final String TOP_AD_BANNER_ID = "TOP_AD_BANNER";
    static private final String BOTTOM_AD_BANNER_ID = "BOTTOM_AD_BANNER";
    
    private void _showAdBannerAtTopSide(boolean topSide) {
    	// On the first call for a side, this builds a full-screen overlay with one banner. Later
    	// calls only make that overlay visible again.
    	RelativeLayout adlayout = topSide ? _topAdLayout : _bottomAdLayout;
    	if (adlayout == null) {
    		adlayout = new RelativeLayout(this);
    		RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(
    				RelativeLayout.LayoutParams.MATCH_PARENT, 
    				RelativeLayout.LayoutParams.MATCH_PARENT);
    		// `addContentView` puts the overlay above the GL surface view. The layout's gravity
    		// then pins the banner to the top or bottom centre.
    		this.addContentView(adlayout, relLayoutParams);

    		if (topSide) {
    			_topAdLayout = adlayout;
    			adlayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    		} else {
    			_bottomAdLayout = adlayout;
    			adlayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    		}

    		adlayout.bringToFront();

    		if (topSide) {
    			AdView adBanner = new AdView(this);
    			adBanner.setAdUnitId(kADMOB_UNITID);
    			// `SMART_BANNER` lets the ad library pick the height for the screen, which can
    			// differ from the value `bannerHeight` returns.
    			adBanner.setAdSize(AdSize.SMART_BANNER);
    			adBanner.setTag(TOP_AD_BANNER_ID);
    			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    					RelativeLayout.LayoutParams.WRAP_CONTENT, 
    					RelativeLayout.LayoutParams.WRAP_CONTENT);
    			adBanner.setLayoutParams(params);
    			_topAdLayout.addView(adBanner);
    			adBanner.setAdListener(_topAdListener);
    			adBanner.loadAd(new AdRequest.Builder().build());
    		} else {
    			AdView adBanner = new AdView(this);
    			adBanner.setAdUnitId(kADMOB_UNITID);
    			adBanner.setAdSize(AdSize.SMART_BANNER);
    			adBanner.setTag(BOTTOM_AD_BANNER_ID);
    			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    					RelativeLayout.LayoutParams.WRAP_CONTENT, 
    					RelativeLayout.LayoutParams.WRAP_CONTENT);
    			adBanner.setLayoutParams(params);
    			_bottomAdLayout.addView(adBanner);
    			adBanner.setAdListener(_bottomAdListener);
    			adBanner.loadAd(new AdRequest.Builder().build());
    		}

    }else {
    		// Reshowing sends no new ad request. The banner created on the first show is displayed
    		// again.
    		adlayout.setVisibility(View.VISIBLE);
    	}
    }

    private void _hideAdBannerAtTopSide(boolean topSide) {
    	RelativeLayout layout = topSide ? _topAdLayout : _bottomAdLayout;
    	if (layout != null) {
    		// `GONE` removes the overlay from layout but keeps the `AdView`, so a later show only
    		// flips visibility back.
    		layout.setVisibility(View.GONE);
    	}
    }

    private AdListener _topAdListener = new AdListener() {
    	public void onAdLoaded() {
    		// Requests a layout pass once the ad has content, so the wrap-content banner is
    		// measured and positioned.
    		_topAdLayout.requestLayout();
    	}

    	// A failed banner load is ignored. The overlay stays on screen without an ad, and no retry
    	// is made.
    	public void onAdFailedToLoad(int errorCode) {}
    };
    
    private AdListener _bottomAdListener = new AdListener() {
    	public void onAdLoaded() {
    		_bottomAdLayout.requestLayout();
    	}

    	public void onAdFailedToLoad(int errorCode) {}
    };
	
}
