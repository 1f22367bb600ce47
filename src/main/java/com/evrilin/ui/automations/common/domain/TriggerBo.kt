/*
 * Turns five kinds of automation trigger (default reply, story reply, keyword, FennoZa and
 * conversation starter) into Parcel data and back. Each subclass writes its fields in a fixed
 * order in writeToParcel, and its Parcel constructor must read them back in exactly that order.
 * Its CREATOR companion routes createFromParcel to that constructor. Booleans travel as ints, and
 * nullable scalars or nested objects are preceded by a 0/1 presence marker.
 */
package com.evrilin.ui.automations.common.domain

import android.os.Parcel
import android.os.Parcelable
import app.automation.support.ReplyFrequency
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyConditionBo
import kotlinx.parcelize.parcelableCreator

/**
 * Every subclass passes its own enabled flag up to this constructor. Because the hierarchy is
 * sealed, a reader such as TriggerableFlowBo can restore the right subclass from the class name
 * that writeParcelable records.
 */
sealed class TriggerBo(private val isEnabled: Boolean) : Parcelable {
    data class DefaultReply(
        private val isEnabled: Boolean,
        val type: ReplyFrequency,
        val skipStoryReplies: Boolean
    ) : TriggerBo(isEnabled) {
        /**
         * Reads back the enabled flag, the frequency name and then the skip flag, matching
         * writeToParcel. enumValueOf throws IllegalArgumentException when the string matches no
         * ReplyFrequency constant, and a null string is mapped to the empty name first.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() == 1,
            enumValueOf(parcel.readString() ?: ""),
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            // The constant's name, not its ordinal, is stored, so reordering the ReplyFrequency
            // constants does not change what is decoded.
            parcel.writeString(type.name)
            parcel.writeInt(if (skipStoryReplies) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DefaultReply> {
            override fun createFromParcel(parcel: Parcel): DefaultReply {
                return DefaultReply(parcel)
            }

            override fun newArray(size: Int): Array<DefaultReply?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class StoryReply(
        private val widgetId: Long?,
        private val flowNs: String,
        val condition: StoryReplyConditionBo?,
        val keywords: List<String>?,
        private val channelId: ChannelId,
        val storyId: String?,
        private val isEnabled: Boolean
    ) : TriggerBo(isEnabled) {
        // Nullable values are preceded by a 0/1 presence marker
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString() ?: "",
            if (parcel.readInt() == 0) null else parcelableCreator<StoryReplyConditionBo>().createFromParcel(parcel),
            parcel.createStringArrayList(),
            parcel.readParcelable<ChannelId>(ChannelId::class.java.classLoader)!!,
            parcel.readString(),
            parcel.readInt() == 1
        )

        /**
         * The field order here fixes the read order in the Parcel constructor above. condition is
         * written inline with no class name, so the reader assumes exactly StoryReplyConditionBo.
         * keywords and storyId may be null, because writeStringList and writeString encode null
         * and createStringArrayList and readString return it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (widgetId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(widgetId)
            }
            parcel.writeString(flowNs)
            if (condition == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                condition.writeToParcel(parcel, flags)
            }
            parcel.writeStringList(keywords)
            // The reader resolves the recorded class name with ChannelId's class loader, and its
            // !! turns a null result into a NullPointerException.
            parcel.writeParcelable(channelId, flags)
            parcel.writeString(storyId)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StoryReply> {
            override fun createFromParcel(parcel: Parcel): StoryReply {
                return StoryReply(parcel)
            }

            override fun newArray(size: Int): Array<StoryReply?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Keyword(
        val ruleId: Long,
        private val isEnabled: Boolean,
        val keywordRules: List<KeywordRuleBo>
    ) : TriggerBo(isEnabled) {
        /**
         * The list is rebuilt from a size prefix. MutableList calls the KeywordRuleBo creator once
         * per index, in order, so a size of 3 consumes three consecutive rule records, and a size
         * of 0 yields an empty list.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt() == 1,
            MutableList(parcel.readInt()) { parcelableCreator<KeywordRuleBo>().createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(ruleId)
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeInt(keywordRules.size)
            // Each rule writes itself inline with no class name, which is why the reader can use
            // the fixed KeywordRuleBo creator.
            keywordRules.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Keyword> {
            override fun createFromParcel(parcel: Parcel): Keyword {
                return Keyword(parcel)
            }

            override fun newArray(size: Int): Array<Keyword?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FennoZa(
        private val widgetId: Long?,
        private val flowNs: String,
        private val includedKeywords: List<String>?,
        private val excludedKeywords: List<String>?,
        val channelId: ChannelId,
        private val isEnabled: Boolean
    ) : TriggerBo(isEnabled) {
        /**
         * Mirrors writeToParcel: the optional widget id behind a presence marker, the flow
         * namespace with null read as empty, both keyword lists as nullable string lists, the
         * channel, then the enabled flag.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString() ?: "",
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readParcelable<ChannelId>(ChannelId::class.java.classLoader)!!,
            parcel.readInt() == 1
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (widgetId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(widgetId)
            }
            parcel.writeString(flowNs)
            parcel.writeStringList(includedKeywords)
            parcel.writeStringList(excludedKeywords)
            parcel.writeParcelable(channelId, flags)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FennoZa> {
            override fun createFromParcel(parcel: Parcel): FennoZa {
                return FennoZa(parcel)
            }

            override fun newArray(size: Int): Array<FennoZa?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ConversationStarter(
        val starterId: Long?,
        val caption: String,
        private val flowNs: String,
        val channelId: ChannelId,
        private val isEnabled: Boolean
    ) : TriggerBo(isEnabled) {

        /**
         * Unlike the other subclasses, any nonzero int counts as enabled here. writeToParcel only
         * writes 0 or 1, so both rules agree on its output.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable<ChannelId>(ChannelId::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        /**
         * A null starterId is written as a single 0. Otherwise a 1 is followed by the long, so id
         * 42 takes an int and a long while null takes only the int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (starterId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(starterId)
            }
            dest.writeString(caption)
            dest.writeString(flowNs)
            dest.writeParcelable(channelId, flags)
            dest.writeInt(if (isEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ConversationStarter> {
            override fun createFromParcel(parcel: Parcel): ConversationStarter {
                return ConversationStarter(parcel)
            }

            override fun newArray(size: Int): Array<ConversationStarter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
