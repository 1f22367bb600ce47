/*
 * Models an automation flow as a parcelable tree that can be passed between Android components. A
 * flow holds ordered contents, each content wraps a Data holding a list of messages, and an
 * optional Triggers holds the conditions attached to the flow. Messages, statuses and types are
 * sealed hierarchies. Status and Type each carry a raw string value and offer an Unknown case that
 * keeps any string outside the listed objects.
 */
package com.evrilin.domain.entity.automation

import android.net.Uri
import android.os.Parcelable
import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.findChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Timestamps default to 0L. deletedMs is nullable but also defaults to 0L, so a flow built with
 * defaults has 0L there, not null.
 */
@Parcelize
data class FlowEntity(
    val name: String,
    val namespace: String,
    val rootContentId: String?,
    val path: String,
    val type: Type = Type.Default,
    val status: Status = Status.Active,
    val createdMs: Long = 0L,
    val modifiedMs: Long = 0L,
    val deletedMs: Long? = 0L,
    val runCount: Int = 0,
    val contents: List<Content> = emptyList(),
    val hasUnpublishedChanges: Boolean = false,
    val isPendingDeletion: Boolean = false,
    val triggers: Triggers? = null,
    val isSystem: Boolean,
    val channelIds: List<ChannelId>,
    val builderType: BuilderType
) : Parcelable {

    @Parcelize
    data class Content(
        val type: String,
        val contentId: String,
        val caption: String,
        val namespace: String,
        val data: Data
    ) : Parcelable {
        /**
         * Not written to the parcel; the initializer reruns from type whenever a Content is
         * constructed, including when it is read back from a parcel.
         */
        @IgnoredOnParcel
        val channelId = ChannelId.findChannelId(type)
    }

    @Parcelize
    data class Data(
        val oid: String,
        val messages: List<Message>
    ) : Parcelable

    sealed class Message : Parcelable {
        /**
         * Every message subtype carries oid, so code can identify a message without matching on
         * its subtype.
         */
        abstract val oid: String

        @Parcelize
        data class Text(
            override val oid: String,
            val text: String?,
            val keyboard: List<KeyboardBo>
        ) : Message()

        @Parcelize
        data class Image(
            override val oid: String,
            val caid: Long,
            val bigUrl: String?,
            val smallUrl: String?,
            val originalUrl: String?,
            val title: String?,
            val imageSize: ImageSizeDto,
            val sign: String?
        ) : Message()

        /**
         * Unlike Image, this refers to its picture by a local Uri rather than remote URLs and
         * carries a PendingStatus.
         */
        @Parcelize
        data class PendingImage(
            override val oid: String,
            val uri: Uri,
            val status: PendingStatus
        ) : Message()

        @Parcelize
        data class Delay(
            override val oid: String,
            val time: Long,
            val showTyping: Boolean
        ) : Message()

        @Parcelize
        data class UserInput(
            override val oid: String,
            val caption: String?,
            val content: String,
            val answerType: AnswerTypeBo,
            val answerTimeout: AnswerTimeoutBo,
            val adapters: Set<QuestionAdapterBo>?,
            val limitFailed: Long?,
            val skipButtonCaption: String?,
            val validationMessage: String?
        ) : Message() {
            companion object
        }

        /**
         * Keeps only oid; no other fields of the message are held.
         */
        @Parcelize
        data class Unknown(
            override val oid: String
        ) : Message()
    }

    @Parcelize
    data class Triggers(
        val defaultReply: FlowTrigger.DefaultReply? = null,
        val keywords: List<FlowTrigger.Keyword>? = null,
        val lanviNia: List<FlowTrigger.ConversationStarter>? = null,
        val storyReply: FlowTrigger.StoryReply? = null,
        val feedComment: FlowTrigger.FeedComment? = null,
        val hasOther: Boolean = false
    ) : Parcelable {

        /**
         * Flattens the triggers in a fixed order: defaultReply, keywords, lanviNia, storyReply,
         * feedComment. For example, defaultReply set, two keywords and storyReply set give
         * [defaultReply, k1, k2, storyReply]. Null or empty lists add nothing, and hasOther is
         * never included.
         */
        operator fun invoke(): List<FlowTrigger> {
            val result = mutableListOf<FlowTrigger>()
            defaultReply?.let { result.add(it) }
            if (!keywords.isNullOrEmpty()) result.addAll(keywords)
            if (!lanviNia.isNullOrEmpty()) result.addAll(lanviNia)
            storyReply?.let { result.add(it) }
            feedComment?.let { result.add(it) }

            return result
        }

        /**
         * True exactly when invoke() would return an empty list; hasOther is ignored, so this is
         * true even when hasOther is true.
         */
        fun isEmpty(): Boolean {
            return defaultReply == null &&
                    keywords.isNullOrEmpty() &&
                    lanviNia.isNullOrEmpty() &&
                    storyReply == null &&
                    feedComment == null
        }
    }

    /**
     * Equality follows the class, not the string: Unknown("active") is not equal to Active,
     * although both carry "active" as value.
     */
    @Parcelize
    sealed class Status(open val value: String) : Parcelable {
        @Parcelize
        object Active : Status("active")

        @Parcelize
        object Deleted : Status("deleted")

        @Parcelize
        object PermanentlyDeleted : Status("permanently_deleted")

        @Parcelize
        data class Unknown(override val value: String) : Status(value)

        companion object
    }

    /**
     * Uses the same raw-string scheme as Status, with Unknown keeping any unlisted value such as
     * one not among the six objects below.
     */
    @Parcelize
    sealed class Type(open val value: String) : Parcelable {
        @Parcelize
        object Default : Type("default")

        @Parcelize
        object MainMenu : Type("mainmenu")

        @Parcelize
        object PostDraft : Type("post_draft")

        @Parcelize
        object PostProcessed : Type("post_processed")

        @Parcelize
        object SmsPostDraft : Type("sms_post_draft")

        @Parcelize
        object SmsPostProcessed : Type("sms_post_processed")

        @Parcelize
        data class Unknown(override val value: String) : Type(value)

        companion object
    }
}
