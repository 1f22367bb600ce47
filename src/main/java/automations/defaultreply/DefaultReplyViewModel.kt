/*
 * Backs the default-reply settings screen with two request pipelines built once in init: events on
 * typeChannel pass through settingsRepository into result, and events on saveChannel pass through
 * triggerRepository into message. Both set progress to true when collection starts and send
 * failures to handleError, which turns them into a screen action. Picking a different reply
 * frequency logs analytics and queues a save, and back logs a close event and returns the trigger.
 * pageId and trigger must be assigned before any of these run.
 */
package automations.defaultreply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.automation.defaultreply.NoneFailure
import app.automation.support.ReplyFrequency
import app.automations.KeywordEditParams
import app.channels.events.BackWithResultAction
import app.channels.events.ProRequiredNavigation
import app.channels.events.ScreenAction
import app.channels.events.SnackbarAction
import app.common.util.AppHelpers
import app.defaultreply.PageChannelKey
import app.flow8.EventChannel
import app.flow.launchIn
import app.flow.transformEach
import com.evrilin.analytics.marketing.MarketingAnalytics
import app.tracking.AnalyticsTracker
import app.ui.base.BaseViewModel
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.marketing.BlockReason.BasicBuilder.DefaultReply.SkipStoryReplies
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.common.domain.TriggerBo
import com.mobile.analytics.generated.DefaultReplySettings
import com.mobile.analytics.generated.DefaultReplyTriggerTypeParam
import java.io.IOException

internal class DefaultReplyViewModel(
    private val settingsRepository: KeywordEditParams,
    private val triggerRepository: KeywordEditParams,
    private val analytics: AnalyticsTracker,
    marketingAnalytics: MarketingAnalytics
) : BaseViewModel() {

    private val _result = MutableLiveData<Any>()
    val result: LiveData<Any> = _result

    private val _progress = MutableLiveData<Any>()
    val progress: LiveData<Any> = _progress

    private val _message = MutableLiveData<Any>()
    val message: LiveData<Any> = _message

    /**
     * Read by handleError, onTypeSelected and onBackPressed; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageId: Page.Id
    lateinit var channelId: ChannelId
    private val typeChannel: EventChannel = e_2.d()
    private val saveChannel: EventChannel = e_2.d()

    /**
     * The current settings: onTypeSelected compares the selection against its type, and
     * onBackPressed returns it as the result.
     */
    lateinit var trigger: TriggerBo.DefaultReply

    init {
        val loadResults = handleRequest(
            AppHelpers.doOnStart(transformEach({ params -> settingsRepository(params) }, typeChannel)) {
                _progress.value = true
            }
        ) { error -> handleError(error) }
        // Both pipelines are launched in viewModelScope, so they stop when the view model is
        // cleared.
        launchIn(AppHelpers.doOnEach({ value -> _result.value = value }, loadResults), viewModelScope)

        val saveResults = handleRequest(
            AppHelpers.doOnStart(transformEach({ params -> triggerRepository(params) }, saveChannel)) {
                _progress.value = true
            }
        ) { error -> handleError(error) }
        launchIn(AppHelpers.doOnEach({ value -> _message.value = value }, saveResults), viewModelScope)
    }

    /**
     * NoneFailure is checked first and leads to a pro-required navigation plus an analytics event;
     * IOException shows a no-connection snackbar; any other error shows a generic one.
     */
    fun handleError(error: Throwable) {
        val action: ScreenAction = if (error is NoneFailure) {
            analytics.track(DefaultReplySettings.NeedProErrorEvent(pageId.toAccountIdParam()))
            ProRequiredNavigation(SkipStoryReplies)
        } else if (error is IOException) {
            SnackbarAction(TextViewBinder.fromResource(R.string.title_empty_view_no_connection))
        } else {
            SnackbarAction(TextViewBinder.fromResource(R.string.unknown_error))
        }
        actions.post(action)
    }

    fun onTypeSelected(item: Any?) {
        // Items that are not a ReplyFrequency, and a reselection of the current type, are ignored,
        // so no event or save is sent.
        if (item is ReplyFrequency && item != trigger.type) {
            val currentPageId = pageId
            // Analytics name of the selected reply frequency
            val triggerType = when (item.ordinal) {
                0 -> "every_time"
                1 -> "once_per_24_hours"
                else -> throw NoWhenBranchMatchedException()
            }
            analytics.track(
                DefaultReplySettings.Type.ClickedEvent(
                    currentPageId.toAccountIdParam(),
                    DefaultReplyTriggerTypeParam(triggerType)
                )
            )
            val instagram = ChannelId.Instagram
            // The save request pairs the page with the chosen frequency and ChannelId.Instagram.
            saveChannel.offer(PageChannelKey(pageId, item, instagram))
        }
    }

    fun onBackPressed(): Boolean {
        val param = pageId.toAccountIdParam()
        analytics.track(DefaultReplySettings.ClosedEvent(param))
        // The trigger is returned under the key default_reply_settings, and the method then
        // returns false.
        actions.post(BackWithResultAction("default_reply_settings", trigger))
        return false
    }
}
