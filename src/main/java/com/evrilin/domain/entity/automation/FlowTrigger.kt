/*
 * Models the kinds of trigger that can start an automation flow (conversation starters, default
 * replies, feed comments, keywords and story replies) as one sealed hierarchy that can travel in a
 * Parcel. Each variant answers isUnpublished in its own way: from a missing id, from a Draft
 * status, or from a private flag. Each writes its fields in a fixed order in writeToParcel. Its
 * CREATOR hands reading to a separate creator object, which has to read the same fields in that
 * same order, so a change on one side must be matched on the other.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcel
import android.os.Parcelable
import app.automations.MediaType
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import app.automation.support.ReplyFrequency

sealed class FlowTrigger : Parcelable {

    abstract fun isUnpublished(): Boolean

    data class ConversationStarter(
        val id: Long?,
        val caption: String,
        val channelId: ChannelId
    ) : FlowTrigger() {

        /**
         * The id is nullable, and a null id is what marks a starter as unpublished.
         */
        override fun isUnpublished(): Boolean = id == null
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A 0/1 marker comes before the optional id so the reader knows whether a long
            // follows.
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(id)
            }
            dest.writeString(caption)
            dest.writeParcelable(channelId, flags)
        }

        companion object CREATOR : Parcelable.Creator<ConversationStarter> by ConversationStarterCreator() as Parcelable.Creator<ConversationStarter>
    }

    data class DefaultReply(
        val isEnabled: Boolean,
        val type: ReplyFrequency,
        val sources: Sources?,
        val channelId: ChannelId
    ) : FlowTrigger() {

        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it, and every new
         * or copied instance starts at false.
         */
        private var unpublished = false

        override fun isUnpublished(): Boolean = unpublished

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (isEnabled) 1 else 0)
            // Written by constant name, so renaming a ReplyFrequency constant changes what gets
            // stored.
            dest.writeString(type.name)
            if (sources == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Written inline rather than through writeParcelable, so no class name goes into
                // the parcel and the reader must read the two booleans directly after the marker.
                sources.writeToParcel(dest, flags)
            }
            dest.writeParcelable(channelId, flags)
        }

        data class Sources(
            val story: Boolean,
            val direct: Boolean
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (story) 1 else 0)
                dest.writeInt(if (direct) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<Sources> by SourcesCreator() as Parcelable.Creator<Sources>
        }

        companion object CREATOR : Parcelable.Creator<DefaultReply> by DefaultReplyCreator() as Parcelable.Creator<DefaultReply>
    }

    data class FeedComment(
        val id: Long,
        val status: WidgetStatus,
        val channelId: ChannelId,
        val postData: PostData?,
        val includedKeywords: List<String>,
        val excludedKeywords: List<String>,
        val coveredArea: PostType,
    ) : FlowTrigger() {

        typealias CoveredArea = PostType

        data class PostData(
            val id: String,
            val mediaType: MediaType,
            val mediaUrl: String,
            val timestamp: Long,
            val rawData: String?,
        ) : Parcelable {
            override fun describeContents(): Int = 0
            /**
             * Equality and hash use only id, so two PostData that differ only in media, timestamp
             * or rawData are equal, and so are FennoZa holding them.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as PostData

                if (id != other.id) return false

                return true
            }

            override fun hashCode(): Int = id.hashCode()

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(mediaType.name)
                dest.writeString(mediaUrl)
                dest.writeLong(timestamp)
                // writeString accepts null, so a missing rawData needs no presence marker, unlike
                // postData in the trigger below.
                dest.writeString(rawData)
            }

            companion object CREATOR : Parcelable.Creator<PostData> by PostDataCreator() as Parcelable.Creator<PostData>
        }

        /**
         * -1 is the id createDraft gives an unsaved trigger; for example, id -1 yields null, while
         * id 42 yields 42.
         */
        fun idOrNull(): Long? = if (id == -1L) null else id
        fun isEnabled(): Boolean = status == WidgetStatus.Active
        /**
         * Unknown is tested as a type, so any Unknown value counts as unsupported, while Active
         * and Draft are matched by equality.
         */
        fun isSupported(): Boolean = status !is WidgetStatus.Unknown
        override fun isUnpublished(): Boolean = status == WidgetStatus.Draft

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            // The order is id, status, channel, optional post, both keyword lists, then area name,
            // and the creator must follow it exactly.
            dest.writeParcelable(status, flags)
            dest.writeParcelable(channelId, flags)
            if (postData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                postData.writeToParcel(dest, flags)
            }
            dest.writeStringList(includedKeywords)
            dest.writeStringList(excludedKeywords)
            dest.writeString(coveredArea.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedComment> = FeedCommentCreator() as Parcelable.Creator<FeedComment>

            /** A new, unsaved Instagram comments trigger over [coveredArea], with no post and no keywords. */
            fun createDraft(coveredArea: CoveredArea): FeedComment = FeedComment(
                -1L, WidgetStatus.Draft, ChannelId.Instagram, null, emptyList(), emptyList(), coveredArea
            )
        }
    }

    data class Keyword(
        val ruleId: Long,
        val keywordRules: List<KeywordRuleBo>,
        val flowNs: String,
        val status: SelectionState,
        val channelId: ChannelId
    ) : FlowTrigger() {

        /**
         * Computed once at construction from the immutable status, so only a LIVE rule reports
         * enabled.
         */
        private val enabledFlag = status == SelectionState.LIVE
        private var unpublished = false

        fun isEnabled(): Boolean = enabledFlag
        override fun isUnpublished(): Boolean = unpublished

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(ruleId)
            // The count goes first because the rules are then written inline one after another,
            // and the reader needs it to know how many to read back.
            dest.writeInt(keywordRules.size)
            keywordRules.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(flowNs)
            // Stored by constant name, like the other enums in these triggers, so renaming a
            // SelectionState constant changes what gets stored.
            dest.writeString(status.name)
            dest.writeParcelable(channelId, flags)
        }

        companion object CREATOR : Parcelable.Creator<Keyword> by KeywordCreator() as Parcelable.Creator<Keyword>
    }

    data class StoryReply(
        val id: Long,
        val status: WidgetStatus,
        val channelId: ChannelId,
        val keywords: List<String>,
        val condition: StoryReplyConditionBo,
        val coveredArea: StoryType,
        val storyId: String?,
    ) : FlowTrigger() {

        typealias CoveredArea = StoryType

        /**
         * Only Active counts as enabled and only Draft as unpublished, so any other status,
         * Unknown included, is neither.
         */
        fun isEnabled(): Boolean = status == WidgetStatus.Active
        override fun isUnpublished(): Boolean = status == WidgetStatus.Draft

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeParcelable(status, flags)
            dest.writeParcelable(channelId, flags)
            dest.writeStringList(keywords)
            // The condition writes itself inline with no presence marker, which relies on its
            // non-null type.
            condition.writeToParcel(dest, flags)
            dest.writeString(coveredArea.name)
            // writeString accepts null, so a missing storyId is written without a separate 0/1
            // marker.
            dest.writeString(storyId)
        }

        companion object CREATOR : Parcelable.Creator<StoryReply> by StoryReplyCreator() as Parcelable.Creator<StoryReply>
    }
}
