package com.evrilin.analytics

import com.evrilin.ui.livechat3.conversation.presentation.attachments.AttachmentType
import com.mobile.analytics.event.AttachmentTypeParam

/** The attachment type of the live chat attach menu as the Dialog attachment events' parameter. */
fun AttachmentType.toAttachmentTypeParam(): AttachmentTypeParam = when (this) {
    AttachmentType.PHOTO -> AttachmentTypeParam.Photo
    AttachmentType.FILE -> AttachmentTypeParam.File
    AttachmentType.AUDIO -> AttachmentTypeParam.Audio
    AttachmentType.LOCATION -> AttachmentTypeParam.Location
}
