/*
 * Closes the given dialog on click. Both branches of the switch only dismiss, so the type changes
 * nothing about the result.
 */
package app.picedit.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int type;
    public final BaseDialog dialog;

    public DismissClickListener(BaseDialog dialog, int type) {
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
                break;
            }
        }
    }
}
