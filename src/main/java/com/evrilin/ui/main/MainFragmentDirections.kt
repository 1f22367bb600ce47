/*
 * Builds the navigation requests for the actions that leave the main screen. Each companion
 * factory wraps its typed arguments in a private data class that implements NavDirections, pairing
 * an action resource id with a Bundle. A navigation controller reads actionId to pick the
 * destination and arguments to hand the values over, so the Bundle keys written here must match
 * the argument names each destination reads. Every arguments getter builds a new Bundle on each
 * access and picks the put method for each argument by checking its declared class against
 * Parcelable first and Serializable second. Required arguments of any other type throw
 * UnsupportedOperationException when the Bundle is built, not when the direction object is
 * created, and the one action without arguments uses ActionOnlyNavDirections, whose Bundle is
 * empty.
 */
package com.evrilin.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragmentParams
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams
import com.evrilin.ui.automations.flowrename.FlowRenameParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import java.io.Serializable

/**
 * The private constructor stops anyone from creating an instance, so callers only use the
 * companion factories. The factories return NavDirections, which keeps the concrete classes below
 * hidden.
 */
class MainFragmentDirections private constructor() {
    /**
     * Each factory here only stores its arguments. Nothing is checked or serialized until a caller
     * reads arguments on the returned object.
     */
    companion object {
        /**
         * channelId and messageId default to null. A caller passing only a conversation id gets a
         * direction whose Bundle still carries those two keys with null values, as long as their
         * types pass the Parcelable or Serializable check.
         */
        fun navigateFromPageToConversation(
            conversationId: Conversation.Id,
            channelId: ChannelId? = null,
            messageId: Message.Id? = null,
        ): NavDirections = NavigateFromPageToConversation(conversationId, channelId, messageId)

        fun navigateToSearchMessages(pageId: Page.Id): NavDirections = NavigateToSearchMessages(pageId)

        fun navigateToSearchAudience(pageId: Page.Id): NavDirections = NavigateToSearchAudience(pageId)

        fun navigateToSelectSegment(params: SelectSmartSegmentFragmentParams): NavDirections =
            NavigateToSelectSegment(params)

        fun navigateToHowToUseSmartSegments(pageId: Page.Id): NavDirections = NavigateToHowToUseSmartSegments(pageId)

        fun navigateToBulkActions(params: BulkActionsMenuParams): NavDirections = NavigateToBulkActions(params)

        /**
         * resultKey is passed through unchanged as a String under the key resultKey. The factory
         * does not inspect it, so whatever the caller supplies reaches the destination as given.
         */
        fun navigateToSelectTag(pageId: Page.Id, cause: SelectTagCause, resultKey: String): NavDirections =
            NavigateToSelectTag(pageId, cause, resultKey)

        fun navigateToSelectSequence(
            pageId: Page.Id,
            cause: SelectSequenceCause,
            resultKey: String,
        ): NavDirections = NavigateToSelectSequence(pageId, cause, resultKey)

        /**
         * No arguments are attached. ActionOnlyNavDirections pairs the action id with an empty
         * Bundle, so this action needs no private class.
         */
        fun navigateToConfirmUnsubscribe(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_confirm_unsubscribe)

        fun navigateToConversationFilterV2(value: ManagerConversationFilterParams): NavDirections = NavigateToConversationFilterV2(value)

        fun navigateToLanviNiaList(params: LanviNiaParams): NavDirections = NavigateToLanviNiaList(params)

        fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)

        fun navigateToDefaultReplySettings(params: DefaultReplySettingsParams): NavDirections = NavigateToDefaultReplySettings(params)

        /**
         * paramsId travels beside params as a separate String entry, so the destination receives
         * both the params object and this id.
         */
        fun navigateToAutomationTemplates(params: TemplatesListFragmentParams, paramsId: String): NavDirections =
            NavigateToAutomationTemplates(params, paramsId)

        fun navigateToAutomationBotPromo(pageId: Page.Id): NavDirections = NavigateToAutomationBotPromo(pageId)

