package app.picedit.ui;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kind 1: the "waiting..." dialog's dismiss listener. Marking the counter tells the waiting worker
 * (RewardWaitTask) that the user gave up.
 */
public final class WaitDismissListener implements DialogInterface.OnDismissListener {

    public final AtomicInteger counter;
    public final int kind;

    public WaitDismissListener(AtomicInteger counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        counter.incrementAndGet();
    }
}
