/*
 * Swallows long presses: returning true marks the event as handled, so no default long-click
 * action runs.
 */
package app.picedit.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
