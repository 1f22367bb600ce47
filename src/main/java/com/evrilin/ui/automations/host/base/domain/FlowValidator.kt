/*
 * Validates an automation flow before publishing and limits how many text/image messages may run
 * in a row. checkOnPublish runs its checks in order and returns the first failing
 * ValidationResult, else the trigger warning or OK. The message-count checks read only the first
 * content's data. The two public count methods pass fixed predicates (Text and Image counted,
 * UserInput resets) and MAX_MESSAGES_COUNT to private generic helpers.
 */
package com.evrilin.ui.automations.host.base.domain

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowEntity.Data
import com.evrilin.domain.entity.automation.FlowEntity.Message
import com.evrilin.domain.entity.automation.isAllTriggersDisabled
import com.evrilin.domain.entity.automation.isFeedCommentTriggerForAnyPost
import com.evrilin.domain.entity.automation.isFeedCommentTriggerForNextPost
import com.evrilin.domain.entity.isPro
import com.evrilin.ui.automations.common.domain.hasProFeatures
import kotlinx.parcelize.Parcelize

object FlowValidator {

    /**
     * Largest allowed run of text/image messages between user inputs; a run of exactly this size
     * still passes the check.
     */
    const val MAX_MESSAGES_COUNT = 10

    /**
     * Three branches (Fail variants, one Warning and OK); checkOnPublish returns exactly one of
     * them.
     */
    sealed class ValidationResult {
        sealed class Warning : ValidationResult() {
            data object HasDisabledTriggers : Warning()
        }

        sealed class Fail : ValidationResult() {
            data object AtLeastOneMessage : Fail()

            data object NoContents : Fail()

            data class DelayIsLast(val delayId: String) : Fail()

            data class ProStatusNeeded(val reason: Reason) : Fail() {
                sealed interface Reason : Parcelable {
                    @Parcelize
                    data object KeywordsLimit : Reason

                    /**
                     * Free tiers can't use [FlowEntity.Message.UserInput]. Only Pro can.
                     */
                    @Parcelize
                    data object UserInput : Reason

                    sealed interface FennoZa : Reason {
                        @Parcelize
                        data object AllPosts : FennoZa

                        @Parcelize
                        data object NextPost : FennoZa
                    }
                }
            }
        }

        data object OK : ValidationResult()
    }

    /**
     * The first check that hits wins: trailing delay, then NoContents, empty messages, the Pro
     * check and the trigger warning. An empty contents list has no trailing delay, so it reaches
     * NoContents.
     */
    fun checkOnPublish(flow: FlowEntity, proStatus: Page.ProStatus): ValidationResult {
        val contents = flow.contents

        findIncorrectDelay(flow)?.let { delay ->
            val delayId = delay.oid
            return ValidationResult.Fail.DelayIsLast(delayId)
        }

        if (contents.isEmpty()) {
            return ValidationResult.Fail.NoContents
        }

        // One content with an empty message list fails the whole flow.
        for (content in contents) {
            val data = content.data
            if (data.messages.isEmpty()) {
                return ValidationResult.Fail.AtLeastOneMessage
            }
        }

        // The reason is computed for every flow but only blocks pages that are not Pro.
        val proStatusNeededReason = getProStatusNeededReason(flow)
        if (!proStatus.isPro() && proStatusNeededReason != null) {
            return ValidationResult.Fail.ProStatusNeeded(proStatusNeededReason)
        }

        // Null triggers count as not disabled, so a flow without triggers gets OK.
        val hasDisabledTriggers = flow.triggers
            ?.isAllTriggersDisabled()
            ?: false

        if (hasDisabledTriggers) {
            return ValidationResult.Warning.HasDisabledTriggers
        }

        return ValidationResult.OK
    }

    /**
     * Checks whether a message of [messageType] can be added at [position] without exceeding
     * [MAX_MESSAGES_COUNT] text/image messages in a row between user inputs.
     * @param position By default it means message after the last message.
     */
    fun canAddOutboundMessage(
        flow: FlowEntity,
        position: Int? = null,
        messageType: Class<out Message?>,
    ): Boolean {
        // With no position given, the new message goes after the last message of the first
        // content, e.g. index 3 when there are three messages. A flow with no content cannot take
        // a message.
        val position = position ?: getData(flow)?.messages?.size ?: return false

        // Delays and user inputs never lengthen a text/image run, so they are always allowed.
        return when (messageType) {
            Message.Delay::class.java,
            Message.UserInput::class.java -> true
            else -> canAddOutboundMessage(
                flow = flow,
                position = position,
                conditionToCount = { message ->
                    when (message) {
                        is Message.Text,
                        is Message.Image,
                        -> true
                        else -> false
                    }
                },
                conditionToReset = { message ->
                    when (message) {
                        is Message.UserInput -> true
                        else -> false
                    }
                },
                maxBlockSize = MAX_MESSAGES_COUNT,
            )
        }
    }

