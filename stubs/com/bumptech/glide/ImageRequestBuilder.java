// Stand-in for Glide's RequestBuilder under another name: into() runs the request on the served Glide.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.Executor;

import request.LoadOptions;
import targets.ImageTarget;

public final class ImageRequestBuilder extends LoadOptions {
    public final RequestManagerHolder requests;
    public final Class transcodeClass;
    public Object model;
    public boolean isModelSet;

    public ImageRequestBuilder(GlideEntry glide, RequestManagerHolder requests, Class transcodeClass, Context context) {
        this.requests = requests;
        this.transcodeClass = transcodeClass;
    }

    public void into(ImageTarget target, LoadOptions options, Executor executor) {
        RequestBuilder builder = requests.manager.as(transcodeClass).load(model);
        if (options.transformation != null) {
            builder = builder.apply(new RequestOptions().downsample(options.strategy).optionalTransform(options.transformation));
        }
        // The package-private into() takes the callback executor, as the caller passes one.
        builder.into(target, null, executor);
    }
}
