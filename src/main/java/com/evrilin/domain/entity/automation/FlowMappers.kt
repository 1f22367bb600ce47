/*
 * Converts a flow DTO from the API into a FlowEntity by mapping each content's messages, each
 * question's adapters and each trigger group into domain objects. Message kinds, attachment kinds
 * or question settings that the mapping does not handle become FlowEntity.Message.Unknown, which
 * keeps only the oid, so the rest of the flow is still built. Two cases abandon the whole
 * conversion with null instead: an adapter subtype outside the four handled DTO classes, and a
 * keyword trigger whose status string is not recognised. A private helper converts a question's
 * answer timeout into AnswerTimeoutBo, and an extension property treats a missing Triggers value
 * as empty.
 */
package com.evrilin.domain.entity.automation

import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.flow.FlowDto
import com.evrilin.data.api.dto.flow.FlowMessageDto
import com.evrilin.data.api.dto.flow.FlowTriggersDto
import com.evrilin.data.api.dto.flow.QuestionAdapterDto
import com.evrilin.data.api.dto.flow.QuestionAnswerTimeoutDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import app.compose.support.UntypedValueDecoder
import errors.ErrorReporter
import com.evrilin.ui.automations.keywords.edit.data.toBo
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.data.toIgTimestamp
import logging.LogForest
import app.network.model.StringResources
import preconditions.Preconditions
import java.util.concurrent.TimeUnit

/**
 * The nullable result comes only from the non-local return null statements in the adapter and
 * keyword-status branches below; every other input yields an entity. path is always set to an
 * empty string here, and a null contents list becomes an empty list.
 */
