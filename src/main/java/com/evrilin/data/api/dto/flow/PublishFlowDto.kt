/*
 * Models the JSON body sent to publish a flow: a namespace plus a batch of contents, each holding
 * an ordered list of messages, with Moshi using the @Json names as wire keys. Message is a sealed
 * base whose four subclasses each override oid and type and add their own payload. Only these
 * subclasses carry @JsonClass(generateAdapter = true), so Moshi codegen builds their adapters,
 * while the outer classes carry no such annotation.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.flow.keyboard.FlowKeyboardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PublishFlowDto(
    @Json(name = "ns") val namespace: String,
    @Json(name = "batch") val batch: Batch,
) {
    /**
     * rootContent is nullable, and Moshi's writer skips null values by default unless
     * serializeNulls is enabled.
     */
    data class Batch(
        @Json(name = "contents") val contents: List<Content>,
        @Json(name = "root_content") val rootContent: String?,
    )

    /**
     * privateReply and removed have defaults, so Kotlin callers building a Content can leave them
     * out and get null and false.
     */
    data class Content(
        @Json(name = "type") val type: String,
        @Json(name = "_oid") val oid: String,
        @Json(name = "caption") val caption: String,
        @Json(name = "content_id") val contentId: String,
        @Json(name = PRIVATE_REPLY) val privateReply: String? = null,
        @Json(name = "messages") val messages: List<Message>,
        @Json(name = "removed") val removed: Boolean = false,
    ) {
        companion object {
            /**
             * A const keeps this key usable both in the annotation above and from other code that
             * needs the same JSON name.
             */
            const val PRIVATE_REPLY = "private_reply"
        }
    }

    sealed class Message(
        open val oid: String,
        open val type: String
    ) {
        /**
         * keyboard defaults to an empty list, while content and its text may both be null.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "_oid") override val oid: String,
            @Json(name = "type") override val type: String,
            @Json(name = "content") val content: Content?,
            @Json(name = "keyboard") val keyboard: List<FlowKeyboardDto> = listOf()
        ) : Message(oid, type) {
            /**
             * This nested Content shadows the outer PublishFlowDto.Content inside Text, and each
             * subclass declares its own.
             */
            data class Content(
                @Json(name = "text") val text: String?
            )
        }

        @JsonClass(generateAdapter = true)
        data class Attachment(
            @Json(name = "_oid") override val oid: String,
            @Json(name = "type") override val type: String,
            @Json(name = "content") val content: Content
        ) : Message(oid, type) {
            data class Content(
                @Json(name = "type") val type: String,
                @Json(name = "data") val data: AttachmentDto
            )
        }

        @JsonClass(generateAdapter = true)
        data class Delay(
            @Json(name = "_oid") override val oid: String,
            @Json(name = "type") override val type: String,
            @Json(name = "time") val time: Long,
            @Json(name = "show_typing") val showTyping: Boolean
        ) : Message(oid, type)

        /**
         * Only adapters and validationMessage are nullable here, and every other field needs a
         * value to construct a Question.
         */
        @JsonClass(generateAdapter = true)
        data class Question(
            @Json(name = "_oid") override val oid: String,
            @Json(name = "type") override val type: String,
            @Json(name = "caption") val caption: String,
            @Json(name = "content") val content: Content,
            @Json(name = "answer_method") val answerMethod: String,
            @Json(name = "answer_type") val answerType: String,
            @Json(name = "adapters") val adapters: List<QuestionAdapterDto>?,
            @Json(name = "limit_failed") val limitFailed: Long,
            @Json(name = "question_answer_timeout") val questionAnswerTimeout: QuestionAnswerTimeoutDto,
            @Json(name = "skip_button_caption") val skipButtonCaption: String,
            @Json(name = "validation_message") val validationMessage: String?
        ) : Message(oid, type) {
            data class Content(
                @Json(name = "text") val text: String?
            )
        }
    }
}
