/*
 * Turns a flow activation request into a publish request, sends it through the repository's API,
 * and reports progress and outcome to a FlowCollector. Each content's domain messages are mapped
 * to text, attachment, question or delay DTOs, and pending-image and unknown messages are dropped.
 * After a successful publish the repository cache is cleared and each conversation-starter trigger
 * is created or updated, with the remaining triggers skipped after the first failure. The
 * collector receives an Error for that failure, or otherwise an AcceptInviteEvent built from the
 * flow in the publish response.
 */
package flow.publish

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.flow.PublishFlowDto
import com.evrilin.data.api.dto.flow.PublishFlowDto.Message
import com.evrilin.data.api.dto.flow.QuestionAdapterDto
import com.evrilin.data.api.dto.flow.QuestionAnswerTimeoutDto
import com.evrilin.data.api.dto.flow.keyboard.FlowKeyboardDto
import com.evrilin.data.api.dto.starters.CreateOrUpdateConversationStarterRequestDto
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.domain.entity.automation.QuestionAdapterBo
import com.evrilin.domain.entity.automation.isEmpty
import com.evrilin.domain.entity.automation.toFlowEntity
import kotlinx.coroutines.flow.FlowCollector
import network.safeExecute

class PublishFlowEmitter(
    private val input: FlowActivationRequest,
    private val repository: FlowActivator,
) {
    /**
     * NoContent is always emitted first, before any network call. After a successful publish,
     * exactly one of Error or AcceptInviteEvent follows. When the publish call fails, the Error
     * emitted at the end carries that failure.
     */
    suspend fun emit(collector: FlowCollector<Any>) {
        collector.emit(NoContent)
        val pageId = input.pageId
        val pageIdString = input.pageIdString
        val triggers = input.triggers

        val content = input.contents.map { content ->
            val type = content.type
            val oid = content.data.oid
            val title = content.caption
            val cid = content.contentId

            // mapNotNull drops every branch that yields null, so those messages are simply left
            // out of the published content.
            val messages = content.data.messages.mapNotNull { message ->
                when (message) {
                    is FlowEntity.Message.Text -> {
                        Message.Text(
                            oid = message.oid, type = "text",
                            content = Message.Text.Content(message.text),
                            items = message.keyboard.map {
                                // Only keyboard items whose type is KeyboardTypeBo.Url carry a
                                // url. Every other type sends a null url.
                                FlowKeyboardDto(
                                    oid = it.oid,
                                    type = it.type.type,
                                    caption = it.caption,
                                    url = (it.type as? KeyboardTypeBo.Url)?.url,
                                )
                            }
                        )
                    }
                    is FlowEntity.Message.Image -> {
                        Message.Attachment(
                            oid = message.oid, type = "attachment",
                            content = Message.Attachment.Content(
                                type = "image",
                                value = AttachmentDto.Image(
                                    type = "image",
                                    caid = message.caid,
                                    bigUrl = message.bigUrl,
                                    smallUrl = message.smallUrl,
                                    originalUrl = message.originalUrl,
                                    title = message.title,
                                    size = message.imageSize,
                                    sign = message.sign,
                                ),
                            )
                        )
                    }
                    is FlowEntity.Message.UserInput -> {
                        // Missing values fall back to defaults. A null caption reuses the question
                        // text, a null limitFailed becomes 4, and a null skip caption becomes
                        // "Skip". A null adapters list stays null because of the safe call. The
                        // timeout DTO takes the unit's name in lower case and the value as a
                        // string, so a unit named MINUTES with value 5 becomes ("minutes", "5").
                        Message.Question(
                            oid = message.oid, type = "question",
                            caption = message.caption ?: message.content,
                            question = Message.Question.Content(message.content),
                            fieldType = "input",
                            answerType = when(message.answerType) {
                                // This is a when expression, so the compiler requires it to cover
                                // every AnswerTypeBo value. Each value maps to a fixed wire
                                // string.
                                AnswerTypeBo.EMAIL -> "email"
                                AnswerTypeBo.PHONE -> "phone"
                                AnswerTypeBo.FIRST_NAME -> "first_name"
                                AnswerTypeBo.LAST_NAME -> "last_name"
                            },
                            adapters = message.adapters?.map {
                                when (it) {
                                    // The system-field adapters share one DTO type and differ only
                                    // by their string identifier. The two opt-in adapters become
                                    // SetOptIn instead.
                                    QuestionAdapterBo.SavePhoneToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField("save_phone_to_system_field")
                                    QuestionAdapterBo.SaveEmailToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField("save_email_to_system_field")
                                    QuestionAdapterBo.SaveFirstNameToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField("save_first_name_to_system_field")
                                    QuestionAdapterBo.SaveLastNameToSystemField -> QuestionAdapterDto.SaveAnswerToSystemField("save_last_name_to_system_field")
                                    QuestionAdapterBo.SetPhoneOptIn -> QuestionAdapterDto.SetOptIn("set_sms_optin")
                                    QuestionAdapterBo.SetEmailOptIn -> QuestionAdapterDto.SetOptIn("set_email_optin")
                                    QuestionAdapterBo.SavePhoneToSystemFieldWa -> QuestionAdapterDto.SaveAnswerToSystemField("save_phone_to_wa_id_system_field")
                                    is QuestionAdapterBo.SaveAnswerToCustomField -> QuestionAdapterDto.SaveAnswerToCustomField(it.type, it.fieldId)
                                    is QuestionAdapterBo.Other -> TODO()
                                }
                            },
                            answerTimeout = message.limitFailed ?: 4L,
                            answerTimeoutDto = message.answerTimeout
                                .let { QuestionAnswerTimeoutDto(it.unit.name.lowercase(), it.value.toString()) },
                            skipButtonCaption = message.skipButtonCaption ?: "Skip",
                            validationMessage = message.validationMessage,
                        )
                    }
                    is FlowEntity.Message.Delay -> {
                        // Delay keeps the timing and typing flag unchanged.
                        PublishFlowDto.Message.Delay(
                            oid = message.oid, type = "delay",
                            time = message.time,
                            showTyping = message.showTyping
                        )
                    }
                    is FlowEntity.Message.PendingImage -> {
                        // Returning null removes this message from the list through the enclosing
                        // mapNotNull.
                        null
                    }
                    is FlowEntity.Message.Unknown -> null
                }
            }

            // Mark replies to comments as private reply.
            val replyType = triggers?.feedComment
                .takeIf { it != null }
                ?.let { "private_reply" }

            // replyType depends only on triggers and not on the content, so every content in the
            // batch gets the same value: "private_reply" or null.
            PublishFlowDto.Content(type, oid, title, cid, replyType, messages = messages)
        }

        val flowId = input.flowId
        // The batch wraps every mapped content together with the flow id. The body carries
        // pageIdString, while the call below uses pageId.asStringId() for the endpoint argument.
        val body = PublishFlowDto(pageIdString, PublishFlowDto.Batch(content, flowId))
        val result = repository.api.publishFlow(pageId.asStringId(), body)
            .safeExecute()
        if (result.isSuccess) {
            val dto = result.value
            // The cache is cleared only after a successful publish.
            repository.cache.clear()

            // This holds the first conversation-starter failure. Any later failure cannot
            // overwrite it, because the remaining triggers are skipped.
            var error: Throwable? = null
            if (!triggers.isEmpty()) {
                triggers().forEach {
                    // return@forEach only ends the current lambda invocation. The loop keeps
                    // running, but it does nothing once an error is recorded.
                    if (error != null) return@forEach
                    // Only ConversationStarter triggers cause a request here. Every other trigger
                    // type is ignored.
                    if (it is FlowTrigger.ConversationStarter) {
                        val createRequest = with(it) {
                            CreateOrUpdateConversationStarterRequestDto(
                                id = id,
                                caption = caption,
                                pageId = pageIdString,
                                channelId = channelId.name,
                            )
                        }
                        // A successful result is discarded. Only the exception, if any, is kept.
                        repository.messageDao.createOrUpdateConversationStarter(pageId.asStringId(), createRequest)
                            .safeExecute().exceptionOrNull()?.let { failure -> error = failure }
                    }
                }
            }

            // A starter failure is reported as Error, even though the flow itself was already
            // published. The flow from the response is emitted only when every starter request
            // succeeded.
            error?.let { collector.emit(Error(it)) } ?: run {
                val flow = dto.flow.toFlowEntity()
                collector.emit(AcceptInviteEvent(flow))
            }
        }
        // This emits the publish failure.
        result.exceptionOrNull()?.let { collector.emit(Error(it)) }
    }
}
