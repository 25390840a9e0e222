package adinit;

import android.app.Activity;

import app.ads.AdController;
import app.ads.RewardHolder;

import callbacks.ActivityAction;

import com.tradplus.ads.open.TradPlusSdk;

import interstitial.InterstitialAdManager;

import java.lang.ref.WeakReference;

/**
 * Kind 18: once the ad SDK is ready, fills AdController's slots for the owner activity; both ads
 * start loading as they are made.
 */
public final class AdInitListener implements TradPlusSdk.TradPlusInitListener {

    public final Object owner;
    public final int kind;

    public AdInitListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onInitSuccess() {
        Activity activity = (Activity) owner;
        AdController ads = AdController.getInstance();
        ads.first = new RewardHolder(activity, "YOUR_TRADPLUS_REWARD_UNIT_ID");
        ads.second = new InterstitialAdManager(activity, "YOUR_TRADPLUS_INTERSTITIAL_UNIT_ID");
        ads.third = new WeakReference<Activity>(activity);
        ads.fourth = new ActivityAction(activity, 18);
    }
}
