/*
 * Turns shortcut menu choices in a conversation into UI actions, analytics events and navigation.
 * Mail, call and copy choices post an Event to action for the view to run. An add-to-field choice
 * opens a replace confirmation, whose result leads to the system field edit deeplink, and a
 * finished replace shows a snackbar. setParams must run before any handler, since each handler
 * reads conversationId.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.NavigationAction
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
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationFragmentDirections
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import javax.inject.Inject

class ShortcutViewModelImpl @Inject constructor(
    private val analytics: Analytics,
) : ShortcutViewModel, NavigationDispatcherDelegate by NavigationLiveDataDispatcherDelegate() {

    /**
     * Set only by setParams; it is lateinit, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationId: Conversation.Id

    /**
     * Private mutable backing for action, so only this class posts events while the view observes
     * the read-only action.
     */
    private val _action = MutableLiveData<Event<Action>>()
    val action: LiveData<Event<Action>> = _action

    fun setParams(conversationId: Conversation.Id) {
        this.conversationId = conversationId
    }

    /**
     * Dispatches on the action's type; any action other than these four matches no branch and
     * produces no event, navigation or analytics.
     */
    override fun onShortcutMenuItemSelected(action: Action) {
        when (action) {
            is GlobalAction.Mail -> onMailSelected(action)
            is GlobalAction.Call -> onCallSelected(action)
            is ShortcutAction.Copy -> onCopyToClipboardSelected(action)
            is ShortcutAction.AddToField -> onAddFieldSelected(action)
        }
    }

    /**
     * Second step of the add-to-field flow: once the user confirms replacing an existing value,
     * this opens the system field editor by deeplink, passing the conversation's userId as
     * subscriberId along with the new value and the value it replaces.
     */
    override fun onReplaceChannelConfirmation(result: ConfirmChannelReplaceResult) {
        PrineNexParams(
            value = result.value,
            pageId = conversationId.pageId,
            subscriberId = conversationId.userId,
            valueToReplace = result.valueToReplace,
        ).let {
            dispatchNavigation(GlobalNavigationAction.Deeplink(GlobalDeeplinks.systemFieldEdit, it))
        }
    }

    /**
     * Final step: the replaced field's title is formatted into the success string, so an email
     * field gives the success text with the email field title as its argument.
     */
    override fun onReplaceChannelResult(sufBo: SufBo) {
        GlobalNavigationAction.Snackbar(
            text = R.string.shortcut_success_snack.toTextValueResource(sufBo.toSnackTextValue()),
        ).let(::dispatchNavigation)
    }

    /**
     * Re-posts the same Mail action for the view to handle, then logs the click for this page and
     * user.
     */
    private fun onMailSelected(action: GlobalAction.Mail) {
        _action.value = action.asEvent()
        analytics.trackMessageEmailNewMessageClicked(conversationId.pageId, conversationId.userId)
    }

    private fun onCopyToClipboardSelected(action: ShortcutAction.Copy) {
        // Only phone and email shortcuts are copied, and the copied text is the raw phone number
        // or email address.
        when (val shortcut = action.shortcut) {
            is Shortcut.Phone -> {
                _action.value = GlobalAction.CopyToClipboard(shortcut.phone).asEvent()
                analytics.trackMessagePhoneCopyClicked(conversationId.pageId, conversationId.userId)
            }
            is Shortcut.Email -> {
                _action.value = GlobalAction.CopyToClipboard(shortcut.email).asEvent()
                analytics.trackMessageEmailCopyClicked(conversationId.pageId, conversationId.userId)
            }
            else -> {
                // Any other shortcut kind posts nothing and only logs a warning.
                Timber.w("Copy to clipboard for unknown type", "shortcut" to action.shortcut)
            }
        }
    }

    private fun onCallSelected(action: GlobalAction.Call) {
        _action.value = action.asEvent()
        analytics.trackMessagePhoneCallClicked(conversationId.pageId, conversationId.userId)
    }

    /**
     * Analytics is chosen by shortcut type, but whether navigation happens depends only on
     * toSufBo.
     */
    private fun onAddFieldSelected(action: ShortcutAction.AddToField) {
        when (action.shortcut) {
            is Shortcut.Phone -> {
                analytics.trackMessagePhoneAddFieldClicked(conversationId.pageId, conversationId.userId)
            }
            is Shortcut.Email -> {
                analytics.trackMessageEmailAddFieldClicked(conversationId.pageId, conversationId.userId)
            }
            else -> {
                Timber.w("Unknown type of shortcut to add field", "shortcut" to action.shortcut)
            }
        }

        // When toSufBo yields null, the chain stops and no navigation is dispatched. Otherwise the
        // confirm-replace screen opens with the value, and its result comes back through
        // onReplaceChannelConfirmation.
        action.shortcut.toSufBo()
            ?.let { sufBo ->
                ConfirmChannelReplaceParams(
                    pageId = conversationId.pageId,
                    userId = conversationId.userId,
                    value = sufBo,
                ).let(ConversationFragmentDirections::navigateToConfirmChannelReplace)
                    .asNavigationAction()
            }
            ?.let(::dispatchNavigation)
    }

    /**
     * Only the field title is used as the snackbar argument; the when is an expression covering
     * both SufBo subtypes, so a new subtype needs a branch here.
     */
    private fun SufBo.toSnackTextValue(): TextValue {
        val titleTextValue = when (this) {
            is SufBo.Email -> R.string.profile_title_system_field_email
            is SufBo.Phone -> R.string.profile_title_system_field_phone
        }.toTextValueResource()

        return titleTextValue
    }
}
