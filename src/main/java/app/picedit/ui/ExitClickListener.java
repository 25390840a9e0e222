/*
 * Handles two edit-screen actions. Action 0 opens the exit confirm dialog with the activity,
 * wrapped in an ActivityRef, as its payload. Any other action shows an interstitial ad with
 * ActionTask type 1, which saves a cropped snapshot once the ad call finishes.
 */
package app.picedit.ui;

import android.view.View;

import app.ads.AdController;

import com.drarador.newyear.picedit.blendpic.EditActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final int action;
    public final EditActivity activity;

    public ExitClickListener(EditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                EditActivity a = this.activity;
                a.getClass();
                ActivityRef ref = new ActivityRef(a);
                ConfirmDialog dialog = new ConfirmDialog(1);
                dialog.payload = ref;
                // The "ExitDialog" tag only names the fragment in the activity's fragment manager.
                dialog.show(a.getSupportFragmentManager(), "ExitDialog");
                break;
            }
            default: {
                AdController ads = AdController.getInstance();
                ActionTask task = new ActionTask(this, 1);
                ads.showInterstitial(task);
                break;
            }
        }
    }
}
