package com.evrilin.domain.entity.automation

import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.flow.PublishFlowDto
import com.evrilin.data.api.dto.flow.QuestionAdapterDto
import com.evrilin.data.api.dto.flow.keyboard.FlowKeyboardDto

/**
 * A flow message as the publish request sends it (the mapping the decompiled flow/publish/PublishFlowEmitter
 * carries inline). Pending images and unknown messages have no wire form and give null, so callers drop them
 * (mapNotNull). A question without a caption sends its content as caption; a missing failed-answer limit is 4 and
 * a missing skip caption is "Skip", as there.
 */
fun FlowEntity.Message.toDto(): PublishFlowDto.Message? = when (this) {
    is FlowEntity.Message.Text -> PublishFlowDto.Message.Text(
        oid = oid,
        type = "text",
        content = PublishFlowDto.Message.Text.Content(text),
        keyboard = keyboard.map {
            FlowKeyboardDto(
                oid = it.oid,
                type = it.type.type,
                url = (it.type as? KeyboardTypeBo.Url)?.url,
                caption = it.caption,
            )
        },
    )
    is FlowEntity.Message.Image -> PublishFlowDto.Message.Attachment(
        oid = oid,
        type = "attachment",
        content = PublishFlowDto.Message.Attachment.Content(
            type = "image",
            data = AttachmentDto.Image(
                type = "image",
                caid = caid,
                bigUrl = bigUrl,
                smallUrl = smallUrl,
                originalUrl = originalUrl,
                title = title,
                size = imageSize,
                sign = sign,
            ),
        ),
    )
    is FlowEntity.Message.Delay -> PublishFlowDto.Message.Delay(
        oid = oid,
        type = "delay",
        time = time,
        showTyping = showTyping,
    )
    is FlowEntity.Message.UserInput -> PublishFlowDto.Message.Question(
        oid = oid,
        type = "question",
        caption = caption ?: content,
        content = PublishFlowDto.Message.Question.Content(content),
        answerMethod = "input",
        answerType = answerType.toDto(),
        adapters = adapters?.map { it.toDto() },
        limitFailed = limitFailed ?: 4L,
        questionAnswerTimeout = answerTimeout.toDto(),
        skipButtonCaption = skipButtonCaption ?: "Skip",
        validationMessage = validationMessage,
    )
    is FlowEntity.Message.PendingImage -> null
    is FlowEntity.Message.Unknown -> null
}

/** A question adapter under its wire type (the inverse of FlowMappers' reading of them). */
fun QuestionAdapterBo.toDto(): QuestionAdapterDto = when (this) {
    QuestionAdapterBo.SavePhoneToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField(QuestionAdapterDto.SaveAnswerToSystemField.TYPE_PHONE)
    QuestionAdapterBo.SaveEmailToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField(QuestionAdapterDto.SaveAnswerToSystemField.TYPE_EMAIL)
    QuestionAdapterBo.SaveFirstNameToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField(QuestionAdapterDto.SaveAnswerToSystemField.TYPE_FIRST_NAME)
    QuestionAdapterBo.SaveLastNameToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField(QuestionAdapterDto.SaveAnswerToSystemField.TYPE_LAST_NAME)
    QuestionAdapterBo.SavePhoneToSystemFieldWa -> QuestionAdapterDto.SaveAnswerToSystemField(QuestionAdapterDto.SaveAnswerToSystemField.TYPE_PHONE_WA)
    QuestionAdapterBo.SetPhoneOptIn -> QuestionAdapterDto.SetOptIn(QuestionAdapterDto.SetOptIn.TYPE_PHONE)
    QuestionAdapterBo.SetEmailOptIn -> QuestionAdapterDto.SetOptIn(QuestionAdapterDto.SetOptIn.TYPE_EMAIL)
    is QuestionAdapterBo.SaveAnswerToCustomField -> QuestionAdapterDto.SaveAnswerToCustomField(type, fieldId)
    QuestionAdapterBo.Other -> QuestionAdapterDto.Other
}
