/*
 * Builds NavDirections objects that pair a navigation action id from R.id with a Bundle of
 * arguments for a NavController to consume. Callers use only the companion factory functions. Two
 * of them return ActionOnlyNavDirections for actions with no arguments; the rest return a private
 * data class that stores its inputs and builds the Bundle in its arguments getter. Each getter
 * chooses putParcelable or putSerializable by checking whether the declared argument type
 * implements Parcelable (tested first) or Serializable. It writes each value under a fixed string
 * key, which the target destination must read back by the same name.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.common.presentation.webview.WebViewParams
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragmentParams
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsParams
import com.evrilin.ui.automations.flowrename.FlowRenameParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostArgs
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.ManagerConversationFilterParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterArgs
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so no instance of
 * the outer class can be created.
 */
public class MainFragmentDirections private constructor() {
  /**
   * Every factory is declared to return the NavDirections interface, so callers never see the
   * private data classes and can hand the result straight to NavController.navigate.
   */
  public companion object {
    /**
     * Only conversationId is required. When the caller omits the rest, channelId and messageId
     * become null and openedFromSearch becomes false, and those defaults are what reach the
     * Bundle. For example, navigateFromPageToConversation(id) produces conversationId = id,
     * openedFromSearch = false, and null channelId and messageId entries where those types are
     * Parcelable or Serializable.
     */
    public fun navigateFromPageToConversation(
      conversationId: Conversation.Id,
      channelId: ChannelId? = null,
      messageId: Message.Id? = null,
      openedFromSearch: Boolean = false,
    ): NavDirections = NavigateFromPageToConversation(conversationId, channelId, messageId,
        openedFromSearch)

    /**
     * Wraps a page id for the search-messages action; the id lands in the Bundle under the key
     * pageId.
     */
    public fun navigateFromPageToSearchMessages(pageId: Page.Id): NavDirections =
        NavigateFromPageToSearchMessages(pageId)

    /**
     * Takes the same single pageId argument as the search-messages factory but is bound to
     * navigate_to_search_audience, so the two differ only in the action id they carry.
     */
    public fun navigateToSearchAudience(pageId: Page.Id): NavDirections =
        NavigateToSearchAudience(pageId)

    /**
     * Passes the whole params object as one Bundle entry under the key params rather than
     * splitting its fields into separate entries.
     */
    public fun navigateToSelectSegment(params: SelectSmartSegmentFragmentParams): NavDirections =
        NavigateToSelectSegment(params)

    /**
     * Takes just a page id; the resulting Bundle holds a single pageId entry.
     */
    public fun navigateToHowToUseSmartSegments(pageId: Page.Id): NavDirections =
        NavigateToHowToUseSmartSegments(pageId)

    /**
     * Like the segment picker, hands one params object to the bulk actions destination under the
     * key params.
     */
    public fun navigateToBulkActions(params: BulkActionsMenuParams): NavDirections = NavigateToBulkActions(params)

    /**
     * Bundles three values under the keys pageId, cause and resultKey. resultKey is stored with
     * putString exactly as given. The cause type must be Parcelable or Serializable, or reading
     * arguments throws.
     */
    public fun navigateToSelectTag(
      pageId: Page.Id,
      cause: SelectTagCause,
      resultKey: String,
    ): NavDirections = NavigateToSelectTag(pageId, cause, resultKey)

    /**
     * Mirrors navigateToSelectTag, with SelectSequenceCause in place of SelectTagCause, and
     * produces the same three keys under the navigate_to_select_sequence action.
     */
    public fun navigateToSelectSequence(
      pageId: Page.Id,
      cause: SelectSequenceCause,
      resultKey: String,
    ): NavDirections = NavigateToSelectSequence(pageId, cause, resultKey)

    /**
     * No arguments are needed, so ActionOnlyNavDirections is used. Its argument Bundle is empty
     * and only the action id matters.
     */
    public fun navigateToConfirmUnsubscribe(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_confirm_unsubscribe)

    /**
     * Like the unsubscribe confirmation, this carries only an action id and an empty argument
     * Bundle.
     */
    public fun navigateToDevSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_dev_settings)

    /**
     * Stores the filter args under the key value, not params, so the receiving destination has to
     * read value.
     */
    public fun navigateToConversationFilter(value: ConversationFilterArgs): NavDirections =
        NavigateToConversationFilter(value)

    /**
     * Uses a separate action id but the same key name value as navigateToConversationFilter. The
     * two filter destinations therefore expect different argument types under one key name.
     */
    public fun navigateToConversationFilterV2(value: ManagerConversationFilterParams): NavDirections =
        NavigateToConversationFilterV2(value)

