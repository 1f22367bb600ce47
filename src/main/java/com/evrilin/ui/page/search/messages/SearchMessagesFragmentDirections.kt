/*
 * Builds the navigation request that opens a conversation from message search. The companion
 * factory wraps a required conversation id plus an optional channel, message, user name and avatar
 * in a private NavDirections. Its arguments getter packs these values into a new Bundle under
 * fixed keys each time it is read.
 */
package com.evrilin.ui.page.search.messages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factory.
 */
class SearchMessagesFragmentDirections private constructor() {
  private data class NavigateToConversation(
    val conversationId: Conversation.Id,
    val channelId: ChannelId? = null,
    val messageId: Message.Id? = null,
    val userName: String? = null,
    val userAva: String? = null
  ) : NavDirections {
    /**
     * The navigation controller resolves the destination from this action id.
     */
    public override val actionId: Int = R.id.navigate_to_conversation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the value, so the same branch is taken for every
        // instance; a required id that is neither Parcelable nor Serializable fails here.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          result.putParcelable("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          result.putSerializable("conversationId", this.conversationId as Serializable)
        } else {
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Optional ids whose class implements neither interface are left out of the Bundle rather
        // than failing; a null id is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
          result.putParcelable("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          result.putSerializable("channelId", this.channelId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
          result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          result.putSerializable("messageId", this.messageId as Serializable?)
        }
        // Null names are still written under their keys.
        result.putString("userName", this.userName)
        result.putString("userAva", this.userAva)
        return result
      }
  }

  companion object {
    fun navigateToConversation(
      conversationId: Conversation.Id,
      channelId: ChannelId? = null,
      messageId: Message.Id? = null,
      userName: String? = null,
      userAva: String? = null
    ): NavDirections = NavigateToConversation(conversationId, channelId, messageId, userName,
        userAva)
  }
}
