/*
 * Handles the save screen's navigation. Action 0 only closes this screen. Any other action starts
 * MainActivity with NEW_TASK and CLEAR_TASK, which removes every activity already in the task so
 * the main screen is left alone on the back stack.
 */
package app.picedit.ui;

import android.content.Intent;
import android.view.View;

import com.drarador.newyear.picedit.blendpic.MainActivity;
import com.drarador.newyear.picedit.blendpic.SaveActivity;

public final class SaveNavClickListener implements View.OnClickListener {
    public final int action;
    public final SaveActivity activity;

    public SaveNavClickListener(SaveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                Intent intent = new Intent(this.activity, MainActivity.class);
                // Both flags are needed: CLEAR_TASK has effect only together with NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