internal fun FlowDto.toFlowEntity(): FlowEntity? = FlowEntity(
    name = name,
    namespace = namespace,
    rootContentId = rootContentId,
    path = "",
    type = FlowEntity.Type.parseType(type),
    status = FlowEntity.Status.parse(status),
    contents = contents?.map { content ->
        content.run {
            // Each content keeps its type, ids, caption and namespace as they are; only its data
            // is rebuilt.
            FlowEntity.Content(
                type = type,
                contentId = contentId,
                caption = caption,
                namespace = namespace,
                data = data.run {
                    // A null messages list becomes an empty list, so Data always holds a non-null
                    // list.
                    FlowEntity.Data(
                        oid = oid,
                        messages = messages?.map { message ->
                            when (message) {
                                is FlowMessageDto.Attachment -> {
                                    // Only image attachments are mapped. Any other attachment
                                    // data, or a null content or data, falls to the else branch
                                    // and becomes Unknown with the message oid.
                                    when (val data = message.content?.data) {
                                        is AttachmentDto.Image -> FlowEntity.Message.Image(
                                            oid = message.oid,
                                            caid = data.caid,
                                            bigUrl = data.bigUrl,
                                            smallUrl = data.smallUrl,
                                            originalUrl = data.originalUrl,
                                            title = data.title,
                                            imageSize = data.size,
                                            sign = data.sign,
                                        )
                                        else -> FlowEntity.Message.Unknown(message.oid)
                                    }
                                }
                                is FlowMessageDto.Text -> FlowEntity.Message.Text(
                                    oid = message.oid,
                                    text = message.content?.text,
                                    keyboard = message.keyboard?.map {
                                        // A null keyboard becomes an empty list, and each button
                                        // keeps its oid and caption.
                                        with(it) {
                                            // A button becomes Url only when its type is exactly
                                            // "url" and url is non-null. For example, type "url"
                                            // with a null url becomes Unknown("url"), and any
                                            // other type is also wrapped in Unknown.
                                            KeyboardBo(
                                                oid = oid,
                                                type = if (type == "url" && url != null) {
                                                    KeyboardTypeBo.Url(url = url!!)
                                                } else {
                                                    KeyboardTypeBo.Unknown(type)
                                                },
                                                caption = caption,
                                            )
                                        }
                                    }.orEmpty()
                                )
                                is FlowMessageDto.Delay -> FlowEntity.Message.Delay(
                                    oid = message.oid,
                                    time = message.time,
                                    showTyping = message.showTyping,
                                )
                                is FlowMessageDto.Question -> when {
                                    // Only questions whose answerMethod is "input" become
                                    // UserInput; any other value, including null, becomes Unknown.
                                    // Inside UserInput, a missing text, an answerType outside the
                                    // four handled strings, or a timeout that cannot be converted
                                    // each use return@map. That return leaves the messages map
                                    // lambda, so only this message becomes Unknown and the rest of
                                    // the list is unaffected.
                                    message.answerMethod != "input" -> FlowEntity.Message.Unknown(message.oid)
                                    else -> FlowEntity.Message.UserInput(
                                        oid = message.oid,
                                        caption = message.caption,
                                        content = message.content?.text
                                            ?: return@map FlowEntity.Message.Unknown(message.oid),
                                        answerType = when (message.answerType) {
                                            "first_name" -> AnswerTypeBo.FIRST_NAME
                                            "last_name" -> AnswerTypeBo.LAST_NAME
                                            "phone" -> AnswerTypeBo.PHONE
                                            "email" -> AnswerTypeBo.EMAIL
                                            else -> return@map FlowEntity.Message.Unknown(message.oid)
                                        },
                                        answerTimeout = message.answerTimeout
                                            ?.toAnswerTimeout()
                                            ?: return@map FlowEntity.Message.Unknown(message.oid),
                                        adapters = message.adapters
                                            ?.map {
                                                // The return null in the else branch is a non-local
                                                // return, because map is inline, so it makes the
                                                // whole toFlowEntity call return null after the
                                                // error is reported. A null adapters list stays null
                                                // rather than becoming empty. toSet removes
                                                // duplicates. For example, two system-field adapters
                                                // with unknown types both map to Other and end up as
                                                // one entry.
                                                when (it) {
                                                    is QuestionAdapterDto.SaveAnswerToCustomField -> {
                                                        // Custom-field adapters keep both the raw type
                                                        // string and the fieldId.
                                                        QuestionAdapterBo.SaveAnswerToCustomField(
                                                            type = it.type,
                                                            fieldId = it.fieldId
                                                        )
                                                    }
                                                    is QuestionAdapterDto.SaveAnswerToSystemField -> {
                                                        // System-field adapters are matched on the exact
                                                        // type string, and any other string becomes Other.
                                                        // The WhatsApp-id phone type maps to
                                                        // SavePhoneToSystemFieldWa rather than
                                                        // SavePhoneToSystemField.
                                                        when (it.type) {
                                                            "save_email_to_system_field" -> QuestionAdapterBo.SaveEmailToSystemField
                                                            "save_phone_to_system_field" -> QuestionAdapterBo.SavePhoneToSystemField
                                                            "save_first_name_to_system_field" -> QuestionAdapterBo.SaveFirstNameToSystemField
                                                            "save_last_name_to_system_field" -> QuestionAdapterBo.SaveLastNameToSystemField
                                                            "save_phone_to_wa_id_system_field" -> QuestionAdapterBo.SavePhoneToSystemFieldWa
                                                            else -> QuestionAdapterBo.Other
                                                        }
                                                    }
                                                    is QuestionAdapterDto.SetOptIn -> {
                                                        // "set_sms_optin" maps to SetPhoneOptIn, and any
                                                        // other opt-in type becomes Other.
                                                        when (it.type) {
                                                            "set_email_optin" -> QuestionAdapterBo.SetEmailOptIn
                                                            "set_sms_optin" -> QuestionAdapterBo.SetPhoneOptIn
                                                            else -> QuestionAdapterBo.Other
                                                        }
                                                    }
                                                    is QuestionAdapterDto.Other -> QuestionAdapterBo.Other
                                                    else -> return null.also { ErrorReporter.reportUnknownAdapter() }
                                                }
                                            }
                                            ?.toSet(),
                                        limitFailed = message.limitFailed,
                                        skipButtonCaption = message.skipButtonCaption,
                                        validationMessage = message.validationMessage,
                                    )
                                }
                                else -> FlowEntity.Message.Unknown(message.oid)
                            }
                        }.orEmpty(),
                    )
                },
            )
        }
    }.orEmpty(),
    hasUnpublishedChanges = hasUnpublishedChanges,
    triggers = triggers?.run {
        // Only the first default reply is used. A null or empty list gives a null defaultReply,
        // and null sources stay null.
        val defaultReply = defaultReplies?.firstOrNull()?.run {
            FlowTrigger.DefaultReply(
                isEnabled = enabled,
                type = type.toReplyFrequency(),
                sources = sources?.run {
                    FlowTrigger.DefaultReply.Sources(direct = direct, story = story)
                },
                channelId = ChannelId.findChannelId(channel)
            )
        }
        // A null keywords list stays null. Each rule's keywordRules go through toBo, and the
        // status must be one of four exact strings. Any other status calls Preconditions.fail, and
        // if that call returns, the whole conversion returns null.
        val keywords = keywords?.map {
            FlowTrigger.Keyword(
                ruleId = it.id,
                keywordRules = it.keywordRules.map { it.toBo() },
                flowNs = it.flowNs,
                status = when (it.status) {
                    "live" -> SelectionState.LIVE
                    "draft" -> SelectionState.DRAFT
                    "trash" -> SelectionState.TRASH
                    "deleted" -> SelectionState.DELETED
                    else -> Preconditions.fail("Unsupported keyword status ${it.status}")
                        .also { return null }
                },
                channelId = ChannelId.findChannelId(it.channel),
            )
        }
        // Each entry keeps its id and caption and resolves its channel through
        // ChannelId.findChannelId; a null list stays null.
        val lanviNia = lanviNia?.map {
            FlowTrigger.ConversationStarter(
                id = it.id,
                caption = it.caption,
                channelId = ChannelId.findChannelId(it.channel),
            )
        }
        // Only the first StoryReply widget is mapped, and other widget types are ignored. There is
        // no story reply trigger when no such widget exists or widgets is null.
        val storyReply = widgets?.filterIsInstance<FlowTriggersDto.Widget.StoryReply>()
            ?.firstOrNull()?.run {
                FlowTrigger.StoryReply(
                    id = id,
                    status = WidgetStatus.parse(status),
                    channelId = ChannelId.findChannelId(channel),
                    keywords = data.keywords,
                    condition = StoryReplyConditionBo.findByValue(data.keywordsCondition),
                    coveredArea = StoryTypeParser.parse(data.storySelectType),
                    storyId = data.storyId,
                )
            }
        // Only the first FennoZa widget is mapped, and it becomes a FeedComment trigger.
        // PostTypeParser receives whether postData is present as its second argument, so its
        // default can depend on whether a post was chosen.
        val fennoZa = widgets?.filterIsInstance<FlowTriggersDto.Widget.FennoZa>()
            ?.firstOrNull()?.run {
                FlowTrigger.FeedComment(
                    id = id,
                    status = WidgetStatus.parse(status),
                    channelId = ChannelId.findChannelId(channel),
                    postData = data.settings.postData?.run {
                        // mediaUrl prefers thumbnailUrl, then mediaUrl, and falls back to an empty
                        // string when both are null.
                        FlowTrigger.FeedComment.PostData(
                            id = id,
                            mediaType = mediaType.toPostMediaType(),
                            mediaUrl = thumbnailUrl ?: mediaUrl.orEmpty(),
                            timestamp = timestamp.toIgTimestamp(),
                            rawData = rawData,
                        )
                    },
                    includedKeywords = data.settings.includeKeywords,
                    excludedKeywords = data.settings.excludeKeywords,
                    coveredArea = PostTypeParser.parseOrDefault(
                        data.settings.postCoveredArea,
                        data.settings.postData != null
                    ),
                )
            }
        // The Triggers object is built only when the DTO has triggers. Otherwise the entity's
        // triggers field is null, which the isEmpty property below counts as empty.
        FlowEntity.Triggers(
            defaultReply = defaultReply,
            keywords = keywords,
            lanviNia = lanviNia,
            storyReply = storyReply,
            feedComment = fennoZa,
            hasOther = hasOtherTriggers,
        )
    },
    isSystem = isSystem,
    channelIds = getChannels(),
    builderType = syvoTro.toBuilderType(),
)

