package com.evrilin.domain.entity.automation

import app.automation.storyreply.StoryReplyConditionParser
import app.automation.support.ReplyFrequency
import app.automations.MediaType
import com.evrilin.data.api.dto.FlowWrapperDto
import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.domain.toMs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.data.toIgPostMediaType
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo

// The parsers FlowMappers reads the server strings with, under the names it calls them by.

/** See [FlowTypeParser]: an unknown type string is kept as Type.Unknown. */
fun FlowEntity.Type.Companion.parseType(value: String): FlowEntity.Type = FlowTypeParser.parseType(value)

/** See [StatusParser]: an unknown status string is kept as Status.Unknown. */
fun FlowEntity.Status.Companion.parse(value: String): FlowEntity.Status = StatusParser.parse(value)

/** See [WidgetStatusParser]. */
fun WidgetStatus.Companion.parse(value: String): WidgetStatus = WidgetStatusParser.parse(value)

/** See [StoryReplyConditionParser]: an unknown condition falls back to EQUALS. */
fun StoryReplyConditionBo.Companion.findByValue(value: String?): StoryReplyConditionBo =
    StoryReplyConditionParser.findByValue(value)

/** The default reply's repeat policy ("every_time"/"once_per_24_hours", anything else every time). */
fun String.toReplyFrequency(): ReplyFrequency = ReplyFrequency.valueOf(toDefaultReplyTypeBo().name)

/** An Instagram post's media type string (case ignored; unknown or missing is OTHER). */
fun String?.toPostMediaType(): MediaType = MediaType.valueOf(toIgPostMediaType().name)

/**
 * The flow as the domain holds it. toFlowEntity gives null only for a question adapter of a type it does not know
 * (already reported); such a flow can't be shown or edited, so this fails with an IllegalStateException.
 */
fun FlowDto.toEntity(): FlowEntity = checkNotNull(toFlowEntity()) { "Flow $namespace has a question adapter of unknown type" }

/** A listed flow with its folder path, run count and times (seconds in the answer, milliseconds here). */
fun FlowWrapperDto.toEntity(): FlowEntity = flow.toEntity().copy(
    path = path,
    runCount = runCount,
    createdMs = created.toMs(),
    modifiedMs = modified.toMs(),
    deletedMs = deleted?.toMs(),
)

/** One question adapter as the flow mappers read it (system-field and opt-in types by their type string; others are Other). */
fun com.evrilin.data.api.dto.flow.QuestionAdapterDto.toBo(): QuestionAdapterBo = when (this) {
    is com.evrilin.data.api.dto.flow.QuestionAdapterDto.SaveAnswerToCustomField ->
        QuestionAdapterBo.SaveAnswerToCustomField(type = type, fieldId = fieldId)
    is com.evrilin.data.api.dto.flow.QuestionAdapterDto.SaveAnswerToSystemField -> when (type) {
        "save_email_to_system_field" -> QuestionAdapterBo.SaveEmailToSystemField
        "save_phone_to_system_field" -> QuestionAdapterBo.SavePhoneToSystemField
        "save_first_name_to_system_field" -> QuestionAdapterBo.SaveFirstNameToSystemField
        "save_last_name_to_system_field" -> QuestionAdapterBo.SaveLastNameToSystemField
        "save_phone_to_wa_id_system_field" -> QuestionAdapterBo.SavePhoneToSystemFieldWa
        else -> QuestionAdapterBo.Other
    }
    is com.evrilin.data.api.dto.flow.QuestionAdapterDto.SetOptIn -> when (type) {
        "set_email_optin" -> QuestionAdapterBo.SetEmailOptIn
        "set_sms_optin" -> QuestionAdapterBo.SetPhoneOptIn
        else -> QuestionAdapterBo.Other
    }
    com.evrilin.data.api.dto.flow.QuestionAdapterDto.Other -> QuestionAdapterBo.Other
}