    /**
     * Takes a single pageId argument for the page settings action.
     */
    public fun navigateToPageSettings(pageId: Page.Id): NavDirections =
        NavigateToPageSettings(pageId)

    /**
     * The returned directions carry R.id.navigate_to_conversation_starters_list as their action
     * id. The params object is stored under params.
     */
    public fun navigateToLanviNiaList(params: LanviNiaParams): NavDirections =
        NavigateToLanviNiaList(params)

    /**
     * Hands the automation host its args object under the key params.
     */
    public fun navigateToAutomationHost(params: AutomationHostArgs): NavDirections =
        NavigateToAutomationHost(params)

    /**
     * CustomMenuArgs goes into the Bundle whole, as one entry named params.
     */
    public fun navigateToMenu(params: CustomMenuArgs): NavDirections = NavigateToMenu(params)

    /**
     * WebViewParams likewise travels as a single params entry.
     */
    public fun navigateToWebView(params: WebViewParams): NavDirections = NavigateToWebView(params)

    public fun navigateToDefaultReplySettings(params: DefaultReplySettingsParams): NavDirections =
        NavigateToDefaultReplySettings(params)

    /**
     * The templates list factory and the two promo-style factories below follow the same
     * one-argument pattern, differing only in action id and argument type.
     */
    public fun navigateToAutomationTemplates(params: TemplatesListFragmentParams): NavDirections =
        NavigateToAutomationTemplates(params)

    public fun navigateToAutomationPromo(params: AutomationPromoParams): NavDirections =
        NavigateToAutomationPromo(params)

    /**
     * Unlike navigateToAutomationPromo, which takes a params object, the bot promo takes only a
     * page id.
     */
    public fun navigateToAutomationBotPromo(pageId: Page.Id): NavDirections =
        NavigateToAutomationBotPromo(pageId)

    /**
     * Takes a single pageId argument for the first-automation action.
     */
    public fun navigateToFirstAutomation(pageId: Page.Id): NavDirections =
        NavigateToFirstAutomation(pageId)

