/*
 * Gives a closed set of attachment types as string parameters. Each object passes its lowercase
 * value to StringParam and sets className to the same "AttachmentTypeParam" text.
 */
package com.mobile.analytics.event

sealed class AttachmentTypeParam(value: String) : StringParam(value) {
    object Photo : AttachmentTypeParam("photo") {
        override val className = "AttachmentTypeParam"
    }

    object File : AttachmentTypeParam("file") {
        override val className = "AttachmentTypeParam"
    }

    object Audio : AttachmentTypeParam("audio") {
        override val className = "AttachmentTypeParam"
    }

    object Location : AttachmentTypeParam("location") {
        override val className = "AttachmentTypeParam"
    }
}
