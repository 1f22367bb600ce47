/*
 * Defines the parcelable content a context-menu preview can show, and currently has one variant, a
 * conversation. The variant writes its conversation id, then an optional channel id, and compares
 * by value.
 */
package com.evrilin.common.presentation.preview

import android.os.Parcel
import android.os.Parcelable
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo

sealed interface ContextMenuPreviewContent : Parcelable {

    class Conversation(
        val conversationId: ConversationBo.Id,
        val channelId: ChannelId?
    ) : ContextMenuPreviewContent {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Conversation> = ConversationPreviewCreator()
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The id writes itself inline, then the nullable channel is written with its class,
            // and the creator must read them back in this same order.
            conversationId.writeToParcel(dest, flags)
            dest.writeParcelable(channelId, flags)
        }

        /**
         * Two instances are equal when both ids match, including both channels being null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Conversation) return false

            if (conversationId != other.conversationId) return false
            if (channelId != other.channelId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conversationId.hashCode()
            // A null channel contributes 0, so two conversations without a channel hash by their
            // id alone.
            result = 31 * result + (channelId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Conversation(conversationId=$conversationId, channelId=$channelId)"
        }
    }
}
