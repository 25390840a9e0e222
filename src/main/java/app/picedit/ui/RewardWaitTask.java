package app.picedit.ui;

import app.ads.AdController;
import app.ads.RewardHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kind 1: runs on its own thread while the "waiting..." dialog shows. Polls every 100 ms, for at
 * most 10 s, until the reward is ready or the dialog was dismissed (counter above 0). A dismissal
 * ends it silently; otherwise a type-0 ApplyPictureTask gets onDone (ready) or onFailed.
 */
public final class RewardWaitTask implements Runnable {

    public final ApplyPictureTask task;
    public final AtomicInteger counter;
    public final int position;
    public final PictureItem item;
    public final int kind;

    public RewardWaitTask(ApplyPictureTask task, AtomicInteger counter, int position, PictureItem item, int kind) {
        this.task = task;
        this.counter = counter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RewardHolder holder = (RewardHolder) AdController.getInstance().first;
        boolean ready = holder.reward.isReady();
        for (int i = 0; i < 100 && !ready && counter.get() == 0; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            ready = holder.reward.isReady();
        }
        if (counter.get() != 0) {
            return;
        }
        ApplyPictureTask next = new ApplyPictureTask(task, position, item, 0);
        if (ready) {
            next.onDone();
        } else {
            next.onFailed();
        }
    }
}
