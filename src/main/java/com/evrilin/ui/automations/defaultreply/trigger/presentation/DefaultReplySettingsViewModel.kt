/*
 * Drives the default reply settings screen. setParams stores the trigger, page and channel and
 * shows the first list, and user taps become requests on two intent flows. Each flow runs its use
 * case one request at a time, showing a modal progress while loading and hiding it on an error or
 * on data. A success replaces the stored trigger and rebuilds items, while a failure opens a Pro
 * dialog or shows a snackbar. Leaving by back or by the action button returns the current trigger
 * under the "default_reply_settings" key.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason
import com.evrilin.analytics.marketing.MarketingAnalytics
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.base.ItemVs
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.radiobutton.RadioButtonVs
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.DefaultReplyTypeBo
import com.evrilin.domain.entity.automation.asStringValue
import com.evrilin.domain.entity.automation.toReplyFrequency
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.evrilin.ui.automations.defaultreply.common.domain.DefaultReplyError
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsApplyClicked
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsClosed
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsNeedProError
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsOpened
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsSkipStoryRepliesSwitchDisabled
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsSkipStoryRepliesSwitchEnabled
import com.evrilin.ui.automations.defaultreply.trigger.trackIgDefaultReplySettingsTypeClicked
import com.evrilin.ui.automations.defaultreply.trigger.domain.SetDefaultReplyTypeUC
import com.evrilin.ui.automations.defaultreply.trigger.domain.SwitchSkipStoryRepliesUC
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

/**
 * Holds the same text as the key passed to BackWithResult below, so the previous screen can read
 * the returned trigger with it.
 */
const val DEFAULT_REPLY_SETTINGS_KEY = "default_reply_settings"

const val DEFAULT_REPLY_NEED_PRO_KEY = "default_reply_need_pro"