        fun navigateToFlowRename(params: FlowRenameParams, paramsId: String): NavDirections = NavigateToFlowRename(params, paramsId)
    }

    /**
     * Data class equality compares all three ids, so two directions built from the same values are
     * equal. The defaults here repeat those of the factory.
     */
    private data class NavigateFromPageToConversation(
        val conversationId: Conversation.Id,
        val channelId: ChannelId? = null,
        val messageId: Message.Id? = null,
    ) : NavDirections {
        /**
         * actionId is fixed for each class and must resolve to an action reachable from the
         * current destination in the navigation graph. Otherwise navigating with it fails at run
         * time.
         */
        override val actionId: Int = R.id.navigate_from_page_to_conversation

        /**
         * The getter runs on every read and builds a new Bundle each time, so changes a caller
         * makes to one returned Bundle do not carry into later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class of the property, not the runtime class of the
                // value, so every instance takes the same branch. Parcelable is tested first, so a
                // type implementing both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    result.putParcelable("conversationId", this.conversationId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
                    result.putSerializable("conversationId", this.conversationId as Serializable)
                } else {
                    // Only required arguments reach a throwing else. The exception surfaces when
                    // arguments is read, usually during navigation, not when the factory is
                    // called.
                    throw UnsupportedOperationException("${Conversation.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // For the nullable channelId the cast is to Parcelable?, so a null value is stored
                // as a null entry under channelId. With no else branch, a type that is neither
                // Parcelable nor Serializable leaves the key out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    result.putParcelable("channelId", this.channelId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    result.putSerializable("channelId", this.channelId as Serializable?)
                }
                // messageId follows the same rule. For example, if both defaults stay null and
                // both id types are Parcelable, the Bundle holds three keys: conversationId with
                // its value, and channelId and messageId mapped to null.
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    result.putParcelable("messageId", this.messageId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    result.putSerializable("messageId", this.messageId as Serializable?)
                }
                return result
            }
    }

    /**
     * Carries only the page id under the key pageId. The same single-argument pattern repeats in
     * the search audience, smart segment help and bot promo directions below.
     */
    private data class NavigateToSearchMessages(
        val pageId: Page.Id,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_search_messages

        /**
         * Page.Id is required here, so falling through to the final else throws instead of
         * navigating without a page id.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same shape and key as the search messages direction. Only actionId differs, so the two
     * requests are told apart by the action, not by the Bundle contents.
     */
    private data class NavigateToSearchAudience(
        val pageId: Page.Id,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_search_audience

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Hands over one params object under the key params. Several directions share that key name,
     * and each is read by its own destination.
     */
    private data class NavigateToSelectSegment(
        val params: SelectSmartSegmentFragmentParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_select_segment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${SelectSmartSegmentFragmentParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Single pageId argument, checked and stored exactly as in the search directions above.
     */
    private data class NavigateToHowToUseSmartSegments(
        val pageId: Page.Id,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_how_to_use_smart_segments

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * params is required, so a BulkActionsMenuParams type that is neither Parcelable nor
     * Serializable makes reading arguments throw.
     */
    private data class NavigateToBulkActions(
        val params: BulkActionsMenuParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_bulk_actions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${BulkActionsMenuParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Three arguments go into one Bundle in the order pageId, cause, resultKey. If the pageId
     * check throws, cause and resultKey are never added, and the partly filled Bundle is dropped
     * along with the exception.
     */
    private data class NavigateToSelectTag(
        val pageId: Page.Id,
        val cause: SelectTagCause,
        val resultKey: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_select_tag

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // cause is checked the same way. An enum class passes the Serializable branch
                // because Java enums implement Serializable, which is why the message lists Enum
                // as an accepted case.
                if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
                    result.putParcelable("cause", this.cause as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
                    result.putSerializable("cause", this.cause as Serializable)
                } else {
                    throw UnsupportedOperationException("${SelectTagCause::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // resultKey needs no type check because putString takes it directly, and the
                // destination reads it back under the same name.
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    /**
     * Mirrors the select tag direction with SelectSequenceCause in place of SelectTagCause. It
     * uses the same three key names in the same order.
     */
    private data class NavigateToSelectSequence(
        val pageId: Page.Id,
        val cause: SelectSequenceCause,
        val resultKey: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_select_sequence

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
                    result.putParcelable("cause", this.cause as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
                    result.putSerializable("cause", this.cause as Serializable)
                } else {
                    throw UnsupportedOperationException("${SelectSequenceCause::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Put last, only after both typed checks above have passed.
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    /**
     * The argument is stored under the key value rather than params, so the receiving screen must
     * read it as value.
     */
    private data class NavigateToConversationFilterV2(
        val value: ManagerConversationFilterParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_conversation_filter_v2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
                    result.putParcelable("value", this.value as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
                    result.putSerializable("value", this.value as Serializable)
                } else {
                    throw UnsupportedOperationException("${ManagerConversationFilterParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Single params object under the key params. The class is named after LanviNiaParams, but the
     * action it sends is given by its own resource id below.
     */
    private data class NavigateToLanviNiaList(
        val params: LanviNiaParams,
    ) : NavDirections {
        /**
         * This resource id is the one to search for when tracing where this direction leads,
         * because its name differs from the factory and class names.
         */
        override val actionId: Int = R.id.navigate_to_conversation_starters_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${LanviNiaParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * CustomMenuArgs goes under params, like the other single-object directions, and is required.
     */
    private data class NavigateToMenu(
        val params: CustomMenuArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_menu

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${CustomMenuArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * One required params entry. Reading arguments throws if DefaultReplySettingsParams is neither
     * Parcelable nor Serializable.
     */
    private data class NavigateToDefaultReplySettings(
        val params: DefaultReplySettingsParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_default_reply_settings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${DefaultReplySettingsParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the select directions, the extra String here is named paramsId and is put after
     * params rather than after a cause.
     */
    private data class NavigateToAutomationTemplates(
        val params: TemplatesListFragmentParams,
        val paramsId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_automation_templates

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${TemplatesListFragmentParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // paramsId is written only after params has passed its check. A failing params
                // type therefore throws before any String entry is added.
                result.putString("paramsId", this.paramsId)
                return result
            }
    }

    /**
     * Same single pageId argument as the search directions, sent with the bot promo action id.
     */
    private data class NavigateToAutomationBotPromo(
        val pageId: Page.Id,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_automation_bot_promo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putParcelable("pageId", this.pageId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    result.putSerializable("pageId", this.pageId as Serializable)
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same two-entry layout as the automation templates direction: the params object under params
     * and the String under paramsId.
     */
    private data class NavigateToFlowRename(
        val params: FlowRenameParams,
        val paramsId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_flow_rename

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FlowRenameParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FlowRenameParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException("${FlowRenameParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // paramsId is stored as given, with no check on its content, and the Bundle
                // returned holds exactly these two keys.
                result.putString("paramsId", this.paramsId)
                return result
            }
    }
}
