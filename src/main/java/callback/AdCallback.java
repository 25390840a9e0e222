package callback;

/**
 * What runs when an ad ends. When no ad can be shown, an interstitial still lets the action run,
 * while a missing reward counts as a failure.
 */
public abstract class AdCallback {

    // Every subclass passes 0; nothing reads it.
    public AdCallback(int kind) {
    }

    public abstract void onDone();

    public void onFailed() {
    }

    public void onInterstitialNotReady() {
        onDone();
    }

    public void onRewardNotReady() {
        onFailed();
    }
}
