/*
 * Dispatches clicks on kind; only kind 7 acts, finishing the owner activity, so any other kind
 * makes the click a no-op.
 */
package app.picedit.ui;

import android.app.Activity;
import android.view.View;

/**
 * Click listener; kind 7 (ConfigActivity's back button) finishes the owner activity.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FinishClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 7: {
                ((Activity) owner).finish();
                break;
            }
        }
    }
}
