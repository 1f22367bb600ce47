package com.evrilin.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (the one Glide's generated API holds in GlideRequests); it adds
 * no option of its own to Glide's RequestOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
