package content;

import integration.DispatchWrapper;
import interstitial.InterstitialAdManager;

/**
 * Kind 1: posted by the interstitial listener after a failed load; loads the owner's interstitial
 * again.
 */
public final class RetryTask implements Runnable {

    public final DispatchWrapper owner;
    public final int kind;

    public RetryTask(DispatchWrapper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((InterstitialAdManager) owner.getTarget()).interstitial.loadAd();
    }
}
