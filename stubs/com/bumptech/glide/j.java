// Stand-in for Glide's request manager under its short name: holds the served RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class j {
    public final b_2 b;
    public final Context c;
    public final RequestManager manager;

    public j(b_2 glide, Context context, RequestManager manager) {
        this.b = glide;
        this.c = context;
        this.manager = manager;
    }
}
