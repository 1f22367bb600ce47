/*
 * Installs the injected ImageLoader as Coil's process-wide singleton after creation; setSafe
 * leaves an already created loader in place.
 */
package com.evrilin.appinitializers

import android.app.Application

import coil3.ImageLoader
import coil3.SingletonImageLoader

import javax.inject.Inject

class CoilInitializer @Inject constructor(
    private val imageLoader: ImageLoader,
) : AppInitializer {

    override fun postCreate(application: Application) {
        SingletonImageLoader.setSafe { imageLoader }
    }
}