class DefaultReplySettingsViewModel @Inject constructor(
    private val switchSkipStoryRepliesUC: SwitchSkipStoryRepliesUC,
    private val setDefaultReplyTypeUC: SetDefaultReplyTypeUC,
    internal val analytics: Analytics,
    private val marketingAnalytics: MarketingAnalytics,
) : BaseViewModel() {

    /**
     * Only setParams assigns these fields and every handler reads them, so setParams must run
     * first; otherwise access throws UninitializedPropertyAccessException.
     */
    internal lateinit var trigger: TriggerBo.DefaultReply
    internal lateinit var channel: ChannelId
    internal lateinit var pageId: Page.Id

    /**
     * Exposed to observers as read-only LiveData, while the explicit backing field lets this class
     * write the MutableLiveData directly.
     */
    val items: LiveData<List<ItemVs>>
        field = MutableLiveData<List<ItemVs>>()
    val action: LiveData<Event<Action>>
        field = MutableLiveData<Event<Action>>()
    val actionButton: LiveData<TextButtonVs>
        field = MutableLiveData<TextButtonVs>()

    /**
     * Click handlers push requests here with tryEmit, and the pipelines built in init consume
     * them.
     */
    private val switchSkipStoryRepliesIntent = ConflatedSharedFlow<SwitchSkipStoryRepliesUC.Params>()
    private val setDefaultReplyTypeIntent = ConflatedSharedFlow<SetDefaultReplyTypeUC.Params>()

    init {
        // flatMapConcat waits for each use-case flow to finish before it starts the next queued
        // request.
        switchSkipStoryRepliesIntent.flatMapConcat { switchSkipStoryRepliesUC(it) }.onContentLoading {
            action.value = GlobalAction.ShowModalProgress.asEvent()
        }.onContentError<Boolean> {
            action.value = GlobalAction.HideModalProgress.asEvent()
            // Rebuilding items from the unchanged trigger sends the old isChecked value back to a
            // switch the user has already flipped.
            updateTrigger { it }
            showError(it)
        }.onContentData { skipStoryReplies ->
            action.value = GlobalAction.HideModalProgress.asEvent()
            updateTrigger { it.copy(skipStoryReplies = skipStoryReplies) }
        }.launchIn(viewModelScope)

        setDefaultReplyTypeIntent.flatMapConcat { setDefaultReplyTypeUC(it) }.onContentLoading {
            action.value = GlobalAction.ShowModalProgress.asEvent()
        }.onContentError<DefaultReplyTypeBo> {
            action.value = GlobalAction.HideModalProgress.asEvent()
            showError(it)
        }.onContentData { defaultReply ->
            action.value = GlobalAction.HideModalProgress.asEvent()
            // The returned value is turned into a string and parsed back with toReplyFrequency to
            // fit the trigger's type field. toItemsVs then moves the checked radio by name.
            updateTrigger { it.copy(type = defaultReply.asStringValue().toReplyFrequency()) }
        }.launchIn(viewModelScope)
    }

    fun setParams(params: DefaultReplySettingsParams) {
        trigger = params.trigger
        pageId = params.pageId
        channel = params.channel
        // The skip-story-replies row is shown only when the channel is Instagram.
        items.value = trigger.toItemsVs(channel == ChannelId.Instagram)
        // Without actionText, the button state is set to null.
        actionButton.value = params.actionText?.let { TextButtonVs(text = it, variant = VariantDefaults.Tertiary.blue) }
        analytics.trackIgDefaultReplySettingsOpened(pageId)
    }

    fun onListItemClicked(item: ListItemVs) {
        changeSetting(item.payload)
    }

    fun onRadioButtonClicked(item: RadioButtonVs) {
        changeSetting(item.payload)
    }

    /**
     * item.isChecked is tracked and also sent as the requested value. The stored trigger changes
     * only when the use case returns data.
     */
    fun onSwitchClicked(item: EvroLin) {
        when {
            item.isChecked -> analytics.trackIgDefaultReplySettingsSkipStoryRepliesSwitchEnabled(pageId)
            else -> analytics.trackIgDefaultReplySettingsSkipStoryRepliesSwitchDisabled(pageId)
        }
        switchSkipStoryRepliesIntent.tryEmit(SwitchSkipStoryRepliesUC.Params(pageId, item.isChecked))
    }

    /**
     * Returns the trigger as last confirmed by a use case, not any request that is still in
     * flight.
     */
    fun onBackPressed(): Boolean {
        analytics.trackIgDefaultReplySettingsClosed(pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                "default_reply_settings",
                trigger,
            )
        )
        return false
    }

    fun onActionPressed() {
        analytics.trackIgDefaultReplySettingsApplyClicked(pageId)
        dispatchNavigation(
            GlobalNavigationAction.BackWithResult(
                "default_reply_settings",
                trigger,
            )
        )
    }

    private fun changeSetting(payload: Any?) {
        // Payloads that are not a DefaultReplyTypeBo end the call without any effect.
        val defaultReply = payload as? DefaultReplyTypeBo ?: return
        // Choosing the option already in effect sends nothing. Names are compared, as in
        // toItemsVs.
        if (defaultReply.name == trigger.type.name) return
        analytics.trackIgDefaultReplySettingsTypeClicked(pageId, defaultReply.asStringValue())
        // The request always names ChannelId.Instagram, whatever channel is stored.
        setDefaultReplyTypeIntent.tryEmit(SetDefaultReplyTypeUC.Params(pageId, defaultReply, ChannelId.Instagram))
    }

    /**
     * Every change to the trigger passes through here, so items is always rebuilt from the value
     * just stored.
     */
    private inline fun updateTrigger(body: (TriggerBo.DefaultReply) -> TriggerBo.DefaultReply): TriggerBo.DefaultReply {
        trigger = body(trigger)
        items.value = trigger.toItemsVs(channel == ChannelId.Instagram)
        return trigger
    }

    private fun showError(error: Throwable) {
        // NeedPro from either use case is tracked and opens the Pro dialog with the
        // SkipStoryReplies block reason. An IOException shows the no-connection snackbar, and any
        // other error shows the generic unknown-error snackbar.
        val navigationAction = when (error) {
            is DefaultReplyError.NeedPro -> {
                analytics.trackIgDefaultReplySettingsNeedProError(pageId)
                GlobalNavigationAction.ShowProRequireDialog(BlockReason.BasicBuilder.DefaultReply.SkipStoryReplies)
            }
            is IOException -> {
                GlobalNavigationAction.Snackbar(R.string.title_empty_view_no_connection.toTextValueResource())
            }
            else -> {
                GlobalNavigationAction.Snackbar(R.string.unknown_error.toTextValueResource())
            }
        }
        dispatchNavigation(navigationAction)
    }
}
