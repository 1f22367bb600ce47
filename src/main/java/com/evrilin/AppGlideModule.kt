/*
 * Configures Glide for the whole app: images are cached on disk in the app's internal cache
 * directory, and requests start from default options that apply a circle crop with a border.
 */
package com.evrilin

import android.content.Context
import androidx.core.content.ContextCompat
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.request.RequestOptions
import com.evrilin.util.CropCircleWithBorderTransformation

@Suppress("UNUSED")
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder
            .setDiskCache(InternalCacheDiskCacheFactory(context))
            .setDefaultRequestOptions(
                RequestOptions().transform(
                    CropCircleWithBorderTransformation(
                        2f,
                        ContextCompat.getColor(context, R.color.color_control_highlight)
                    )
                )
            )
    }
}
