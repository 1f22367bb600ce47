/*
 * Parcelable image operations, each tied to its target flow block through the shared blockContext;
 * only RetryUpload also carries the Uri of the image to send again.
 */
package com.evrilin.ui.automations.host.base.domain

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ImageOperation(open val blockContext: FlowBlockContext) : Parcelable {

    @Parcelize
    data class Replace(
        override val blockContext: FlowBlockContext,
    ) : ImageOperation(blockContext)

    @Parcelize
    data class Delete(
        override val blockContext: FlowBlockContext,
    ) : ImageOperation(blockContext)

    @Parcelize
    data class RetryUpload(
        override val blockContext: FlowBlockContext,
        val uri: Uri,
    ) : ImageOperation(blockContext)
}
