/*
 * Parcelable attachment kinds that the attachments sheet hands back as a result.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AttachmentType : Parcelable {
    PHOTO,
    FILE,
    AUDIO,
    LOCATION
}
