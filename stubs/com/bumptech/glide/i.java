// Stand-in for Glide's RequestBuilder under its short name: r() runs the request on the served Glide.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.Executor;

import request.LoadOptions;
import targets.ImageTarget;

public final class i extends LoadOptions {
    public final j requests;
    /** Transcode class. */
    public final Class t;
    /** Model. */
    public Object w;
    /** Whether the model was set. */
    public boolean x;

    public i(b_2 glide, j requests, Class transcodeClass, Context context) {
        this.requests = requests;
        this.t = transcodeClass;
    }

    public void r(ImageTarget target, LoadOptions options, Executor executor) {
        RequestBuilder builder = requests.manager.as(t).load(w);
        if (options.transformation != null) {
            builder = builder.apply(new RequestOptions().downsample(options.strategy).optionalTransform(options.transformation));
        }
        // The package-private into() takes the callback executor, as the caller passes one.
        builder.into(target, null, executor);
    }
}
