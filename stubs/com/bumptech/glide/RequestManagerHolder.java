// Stand-in for Glide's request manager under another name: holds the served RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManagerHolder {
    public final GlideEntry glide;
    public final Context context;
    public final RequestManager manager;

    public RequestManagerHolder(GlideEntry glide, Context context, RequestManager manager) {
        this.glide = glide;
        this.context = context;
        this.manager = manager;
    }
}
