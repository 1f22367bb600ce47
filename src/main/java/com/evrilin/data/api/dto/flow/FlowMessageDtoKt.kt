/*
 * Converts flow message DTOs into flow entity messages by subtype, with attachments and questions
 * going through private helpers. Any subtype or payload the mapping does not support becomes
 * Unknown with only its oid, so it keeps its place in the message list.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.flow.keyboard.toBo as toKeyboardBo
import com.evrilin.domain.entity.automation.toAnswerTypeBo
import com.evrilin.domain.entity.automation.toBo as toAnswerTimeoutBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toBo as toQuestionAdapterBo

/**
 * A text message without content keeps a null text, and a missing keyboard becomes an empty list.
 */
internal fun FlowMessageDto.toBo(): FlowEntity.Message = when (this) {
    is FlowMessageDto.Attachment -> toBo()
    is FlowMessageDto.Delay -> FlowEntity.Message.Delay(
        oid = oid,
        time = time,
        showTyping = showTyping
    )
    is FlowMessageDto.Text -> FlowEntity.Message.Text(
        oid = oid,
        text = content?.text,
        keyboard = keyboard?.map { it.toKeyboardBo() } ?: emptyList()
    )
    is FlowMessageDto.Question -> toBo()
    else -> FlowEntity.Message.Unknown(oid)
}

/**
 * Only image attachments map to a real message, and null content or data also gives Unknown.
 */
private fun FlowMessageDto.Attachment.toBo(): FlowEntity.Message = when (val data = content?.data) {
    is AttachmentDto.Image -> FlowEntity.Message.Image(
        oid = oid,
        caid = data.caid,
        bigUrl = data.bigUrl,
        smallUrl = data.smallUrl,
        originalUrl = data.originalUrl,
        title = data.title,
        imageSize = data.size,
        sign = data.sign
    )
    else -> FlowEntity.Message.Unknown(oid)
}

/**
 * A question becomes UserInput only if its answer method is input and its text, known answer type
 * and timeout are all present. The first failed check returns Unknown, and adapters stay null when
 * absent.
 */
private fun FlowMessageDto.Question.toBo(): FlowEntity.Message {
    if (answerMethod != "input") return FlowEntity.Message.Unknown(oid)
    val text = content?.text ?: return FlowEntity.Message.Unknown(oid)
    val answerType = answerType.toAnswerTypeBo() ?: return FlowEntity.Message.Unknown(oid)
    val answerTimeout = answerTimeout?.toAnswerTimeoutBo() ?: return FlowEntity.Message.Unknown(oid)
    return FlowEntity.Message.UserInput(
        oid = oid,
        caption = caption,
        content = text,
        answerType = answerType,
        answerTimeout = answerTimeout,
        adapters = adapters?.map { it.toQuestionAdapterBo() }?.toSet(),
        limitFailed = limitFailed,
        skipButtonCaption = skipButtonCaption,
        validationMessage = validationMessage,
    )
}
