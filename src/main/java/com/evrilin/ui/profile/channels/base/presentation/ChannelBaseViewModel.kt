/*
 * Holds the state of a page's channel list: user and page ids, header and channel items, and two
 * event streams. At construction, each stream is passed through a ChannelEventsFlow, a
 * ListUpdateLambda and a ChannelEventCollector, and both pipelines are launched. channelsEvents
 * uses index 0 and sharedEvents uses index 1. The companion joins headerItems and channelItems
 * into the one list handed to itemsLiveData, and maps each ChannelBo kind to its title. userId and
 * pageId are lateinit, so they must be set before buildEditParams runs.
 */
package com.evrilin.ui.profile.channels.base.presentation

import app.chat.compose.FlowOperator
import androidx.lifecycle.j0_2
import androidx.lifecycle.x0_2
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexParams
import gn.BaseViewModel
import app.flow.ops.ClientSource
import app.flow8.FlowLauncher
import app.ui.result.DecoratedItem
import app.analytics2.IndexedInitializer
import app.channels.usecases.ChannelUseCases
import app.channels.usecases.EmailChannelRepository
import app.channels.usecases.InstagramChannelUseCase
import app.channels.usecases.SmsChannelRepository
import app.channels.usecases.SubscriberServiceUnsubscribe
import app.channels.usecases.TikTokChannelRepository
import app.channels.usecases.WhatsAppChannelRepository
import app.channels.actions.ChannelActions
import app.channels.actions.ChannelEventCollector
import app.channels.actions.ChannelEventsFlow
import app.channels.actions.ListUpdateLambda
import pa0.AnalyticsTracker
import app.collections2.AppUtils

class ChannelBaseViewModel(
    val actions: ChannelActions,
    val analytics: AnalyticsTracker,
    val channelUseCases: ChannelUseCases,
    val smsRepository: SmsChannelRepository,
    val emailRepository: EmailChannelRepository,
    val whatsAppRepository: WhatsAppChannelRepository,
    val instagramUseCase: InstagramChannelUseCase,
    val subscriberServiceUnsubscribe: SubscriberServiceUnsubscribe,
    val tikTokRepository: TikTokChannelRepository,
    val clientSource: ClientSource
) : BaseViewModel(null, 7) {

    var isProcessing: Boolean = false
    /**
     * Reading userId or pageId before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userId: User.Id
    lateinit var pageId: Page.Id
    var systemFieldParams: PrineNexParams? = null

    val itemsLiveData = j0_2<List<DecoratedItem>>()
    val stateLiveData = j0_2<Any>()
    val channelsEvents = e_2.d()
    val sharedEvents = e_2.d()

    /**
     * With LazyThreadSafetyMode.NONE the value is computed on first access without locking, so
     * only one thread should read it.
     */
    val analyticsScreenName: Any? by lazy(LazyThreadSafetyMode.NONE, IndexedInitializer(11))

    /**
     * The two lists are kept separately, and emitChannels always places headerItems before
     * channelItems.
     */
    var headerItems: List<DecoratedItem> = emptyList()
    var channelItems: List<DecoratedItem> = emptyList()

    init {
        // Both event flows are collected in the view model scope.
        FlowLauncher.launchIn(
            FlowOperator(
                FlowOperator(ChannelEventsFlow(channelsEvents, this, 0), ListUpdateLambda(this, null, 0), 17),
                ChannelEventCollector(this, null, 0),
                17
            ),
            x0_2.j(this)
        )

        // This pipeline matches the first one except for its source, sharedEvents, and the index 1
        // passed to each stage.
        FlowLauncher.launchIn(
            FlowOperator(
                FlowOperator(ChannelEventsFlow(sharedEvents, this, 1), ListUpdateLambda(this, null, 1), 17),
                ChannelEventCollector(this, null, 1),
                17
            ),
            x0_2.j(this)
        )
    }

    /**
     * Packs the given field with the current pageId and userId (as subscriberId) and leaves
     * valueToReplace null. Both lateinit ids must already be set.
     */
    fun buildEditParams(spBo: SufBo) = PrineNexParams(
        spBo,
        pageId,
        userId
    )

    companion object {
        // Concatenates the two lists as arrays and spreads them into AppUtils.listOfArgs. For
        // example, 2 headers and 3 channels give 5 items with the headers first.
        fun emitChannels(subject: ChannelBaseViewModel) {
            subject.itemsLiveData.k(AppUtils.listOfArgs(*(subject.headerItems.toTypedArray() + subject.channelItems.toTypedArray())))
        }

        // This when is an expression, so it must cover every ChannelBo case, and a new subtype
        // needs a branch here. Guest gets an empty Chars value instead of a string resource.
        fun channelTitle(channelBo: ChannelBo): TextValue = when (channelBo) {
            is ChannelBo.Facebook -> formatResource(R.string.channel_facebook)
            is ChannelBo.Sms -> formatResource(R.string.channel_sms)
            is ChannelBo.Email -> formatResource(R.string.channel_email)
            is ChannelBo.WhatsApp -> formatResource(R.string.channel_whatsapp)
            is ChannelBo.Instagram -> formatResource(R.string.channel_instagram)
            is ChannelBo.Telegram -> formatResource(R.string.channel_telegram)
            is ChannelBo.TikTok -> formatResource(R.string.channel_tiktok)
            is ChannelBo.Guest -> TextValue.Chars("", null)
        }
    }
}
