/*
 * Builds the navigation directions used to leave the user profile screen, each one pairing a
 * navigation action id with the arguments that action needs. The companion factories are the only
 * way to get them: actions without arguments return an ActionOnlyNavDirections, and the others
 * return a private data class. Each data class builds a fresh Bundle whenever its arguments are
 * read. For each typed argument, it checks the declared class, not the runtime instance, trying
 * Parcelable first and then Serializable. Callers only ever see the NavDirections interface.
 */
package com.evrilin.ui.profile.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs
import java.io.Serializable

/**
 * The private constructor means no instance can exist, so callers reach everything through the
 * companion functions.
 */
class UserProfileFragmentDirections private constructor() {

    companion object {

        /**
         * There are no arguments, so the destination gets an empty argument set along with the
         * action id.
         */
        fun navigateToShopifyAccountStateInfo(): NavDirections =
            ActionOnlyNavDirections(
                R.id.navigate_to_shopify_account_state_info
            )

        /**
         * Only conversationId is required; a call like navigateToConversation(id) leaves the other
         * four as null in the Bundle.
         */
        fun navigateToConversation(
            conversationId: Conversation.Id,
            channelId: ChannelId? = null,
            messageId: Message.Id? = null,
            userName: String? = null,
            userAva: String? = null
        ): NavDirections =
            NavigateToConversation(
                conversationId,
                channelId,
                messageId,
                userName,
                userAva
            )

        /**
         * The tag and resultKey both travel as arguments, under the keys "tag" and "resultKey".
         */
        fun navigateToRemoveTagDialog(tag: UserTagDto, resultKey: String): NavDirections =
            NavigateToRemoveTagDialog(tag, resultKey)

        fun navigateToRemoveSequenceDialog(
            sequence: SequenceSpecDto,
            resultKey: String
        ): NavDirections =
            NavigateToRemoveSequenceDialog(sequence, resultKey)

        /**
         * If Page.Id is neither Parcelable nor Serializable, this call still succeeds, and the
         * exception comes only when arguments is read.
         */
        fun navigateToConfirmChannelEdit(pageId: Page.Id): NavDirections =
            NavigateToConfirmChannelEdit(pageId)

        fun navigateToEditCuf(fieldArgs: EditCufArgs): NavDirections =
            NavigateToEditCuf(fieldArgs)

        fun navigateToMenu(params: CustomMenuArgs): NavDirections =
            NavigateToMenu(params)

        /**
         * Like the first factory, this one carries no arguments.
         */
        fun navigateToOptInInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.navigate_to_opt_in_info)
    }

    /**
     * Being a data class, two instances with equal fields compare equal and share a hashCode.
     */
    private data class NavigateToConversation(
        val conversationId: Conversation.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
        val userName: String? = null,
        val userAva: String? = null,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_conversation

        /**
         * This getter runs again on every access and returns a new Bundle each time; no Bundle is
         * cached.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is on the declared class, so the result is the same for every
                // instance. If a type implements both Parcelable and Serializable, it is stored as
                // Parcelable because that branch comes first.
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    putParcelable("conversationId", conversationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    putSerializable("conversationId", conversationId as Serializable)
                } else throw UnsupportedOperationException(
                    Conversation.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )

                // The optional arguments have no throwing else branch. If ChannelId were neither
                // type, the "channelId" key would be missing altogether, not just null. When the
                // type does match, a null value is stored under the key.
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    putParcelable("channelId", channelId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    putSerializable("channelId", channelId as Serializable?)
                }

                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    putParcelable("messageId", messageId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    putSerializable("messageId", messageId as Serializable?)
                }

                // putString accepts null, so a missing name or avatar is still written under its
                // key, with a null value.
                putString("userName", userName)
                putString("userAva", userAva)
            }

    }

    private data class NavigateToRemoveTagDialog(
        val tag: UserTagDto,
        val resultKey: String
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_remove_tag_dialog

        override val arguments: Bundle
            get() = Bundle().apply {
                // A UserTagDto type that is neither Parcelable nor Serializable makes every read
                // of arguments throw, not the construction of this object.
                if (Parcelable::class.java.isAssignableFrom(UserTagDto::class.java)) {
                    putParcelable("tag", tag as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(UserTagDto::class.java)) {
                    putSerializable("tag", tag as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        UserTagDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key string must match the name the receiving dialog reads, or that dialog
                // will not find the value.
                putString("resultKey", resultKey)
            }

    }

    private data class NavigateToRemoveSequenceDialog(
        val sequence: SequenceSpecDto,
        val resultKey: String
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_remove_sequence_dialog

        override val arguments: Bundle
            get() = Bundle().apply {
                // This is the same declared-type dispatch as for the tag, applied here to
                // SequenceSpecDto under the key "sequence".
                if (Parcelable::class.java.isAssignableFrom(SequenceSpecDto::class.java)) {
                    putParcelable("sequence", sequence as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SequenceSpecDto::class.java)) {
                    putSerializable("sequence", sequence as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SequenceSpecDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putString("resultKey", resultKey)
            }

    }

    private data class NavigateToConfirmChannelEdit(
        val pageId: Page.Id,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_confirm_channel_edit

        override val arguments: Bundle
            get() = Bundle().apply {
                // Page.Id is required, so an unsupported type throws instead of leaving the key
                // out.
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    putParcelable("pageId", pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    putSerializable("pageId", pageId as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

    }

    private data class NavigateToEditCuf(
        val fieldArgs: EditCufArgs,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_edit_cuf

        override val arguments: Bundle
            get() = Bundle().apply {
                // EditCufArgs is passed whole as a single argument under "fieldArgs", not split
                // into separate keys.
                if (Parcelable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                    putParcelable("fieldArgs", fieldArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditCufArgs::class.java)) {
                    putSerializable("fieldArgs", fieldArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EditCufArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

    }

    private data class NavigateToMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {

        override val actionId: Int = R.id.navigate_to_menu

        override val arguments: Bundle
            get() = Bundle().apply {
                // CustomMenuArgs is likewise stored as one object under "params", which the menu
                // destination must read by that exact key.
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    putParcelable("params", params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    putSerializable("params", params as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CustomMenuArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

    }

}
