/*
 * Switches the edit screen's tab. Modes 0, 1 and 2 select the tab with the same number, and any
 * other mode selects tab 3. A mode outside 0 to 3, such as 7, therefore also lands on tab 3.
 */
package app.picedit.ui;

import android.view.View;

import com.drarador.newyear.picedit.blendpic.EditActivity;

public final class ModeClickListener implements View.OnClickListener {

    public final int mode;
    public final EditActivity activity;

    public ModeClickListener(EditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.selectTab(0);
                break;
            }
            case 1: {
                activity.selectTab(1);
                break;
            }
            case 2: {
                activity.selectTab(2);
                break;
            }
            default: {
                activity.selectTab(3);
                break;
            }
        }
    }
}
