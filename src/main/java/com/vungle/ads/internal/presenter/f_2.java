package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Kind 1: the "waiting..." dialog's dismiss listener. Marking the counter tells the waiting worker
 * (com.ironsource.mw) that the user gave up.
 */
public final class f_2 implements DialogInterface.OnDismissListener {

    public final AtomicInteger counter;
    public final int kind;

    public f_2(AtomicInteger counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        counter.incrementAndGet();
    }
}
