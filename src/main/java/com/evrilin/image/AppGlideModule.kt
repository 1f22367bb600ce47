/*
 * In its override of h, sets the builder's i field to an ImageCacheFactory made from the given
 * context.
 */
package com.evrilin.image

import android.content.Context
import com.bumptech.glide.d_2
import com.bumptech.glide.g_2
import imagecache.ImageCacheFactory

/**
 * Glide library configurations
 */
class AppGlideModule : d_2() {
    override fun h(context: Context, builder: g_2) {
        builder.i = ImageCacheFactory(context)
    }
}
