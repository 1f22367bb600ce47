/*
 * Upload failures split into send and attach cases. Each case carries an optional message and
 * cause.
 */
package com.evrilin.ui.livechat.conversation.base.domain

sealed class UploadFileError(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause) {

    class SendError(message: String? = null, cause: Throwable? = null) : UploadFileError(message, cause)

    class AttachError(message: String? = null, cause: Throwable? = null) : UploadFileError(message, cause)
}
