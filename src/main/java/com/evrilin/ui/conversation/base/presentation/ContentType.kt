/*
 * Wraps either a MessageTag or an OtnBo; the private constructor means only the two factories
 * build it, each setting one side and leaving the other null.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.MessageTag
import com.evrilin.domain.entity.OtnBo

class ContentType private constructor(val tag: MessageTag?, val otn: OtnBo?) {

    companion object {
        fun otn(value: OtnBo) = ContentType(null, value)

        fun messageTag(value: MessageTag) = ContentType(value, null)
    }

    /**
     * Maps the held value to R with the handler for whichever side is non-null, checking the tag
     * first.
     */
    fun <R : Any> fold(
        onTag: (MessageTag) -> R,
        onOtn: (OtnBo) -> R
    ) = when {
        tag != null -> onTag(tag)
        otn != null -> onOtn(otn)
        else -> error("Content type without tag or otn")
    }
}
