// Stand-in for Glide's entry object under its short name; requests hand on to the served Glide.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** The request-manager retriever: the instance itself. */
    public final b_2 h = this;

    public static b_2 b(Context context) {
        return INSTANCE;
    }

    public j c(FragmentActivity activity) {
        return new j(this, activity, Glide.with(activity));
    }
}
