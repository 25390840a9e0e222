/*
 * Writes banner load results to the Android log under the tag BannerAd; it keeps no state and
 * schedules no retry.
 */
package ads;

import android.util.Log;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerListener;

/**
 * The editor's banner listener: it only logs.
 */
public final class BannerAdListener implements BannerListener {

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        Log.i("BannerAd", "onAdLoaded");
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        // The SDK's error message is appended so the log says why the load failed.
        Log.i("BannerAd", "onAdLoadFailed -> " + tpAdError.getErrorMsg());
    }
}
