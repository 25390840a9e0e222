/*
 * Handles the buttons of the exit confirm dialog. Type 0 dismisses the dialog, takes the activity
 * from its ActivityRef payload and shows an interstitial whose ActionTask type 2 then finishes the
 * activity. Any other type only dismisses, so the user stays on the edit screen.
 */
package app.picedit.ui;

import android.view.View;

import app.ads.AdController;

import com.drarador.newyear.picedit.blendpic.EditActivity;

public final class ExitDialogListener implements View.OnClickListener {

    public final int type;
    public final ConfirmDialog dialog;

    public ExitDialogListener(ConfirmDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                // payload is a plain field, so it can still be read after dismiss.
                ActivityRef ref = (ActivityRef) dialog.payload;
                ref.getClass();
                EditActivity activity = ref.activity;
                activity.getClass();
                AdController ads = AdController.getInstance();
                ActionTask task = new ActionTask(activity, 2);
                ads.showInterstitial(task);
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
