// Stand-in for Glide's entry object under another name; requests hand on to the served Glide.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class GlideEntry {
    private static final GlideEntry INSTANCE = new GlideEntry();

    /** The request-manager retriever: the instance itself. */
    public final GlideEntry requestManagerRetriever = this;

    public static GlideEntry get(Context context) {
        return INSTANCE;
    }

    public RequestManagerHolder retrieve(FragmentActivity activity) {
        return new RequestManagerHolder(this, activity, Glide.with(activity));
    }
}
