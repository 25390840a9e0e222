/*
 * A two-button confirm dialog whose text and handlers depend on kind. Kind 0 asks whether to watch
 * an ad and wires DialogButtonListener. Any other kind warns about leaving unsaved work and wires
 * ExitDialogListener. Callers set payload before showing the dialog, and the button handlers read
 * it: a pending picture choice for kind 0, an ActivityRef for the exit kind.
 */
package app.picedit.ui;

import android.view.View;
import android.widget.TextView;

import com.drarador.newyear.picedit.blendpic.R;

public final class ConfirmDialog extends BaseDialog {
    public Object payload;
    public final int kind;

    public ConfirmDialog(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bindView(View view) {
        switch (kind) {
            case 0: {
                TextView exit_btn = view.findViewById(R.id.exit_textview);
                TextView back_btn = view.findViewById(R.id.back_textview);
                TextView content = view.findViewById(R.id.tvContent);
                content.setText("Watch AD to get?");
                exit_btn.setText("NO");
                back_btn.setText("YES");
                // The left view reads NO and gets type 0, which only dismisses. The right view
                // reads YES and gets type 1, which starts the ad step. The type number, not the
                // view id, decides what a click does.
                DialogButtonListener no = new DialogButtonListener(this, 0);
                DialogButtonListener yes = new DialogButtonListener(this, 1);
                exit_btn.setOnClickListener(no);
                back_btn.setOnClickListener(yes);
                return;
            }
            default: {
                TextView exit_btn = view.findViewById(R.id.exit_textview);
                TextView back_btn = view.findViewById(R.id.back_textview);
                TextView content = view.findViewById(R.id.tvContent);
                content.setText("Photo has not been saved yet,  do you want to Exit?");
                exit_btn.setText("EXIT");
                back_btn.setText("BACK");
                // Here the left view's type 0 is the one that exits and type 1 only goes back.
                ExitDialogListener no = new ExitDialogListener(this, 0);
                ExitDialogListener yes = new ExitDialogListener(this, 1);
                exit_btn.setOnClickListener(no);
                back_btn.setOnClickListener(yes);
                return;
            }
        }
    }
}
