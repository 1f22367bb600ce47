/*
 * Models the message variants a flow response carries as Moshi-parsed data classes under one
 * sealed parent, so callers can branch exhaustively with when. Each variant maps the JSON keys
 * "_oid" and "type" onto the shared abstract properties, and its nullable payload fields parse to
 * null when their keys are absent.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.data.api.dto.flow.keyboard.FlowKeyboardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class FlowMessageDto {

    abstract val oid: String
    abstract val type: String

    @JsonClass(generateAdapter = true)
    data class Text(
        @Json(name = "type") override val type: String,
        @Json(name = "content") val content: FlowMessageContentTextDto?,
        @Json(name = "keyboard") val keyboard: List<FlowKeyboardDto>?,
        @Json(name = "_oid") override val oid: String,
    ) : FlowMessageDto()

    @JsonClass(generateAdapter = true)
    data class Attachment(
        @Json(name = "type") override val type: String,
        @Json(name = "_oid") override val oid: String,
        @Json(name = "content") val content: FlowMessageContentAttachmentDto?
    ) : FlowMessageDto()

    /**
     * Besides the question text, this variant carries the answer settings: the answer method and
     * type, the adapters, the failure limit, the timeout and the captions.
     */
    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "type") override val type: String,
        @Json(name = "_oid") override val oid: String,
        @Json(name = "caption") val caption: String?,
        @Json(name = "content") val content: FlowMessageContentTextDto?,
        @Json(name = "answer_method") val answerMethod: String?,
        @Json(name = "answer_type") val answerType: String?,
        @Json(name = "adapters") val adapters: List<QuestionAdapterDto>?,
        @Json(name = "limit_failed") val limitFailed: Long?,
        @Json(name = "question_answer_timeout") val answerTimeout: QuestionAnswerTimeoutDto?,
        @Json(name = "skip_button_caption") val skipButtonCaption: String?,
        @Json(name = "validation_message") val validationMessage: String?,
    ) : FlowMessageDto()

    /**
     * time and show_typing are non-nullable, so the generated adapter fails if either key is
     * missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class Delay(
        @Json(name = "type") override val type: String,
        @Json(name = "time") val time: Long,
        @Json(name = "show_typing") val showTyping: Boolean,
        @Json(name = "_oid") override val oid: String,
    ) : FlowMessageDto()

    /**
     * A singleton with no generated adapter, so its oid and type are fixed values rather than
     * parsed data.
     */
    object Unknown : FlowMessageDto() {

        override val oid: String = ""

        override val type: String = ""
    }
}
