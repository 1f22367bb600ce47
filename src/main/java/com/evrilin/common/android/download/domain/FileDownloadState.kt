/*
 * Sealed hierarchy of one download's states, so a when over it covers Idle, Downloading, Completed
 * and Error exhaustively.
 */
package com.evrilin.common.android.download.domain

import android.net.Uri

sealed class FileDownloadState {

    data class Idle(val size: Long? = null) : FileDownloadState()
    /**
     * progress is a fraction from 0 to 1.
     */
    data class Downloading(val progress: Float, val size: Long? = null) : FileDownloadState()
    data class Completed(
        val localUri: Uri,
        val fromCache: Boolean,
        val size: Long? = null,
    ) : FileDownloadState()

    object Error : FileDownloadState()
}
