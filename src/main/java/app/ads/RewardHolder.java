package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callback.AdCallback;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

/**
 * The rewarded ad and the callback of the current showing; AdController's first slot.
 */
public final class RewardHolder implements RewardAdListener {

    public final Activity activity;
    public final String adUnitId;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TPReward reward;
    public AdCallback callback;

    public RewardHolder(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.reward = new TPReward(activity, adUnitId);
        reward.setAdListener(this);
        reward.loadAd();
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
    }

    @Override
    public final void onAdReward(TPAdInfo tpAdInfo) {
        // Only a granted reward runs the callback; closing the ad does not.
        if (callback != null) {
            callback.onDone();
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
    }
}
