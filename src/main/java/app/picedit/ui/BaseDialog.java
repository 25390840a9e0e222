package app.picedit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.drarador.newyear.picedit.blendpic.R;

/**
 * Dialog on the two-button confirm layout; subclasses set its text and buttons in bindView.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract void bindView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        bindView(view);
        return view;
    }
}
