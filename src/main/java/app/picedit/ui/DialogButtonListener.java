package app.picedit.ui;

import android.view.View;

/**
 * Handles the two ad-offer dialog buttons. Type 0 only dismisses the dialog; any other type
 * dismisses it and then requests a rewarded ad.
 */
public final class DialogButtonListener implements View.OnClickListener {

    public final int type;
    public final ConfirmDialog dialog;

    public DialogButtonListener(ConfirmDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                // ActionTask gets the dialog itself, so it can still read its payload after
                // dismissal; it asks for the one rewarded ad.
                ActionTask task = new ActionTask(dialog, 0);
                task.onDone();
                break;
            }
        }
    }
}
