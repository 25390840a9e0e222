package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * Click listener; kind 7 (ConfigActivity's back button) finishes the owner activity.
 */
public final class m_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public m_2(Object owner, int kind) {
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
