/*
 * Builds navigation requests for the destinations reachable from the live chat screen. Each
 * companion factory wraps its inputs in a private data class that implements NavDirections; the
 * navigation controller reads its actionId and arguments Bundle. Every read of arguments builds a
 * fresh Bundle whose keys match the parameter names, so the receiving destination must read the
 * same strings. Each typed value is stored as Parcelable if its class implements Parcelable,
 * otherwise as Serializable. Destinations that take no arguments use ActionOnlyNavDirections.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.LcChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.User
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuParams
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterArgs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsArgs
import com.evrilin.ui.profile.sequences.select.SelectSequenceCause
import com.evrilin.ui.profile.tags.select.SelectTagCause
import java.io.Serializable

/**
 * The private constructor blocks instantiation, so callers reach the destinations only through the
 * companion factories.
 */
public class LiveChatFragmentDirections private constructor() {
  /**
   * Carries the conversation to open; only conversationId is required, and the three defaults
   * match those on the companion factory.
   */
  private data class NavigateFromPageToConversation(
    val conversationId: Conversation.Id,
    val lcChannelId: LcChannelId? = null,
    val messageId: Message.Id? = null,
    val openedFromSearch: Boolean = false,
  ) : NavDirections {
    /**
     * The id must match an action declared in the navigation graph resource, or navigating with
     * these directions fails when the controller looks the action up.
     */
    override val actionId: Int get() = R.id.navigate_from_page_to_conversation

    /**
     * A new Bundle is built on each read, so changing the fields of a copy never alters a Bundle
     * that was already handed to the controller.
     */
    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          // Parcelable is tested before Serializable, so a type that implements both is always
          // stored with putParcelable.
          Parcelable::class.java.isAssignableFrom(Conversation.Id::class.java) ->
            putParcelable("conversationId", conversationId as Parcelable)
          // A required value whose type implements neither interface throws
          // UnsupportedOperationException here, at navigation time rather than at compile time.
          Serializable::class.java.isAssignableFrom(Conversation.Id::class.java) ->
            putSerializable("conversationId", conversationId as Serializable)
          else -> throw UnsupportedOperationException(Conversation.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
          // Unlike the required argument, this when has no else branch: if LcChannelId implements
          // neither interface, the key is left out rather than throwing. A null value is written
          // as a null entry under the key.
          Parcelable::class.java.isAssignableFrom(LcChannelId::class.java) ->
            putParcelable("lcChannelId", lcChannelId as Parcelable?)
          Serializable::class.java.isAssignableFrom(LcChannelId::class.java) ->
            putSerializable("lcChannelId", lcChannelId as Serializable?)
        }
        when {
          // Same rule as lcChannelId: with the default null, messageId is put as a null Parcelable
          // or Serializable, not omitted.
          Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ->
            putParcelable("messageId", messageId as Parcelable?)
          Serializable::class.java.isAssignableFrom(Message.Id::class.java) ->
            putSerializable("messageId", messageId as Serializable?)
        }
        // Inside apply the receiver is the Bundle, so the label names the data class instance
        // whose property is read.
        putBoolean("openedFromSearch", this@NavigateFromPageToConversation.openedFromSearch)
      }
    }
  }

  /**
   * Opens message search for one page; its only argument is stored under "pageId".
   */
  private data class NavigateFromPageToSearchMessages(
    val pageId: Page.Id,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_from_page_to_search_messages

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * All three arguments are required, and each passes the same type check, so a failure on any one
   * aborts the whole Bundle.
   */
  private data class NavigateToProfile(
    val pageId: Page.Id,
    val userId: User.Id,
    val user: SimpleUser,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_profile

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
          // The stored user.Id and the SimpleUser are put independently; nothing here checks that
          // they describe the same user.
          Parcelable::class.java.isAssignableFrom(User.Id::class.java) -> putParcelable("userId",
              userId as Parcelable)
          Serializable::class.java.isAssignableFrom(User.Id::class.java) ->
            putSerializable("userId", userId as Serializable)
          else -> throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
          // SimpleUser is checked like the id types; if it implements neither Parcelable nor
          // Serializable, reading arguments throws.
          Parcelable::class.java.isAssignableFrom(SimpleUser::class.java) -> putParcelable("user",
              user as Parcelable)
          Serializable::class.java.isAssignableFrom(SimpleUser::class.java) ->
            putSerializable("user", user as Serializable)
          else -> throw UnsupportedOperationException(SimpleUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * Same single-argument shape as the page search action, but bound to the audience search action
   * id.
   */
  private data class NavigateToSearchAudience(
    val pageId: Page.Id,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_search_audience

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * Equality of this data class compares the array by reference, so two instances holding equal
   * but separate arrays are not equal.
   */
  private data class NavigateToSelectSegment(
    val segments: Array<SmartSegmentVs.Item>,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_select_segment

    override val arguments: Bundle get() {
      return Bundle().apply {
        // putParcelableArray takes an array of Parcelable, so the element type is fixed by the
        // compiler and needs no runtime branch.
        putParcelableArray("segments", segments)
      }
    }
  }

  /**
   * Wraps one menu parameter object, checked like the id types and stored under "params".
   */
  private data class NavigateToBulkActions(
    val params: BulkActionsMenuParams,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_bulk_actions

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java) ->
            putParcelable("params", params as Parcelable)
          Serializable::class.java.isAssignableFrom(BulkActionsMenuParams::class.java) ->
            putSerializable("params", params as Serializable)
          else -> throw UnsupportedOperationException(BulkActionsMenuParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * resultKey names the key under which the picked tag is expected back; the caller must listen
   * under the same string.
   */
  private data class NavigateToSelectTag(
    val pageId: Page.Id,
    val cause: SelectTagCause,
    val resultKey: String,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_select_tag

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
          Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
            putParcelable("cause", cause as Parcelable)
          Serializable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
            putSerializable("cause", cause as Serializable)
          else -> throw UnsupportedOperationException(SelectTagCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Strings need no type check; putString stores the value directly, including an empty
        // string.
        putString("resultKey", this@NavigateToSelectTag.resultKey)
      }
    }
  }

  /**
   * Same shape as the tag picker: page, cause and result key, under the same three keys.
   */
  private data class NavigateToSelectSequence(
    val pageId: Page.Id,
    val cause: SelectSequenceCause,
    val resultKey: String,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_select_sequence

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        when {
          Parcelable::class.java.isAssignableFrom(SelectSequenceCause::class.java) ->
            putParcelable("cause", cause as Parcelable)
          Serializable::class.java.isAssignableFrom(SelectSequenceCause::class.java) ->
            putSerializable("cause", cause as Serializable)
          else -> throw UnsupportedOperationException(SelectSequenceCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Uses the same "resultKey" key as the tag picker, so a destination can read either with
        // one lookup.
        putString("resultKey", this@NavigateToSelectSequence.resultKey)
      }
    }
  }

  /**
   * Passes one argument object for the field editor under the key "fieldsArgs".
   */
  private data class NavigateToEditCufs(
    val fieldsArgs: EditCufsArgs,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_edit_cufs

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(EditCufsArgs::class.java) ->
            putParcelable("fieldsArgs", fieldsArgs as Parcelable)
          Serializable::class.java.isAssignableFrom(EditCufsArgs::class.java) ->
            putSerializable("fieldsArgs", fieldsArgs as Serializable)
          else -> throw UnsupportedOperationException(EditCufsArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * The argument is stored under the plain key "value", which the filter destination must read by
   * that exact name.
   */
  private data class NavigateToConversationFilter(
    val value: ConversationFilterArgs,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_conversation_filter

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(ConversationFilterArgs::class.java) ->
            putParcelable("value", value as Parcelable)
          Serializable::class.java.isAssignableFrom(ConversationFilterArgs::class.java) ->
            putSerializable("value", value as Serializable)
          else -> throw UnsupportedOperationException(ConversationFilterArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * Opens the settings of one page, identified only by its id.
   */
  private data class NavigateToPageSettings(
    val pageId: Page.Id,
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_page_settings

    override val arguments: Bundle get() {
      return Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putParcelable("pageId", pageId as Parcelable)
          Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
            putSerializable("pageId", pageId as Serializable)
          else -> throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
    }
  }

  /**
   * These factories are the only way to create the private direction classes, and each returns the
   * NavDirections interface type.
   */
  public companion object {
    /**
     * The defaults let callers pass only conversationId; for example, a call from search would add
     * messageId and openedFromSearch = true.
     */
    public fun navigateFromPageToConversation(
      conversationId: Conversation.Id,
      lcChannelId: LcChannelId? = null,
      messageId: Message.Id? = null,
      openedFromSearch: Boolean = false,
    ): NavDirections = NavigateFromPageToConversation(conversationId, lcChannelId, messageId,
        openedFromSearch)

    public fun navigateFromPageToSearchMessages(pageId: Page.Id): NavDirections =
        NavigateFromPageToSearchMessages(pageId)

    public fun navigateToProfile(
      pageId: Page.Id,
      userId: User.Id,
      user: SimpleUser,
    ): NavDirections = NavigateToProfile(pageId, userId, user)

    public fun navigateToSearchAudience(pageId: Page.Id): NavDirections =
        NavigateToSearchAudience(pageId)

    public fun navigateToSelectSegment(segments: Array<SmartSegmentVs.Item>): NavDirections =
        NavigateToSelectSegment(segments)

    /**
     * No arguments are needed, so ActionOnlyNavDirections supplies the action id with an empty
     * Bundle.
     */
    public fun navigateToHowToUseSmartSegments(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_how_to_use_smart_segments)

    public fun navigateToBulkActions(params: BulkActionsMenuParams): NavDirections =
        NavigateToBulkActions(params)

    /**
     * Argument order follows the data class constructor; resultKey comes last and has no default.
     */
    public fun navigateToSelectTag(
      pageId: Page.Id,
      cause: SelectTagCause,
      resultKey: String,
    ): NavDirections = NavigateToSelectTag(pageId, cause, resultKey)

    public fun navigateToSelectSequence(
      pageId: Page.Id,
      cause: SelectSequenceCause,
      resultKey: String,
    ): NavDirections = NavigateToSelectSequence(pageId, cause, resultKey)

    public fun navigateToEditCufs(fieldsArgs: EditCufsArgs): NavDirections =
        NavigateToEditCufs(fieldsArgs)

    /**
     * Argument-free like the smart segment help action; only the action id reaches the controller.
     */
    public fun navigateToConfirmUnsubscribe(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_confirm_unsubscribe)

    public fun navigateToDevSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_dev_settings)

    public fun navigateToConversationFilter(value: ConversationFilterArgs): NavDirections =
        NavigateToConversationFilter(value)

    public fun navigateToSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_settings)

    /**
     * Mirrors navigateToSearchAudience: a single page id wrapped in its own direction class.
     */
    public fun navigateToPageSettings(pageId: Page.Id): NavDirections =
        NavigateToPageSettings(pageId)
  }
}
