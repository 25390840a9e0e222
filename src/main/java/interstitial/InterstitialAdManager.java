package interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callback.AdCallback;

import com.tradplus.ads.open.interstitial.TPInterstitial;

import integration.DispatchWrapper;

/**
 * The interstitial and its retry state; AdController's second slot. DispatchWrapper (kind 1)
 * listens to it and reads these fields.
 */
public final class InterstitialAdManager {

    public TPInterstitial interstitial;
    public Handler handler;
    public Activity activity;
    public String adUnitId;
    public AdCallback callback;
    public int retryCount = 0;
    // Seconds before the first, second and third retry of a failed load.
    public int[] retryDelays = new int[]{5, 10, 20};

    public InterstitialAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.handler = new Handler(Looper.getMainLooper());
        this.interstitial = new TPInterstitial(activity, adUnitId);
        interstitial.setAdListener(new DispatchWrapper(this, 1));
        interstitial.loadAd();
    }
}
