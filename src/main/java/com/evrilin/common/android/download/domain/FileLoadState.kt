/*
 * A file's load or upload state, keyed by its url; each subclass overrides url, so data-class
 * equality and copy include it.
 */
package com.evrilin.common.android.download.domain

sealed class FileLoadState(open val url: String) {

    data class Idle(override val url: String, val size: Long? = null) : FileLoadState(url)
    data class Downloading(override val url: String) : FileLoadState(url)
    data class DownloadingWithProgress(override val url: String, val progress: Float) : FileLoadState(url)
    /**
     * localUri is kept as a string, unlike the Uri in FileDownloadState.Completed.
     */
    data class Loaded(
        override val url: String,
        val localUri: String,
        val size: Long? = null,
    ) : FileLoadState(url)

    data class Uploading(override val url: String) : FileLoadState(url)
}