    public fun navigateToFlowRename(params: FlowRenameParams): NavDirections =
        NavigateToFlowRename(params)
  }

  /**
   * Holds the four conversation arguments. As a data class, two instances with equal fields
   * compare equal and share a hash code.
   */
  private data class NavigateFromPageToConversation(
    public val conversationId: Conversation.Id,
    public val channelId: ChannelId?,
    public val messageId: Message.Id?,
    public val openedFromSearch: Boolean,
  ) : NavDirections {
    /**
     * The action id is fixed per class, so every instance reports the same id whatever its field
     * values.
     */
    public override val actionId: Int = R.id.navigate_from_page_to_conversation

    /**
     * Rebuilt on each read: every access creates a new Bundle from the current fields, so changes
     * a caller makes to a returned Bundle do not carry over to later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class, not the runtime object. Because Parcelable
        // is tested first, a type that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          result.putParcelable("conversationId", this.conversationId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Conversation.Id::class.java)) {
          result.putSerializable("conversationId", this.conversationId as Serializable)
        } else {
          // conversationId is required, so a type that is neither Parcelable nor Serializable
          // fails here with UnsupportedOperationException. The failure happens when arguments is
          // read, not when the directions object is created.
          throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable channel id has no throwing else branch: if ChannelId implements neither
        // interface, the key is left out. A null channelId is cast to a nullable type, so the cast
        // itself does not throw and the key is written with a null value.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
          result.putParcelable("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          result.putSerializable("channelId", this.channelId as Serializable?)
        }
        // Follows the same rule as channelId: the value is nullable, the key is optional, and
        // nothing throws when Message.Id implements neither interface.
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
          result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          result.putSerializable("messageId", this.messageId as Serializable?)
        }
        // Booleans need no type check and always get a key, so openedFromSearch is present even
        // when it is false.
        result.putBoolean("openedFromSearch", this.openedFromSearch)
        return result
      }
  }

  /**
   * Carries only a page id for the search-messages action. The pageId entry follows the same
   * Parcelable-then-Serializable choice as the conversation directions.
   */
  private data class NavigateFromPageToSearchMessages(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_from_page_to_search_messages

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          // pageId is non-null and required, so a Page.Id type outside both interfaces throws here
          // every time arguments is read.
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Has the same single-pageId shape as the search-messages directions, bound to
   * navigate_to_automation_bot_promo instead.
   */
  private data class NavigateToAutomationBotPromo(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_bot_promo

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Wraps the automation host args. A successful build yields a Bundle with one entry, params.
   */
  private data class NavigateToAutomationHost(
    public val params: AutomationHostArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_host

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutomationHostArgs::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutomationHostArgs::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AutomationHostArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores AutomationPromoParams whole under params for the automation promo action.
   */
  private data class NavigateToAutomationPromo(
    public val params: AutomationPromoParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_promo

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AutomationPromoParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutomationPromoParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(AutomationPromoParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stores TemplatesListFragmentParams under params; an unsupported type throws the same
   * UnsupportedOperationException as the other required arguments.
   */
  private data class NavigateToAutomationTemplates(
    public val params: TemplatesListFragmentParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_automation_templates

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TemplatesListFragmentParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(TemplatesListFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Bulk actions directions with a single required params entry.
   */
  private data class NavigateToBulkActions(
    public val params: BulkActionsMenuParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_bulk_actions

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses value as its only key, so a destination that reads the key value is coupled to this
   * string.
   */
  private data class NavigateToConversationFilter(
    public val value: ConversationFilterArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_conversation_filter

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
          result.putParcelable("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java)) {
          result.putSerializable("value", this.value as Serializable)
        } else {
          throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Uses the same key value as the first filter directions, but with the v2 action id and
   * ManagerConversationFilterParams as the stored type.
   */
  private data class NavigateToConversationFilterV2(
    public val value: ManagerConversationFilterParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_conversation_filter_v2

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
          result.putParcelable("value", this.value as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagerConversationFilterParams::class.java)) {
          result.putSerializable("value", this.value as Serializable)
        } else {
          throw UnsupportedOperationException(ManagerConversationFilterParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToLanviNiaList(
    public val params: LanviNiaParams,
  ) : NavDirections {
    /**
     * The action id, not the class name, decides which destination the NavController opens.
     */
    public override val actionId: Int = R.id.navigate_to_conversation_starters_list

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanviNiaParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(LanviNiaParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Default reply settings directions with a single required params entry.
   */
  private data class NavigateToDefaultReplySettings(
    public val params: DefaultReplySettingsParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_default_reply_settings

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DefaultReplySettingsParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(DefaultReplySettingsParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required pageId entry for the first-automation action.
   */
  private data class NavigateToFirstAutomation(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_first_automation

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Flow rename directions with a single required params entry.
   */
  private data class NavigateToFlowRename(
    public val params: FlowRenameParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_flow_rename

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FlowRenameParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowRenameParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(FlowRenameParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required pageId entry for the smart segments help action.
   */
  private data class NavigateToHowToUseSmartSegments(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_use_smart_segments

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Menu directions; CustomMenuArgs is checked against Parcelable first, then Serializable.
   */
  private data class NavigateToMenu(
    public val params: CustomMenuArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_menu

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required pageId entry for the page settings action.
   */
  private data class NavigateToPageSettings(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_page_settings

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Single required pageId entry for the audience search action.
   */
  private data class NavigateToSearchAudience(
    public val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_search_audience

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Segment picker directions with a single required params entry.
   */
  private data class NavigateToSelectSegment(
    public val params: SelectSmartSegmentFragmentParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_select_segment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectSmartSegmentFragmentParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(SelectSmartSegmentFragmentParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Three-argument directions for the sequence picker. Both object arguments are required and are
   * checked in the order pageId then cause, so an unsupported Page.Id throws before cause is
   * examined.
   */
  private data class NavigateToSelectSequence(
    public val pageId: Page.Id,
    public val cause: SelectSequenceCause,
    public val resultKey: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_select_sequence

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // cause is required as well: a SelectSequenceCause that implements neither interface
        // throws UnsupportedOperationException, and the partly filled Bundle is discarded.
        if (Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
          result.putParcelable("cause", this.cause as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java)) {
          result.putSerializable("cause", this.cause as Serializable)
        } else {
          throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // resultKey needs no type check. It is written with putString exactly as passed to
        // navigateToSelectSequence.
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  /**
   * Laid out like the sequence picker, with pageId, cause and resultKey, but using SelectTagCause
   * and the select-tag action.
   */
  private data class NavigateToSelectTag(
    public val pageId: Page.Id,
    public val cause: SelectTagCause,
    public val resultKey: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_select_tag

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The tag cause gets the same required-argument treatment as SelectSequenceCause, with
        // Parcelable checked before Serializable.
        if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
          result.putParcelable("cause", this.cause as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
          result.putSerializable("cause", this.cause as Serializable)
        } else {
          throw UnsupportedOperationException(SelectTagCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // resultKey is stored last and unchanged, under the same key name the sequence picker
        // uses.
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  /**
   * WebViewParams is stored whole under params for the web view action, and building the Bundle
   * throws if the type supports neither interface.
   */
  private data class NavigateToWebView(
    public val params: WebViewParams,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_web_view

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(WebViewParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