// Missing unit or value is reported before the unit is parsed; an unparsable unit is reported once.
private fun QuestionAnswerTimeoutDto.toAnswerTimeout(): AnswerTimeoutBo? {
    // The unit is upper-cased because TimeUnit constant names are upper case. For example,
    // "seconds" becomes "SECONDS" and resolves to TimeUnit.SECONDS. Both values are computed
    // before either null check.
    val unitName = unit?.uppercase()
    val timeoutValue = value?.toInt()
    if (unitName == null) {
        LogForest.e("AnswerTimeoutBo.unit must be non-nullable")
        return null
    }
    if (timeoutValue == null) {
        LogForest.e("AnswerTimeoutBo.value must be non-nullable")
        return null
    }
    return AnswerTimeoutBo(
        unit = try {
            // valueOf throws IllegalArgumentException for a name that is not a TimeUnit constant,
            // such as "WEEKS". The catch then returns null from the whole function, so no
            // AnswerTimeoutBo is built.
            TimeUnit.valueOf(unitName)
        } catch (e: Exception) {
            LogForest.e(e, "Can't parse QuestionAnswerTimeoutDto.unit to TimeUnit")
            return null
        },
        value = timeoutValue,
    )
}

/**
 * A null receiver counts as empty. For example, an entity whose DTO had no triggers gives true. A
 * non-null value delegates to Triggers.isEmpty().
 */
val FlowEntity.Triggers?.isEmpty
    get() = (this?.isEmpty() ?: true)

