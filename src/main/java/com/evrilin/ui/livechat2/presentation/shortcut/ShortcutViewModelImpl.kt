/*
 * Turns shortcut menu choices for phone and email shortcuts in a conversation into UI actions,
 * navigation and analytics events. Mail, call and copy choices are posted as Event-wrapped values
 * on action. Add-to-field choices go through dispatchNavigation to a channel-replace confirmation
 * screen. Its result comes back through onReplaceChannelConfirmation, which deeplinks to system
 * field editing. onReplaceChannelResult then shows a success snackbar. Every handler reads
 * conversationId, so setParams must run first.
 */
package com.evrilin.ui.livechat2.presentation.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.common.presentation.delegate.navigation.NavigationLiveDataDispatcherDelegate
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Conversation
import com.evrilin.timber.Timber
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.base.presentation.ConversationTopFragmentDirections
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.toSufBo
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceParams
import com.evrilin.ui.conversation.shortcuts.ConfirmChannelReplaceResult
import com.evrilin.ui.conversation.shortcuts.ShortcutAction
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject

/**
 * Navigation is delegated to NavigationLiveDataDispatcherDelegate, so every dispatchNavigation
 * call here goes through that delegate, while non-navigation actions are posted on action.
 */
class ShortcutViewModelImpl @Inject constructor(
    private val analytics: Analytics
) : ShortcutViewModel,
    NavigationDispatcherDelegate by NavigationLiveDataDispatcherDelegate() {

    /**
     * Each value is wrapped with asEvent before being set, and only the private setter side posts
     * to it.
     */
    val action: LiveData<Event<Action>>
        get() = _action

    private val _action = MutableLiveData<Event<Action>>()
    /**
     * Being lateinit, reading this before setParams throws UninitializedPropertyAccessException,
     * and each handler and analytics call reads its pageId and userId.
     */
    private lateinit var conversationId: Conversation.Id

    fun setParams(conversationId: Conversation.Id) {
        this.conversationId = conversationId
    }

    /**
     * The when is a statement, not an expression, so any Action type not listed here is ignored
     * without a log.
     */
    override fun onShortcutMenuItemSelected(action: Action) {
        when (action) {
            is GlobalAction.Mail -> onMailSelected(action)
            is GlobalAction.Call -> onCallSelected(action)
            is ShortcutAction.Copy -> onCopyToClipboardSelected(action)
            is ShortcutAction.AddToField -> onAddFieldSelected(action)
        }
    }

    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        // Arguments are positional, so their order matters: the new value, then page id, then user
        // id, then the value being replaced.
        val systemFieldEditParams = PrineNexParams(
            result.value,
            conversationId.pageId,
            conversationId.userId,
            result.valueToReplace,
        )
        val deeplink = GlobalDeeplinks.systemFieldEdit
        val action = GlobalNavigationAction.Deeplink(deeplink, systemFieldEditParams)
        dispatchNavigation(action)
    }

    override fun onReplaceChannelResult(sufBo: SufBo) {
        dispatchNavigation(
            GlobalNavigationAction.Snackbar(
                R.string.shortcut_success_snack.toTextValueResource(sufBo.toSnackTextValue())
            )
        )
    }

    private fun onMailSelected(action: GlobalAction.Mail) {
        // The incoming Mail action is re-posted unchanged, so the observer of action decides how
        // to open mail; analytics is tracked after posting.
        _action.value = action.asEvent()
        analytics.trackMessageEmailNewMessageClicked(conversationId.pageId, conversationId.userId)
    }

    private fun onCopyToClipboardSelected(action: ShortcutAction.Copy) {
        // Binding the shortcut to a local val lets the is checks smart-cast it to read phone or
        // email. Other shortcut types only log a warning and post nothing.
        when (val shortcut = action.shortcut) {
            is Shortcut.Phone -> {
                _action.value = GlobalAction.CopyToClipboard(shortcut.phone).asEvent()
                analytics.trackMessagePhoneCopyClicked(
                    pageId = conversationId.pageId,
                    userId = conversationId.userId
                )
            }
            is Shortcut.Email -> {
                _action.value = GlobalAction.CopyToClipboard(shortcut.email).asEvent()
                analytics.trackMessageEmailCopyClicked(
                    pageId = conversationId.pageId,
                    userId = conversationId.userId
                )
            }
            else -> Timber.w("Copy to clipboard for unknown type", "shortcut" to action.shortcut)
        }
    }

    private fun onCallSelected(action: GlobalAction.Call) {
        _action.value = action.asEvent()
        analytics.trackMessagePhoneCallClicked(
            pageId = conversationId.pageId,
            userId = conversationId.userId
        )
    }

    private fun onAddFieldSelected(action: ShortcutAction.AddToField) {
        // This when only picks the analytics event, and unknown types just log. The navigation
        // below runs independently of this branch.
        when (action.shortcut) {
            is Shortcut.Phone -> analytics.trackMessagePhoneAddFieldClicked(
                pageId = conversationId.pageId,
                userId = conversationId.userId
            )
            is Shortcut.Email -> analytics.trackMessageEmailAddFieldClicked(
                pageId = conversationId.pageId,
                userId = conversationId.userId
            )
            else -> Timber.w("Unknown type of shortcut to add field", "shortcut" to action.shortcut)
        }
        // If toSufBo returns null, nothing is dispatched. Inside run, this is the converted SufBo
        // passed into the confirmation params.
        action.shortcut.toSufBo()?.run {
            val directions = ConversationTopFragmentDirections.navigateToConfirmChannelReplace(
                ConfirmChannelReplaceParams(conversationId.pageId, conversationId.userId, this)
            )
            dispatchNavigation(directions.asNavigationAction())
        }
    }

    /**
     * Used as an expression without an else, this when compiles only while Email and Phone cover
     * every SufBo subtype, so a new subtype needs a branch here.
     */
    private fun SufBo.toSnackTextValue(): TextValue {
        return when (this) {
            is SufBo.Email -> R.string.profile_title_system_field_email.toTextValueResource()
            is SufBo.Phone -> R.string.profile_title_system_field_phone.toTextValueResource()
        }
    }
}