    fun isConsecutiveOutboundMessagesCountValid(flow: FlowEntity): Boolean {
        return isConsecutiveOutboundMessagesCountValid(
            flow = flow,
            conditionToCount = { message ->
                when (message) {
                    is Message.Text,
                    is Message.Image,
                    -> true
                    else -> false
                }
            },
            conditionToReset = { message ->
                when (message) {
                    is Message.UserInput -> true
                    else -> false
                }
            },
            maxBlockSize = MAX_MESSAGES_COUNT,
        )
    }

    /**
     * Only the first content is read; the count checks ignore any others.
     */
    private fun getData(flow: FlowEntity): Data? {
        return flow.contents.getOrNull(0)?.data
    }

    private fun canAddOutboundMessage(
        flow: FlowEntity,
        position: Int,
        conditionToCount: (message: Message) -> Boolean = { true },
        conditionToReset: (message: Message) -> Boolean = { false },
        maxBlockSize: Int,
    ): Boolean {
        val messages = getData(flow)?.messages ?: return false

        // Counts messages on both sides of the position together
        var counter = 0

        // The forward scan counts from position (inclusive) until a reset message. The backward
        // scan then adds the run ending just before position, because both runs join around the
        // inserted message.
        if (position <= messages.lastIndex) {
            var isForwardTraverseActual = true
            for (index in position..messages.lastIndex) {
                if (!isForwardTraverseActual) break

                val message = messages[index]
                when {
                    conditionToReset(message) -> {
                        isForwardTraverseActual = false
                    }

                    conditionToCount(message) -> {
                        counter++
                    }

                    else -> Unit
                }

                // Reaching maxBlockSize means the existing run already fills the limit, so one
                // more message would exceed it. Example: 6 texts before position and 4 after give
                // 10 and false; 9 in total gives true and a run of 10.
                if (counter >= maxBlockSize) return false
            }
        }

        if (position >= 0) {
            var isBackwardTraverseActual = true
            // For position 0 this range is empty and nothing is added.
            for (index in position - 1 downTo 0) {
                if (!isBackwardTraverseActual) break

                val message = messages[index]
                when {
                    conditionToReset(message) -> {
                        isBackwardTraverseActual = false
                    }

                    conditionToCount(message) -> {
                        counter++
                    }

                    else -> Unit
                }

                if (counter >= maxBlockSize) return false
            }
        }

        return true
    }

    private fun isConsecutiveOutboundMessagesCountValid(
        flow: FlowEntity,
        conditionToCount: (message: Message) -> Boolean = { true },
        conditionToReset: (message: Message) -> Boolean = { false },
        maxBlockSize: Int,
    ): Boolean {
        // Missing data passes here, while canAddOutboundMessage returns false for it.
        val messages = getData(flow)?.messages ?: return true

        var counter = 0

        // Each reset message restarts the count. Messages matching neither predicate (delays, for
        // the public caller) neither count nor break the run.
        for (message in messages) {
            when {
                conditionToReset(message) -> {
                    counter = 0
                }

                conditionToCount(message) -> {
                    counter++
                    if (counter > maxBlockSize) return false
                }

                else -> Unit
            }
        }

        return true
    }

    /**
     * Looks only at the last message of each content and returns the first delay found, in content
     * order.
     */
    private fun findIncorrectDelay(flow: FlowEntity): Message.Delay? {
        return flow.contents
            .asSequence()
            .map { content ->
                val data = content.data
                data.messages.lastOrNull()
            }
            .filterIsInstance<Message.Delay>()
            .firstOrNull()
    }

    /**
     * hasProFeatures is checked first, then the any-post trigger, then next-post. KeywordsLimit is
     * never produced here.
     */
    private fun getProStatusNeededReason(flow: FlowEntity): ValidationResult.Fail.ProStatusNeeded.Reason? {
        return when {
            flow.hasProFeatures() -> {
                ValidationResult.Fail.ProStatusNeeded.Reason.UserInput
            }

            flow.triggers.isFeedCommentTriggerForAnyPost() -> {
                ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.AllPosts
            }

            flow.triggers.isFeedCommentTriggerForNextPost() -> {
                ValidationResult.Fail.ProStatusNeeded.Reason.FennoZa.NextPost
            }

            else -> null
        }
    }
}
