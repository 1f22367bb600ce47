/*
 * Routes fragment results from a subscriber's channel screen to the channel view model, and
 * actionType picks the result key that is read: 0 reads "confirm_channel_edit", 1 reads
 * "channel_menu", and any other value reads "confirm_unsubscribe". Each branch pulls one
 * parcelable out of the result bundle through BundleResults.getParcelableOrDefault and does
 * nothing when that value is null. The menu branch tracks an analytics event and then takes one of
 * four paths: it forwards an action to vm.actions, stores edit parameters and navigates to the
 * edit confirmation, or posts a dialog or browser event on vm.eventSink. The confirm branches
 * complete two of those paths. The edit branch reads and clears vm.systemFieldParams, which only
 * the menu's Edit case sets, and the unsubscribe branch receives the ConfirmUnsubscribe action
 * that the menu's dialog carries.
 */
package app.channels.actions

import android.os.Bundle
import androidx.lifecycle.x0_2
import bundles.BundleResults
import app.profile2.NavigateToConfirmChannelEdit
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelBo
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.confirmation.presentation.ConfirmationResult
import com.evrilin.ui.profile.base.domain.bo.SufBo
import com.evrilin.ui.profile.channels.base.presentation.ChannelAction
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel
import com.evrilin.ui.profile.channels.base.presentation.ChannelsFragment
import com.evrilin.ui.profile.channels.base.presentation.MarkChannelUnsubscribingLambda
import com.evrilin.ui.profile.channels.base.presentation.UnsubscribeFailedLambda
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.ProfileChannel
import com.mobile.analytics.generated.TypeParam
import app.channels.systemfield.DeeplinkStrings
import app.livedata.EventSenders
import app.fennoza.DelegatingFlow
import launching.FlowLauncher
import app.compose.support.ConsumableEvent
import app.channels.events.BrowserAction
import app.channels.events.DeeplinkAction
import app.channels.events.ShowAlertDialogAction
import app.channels.usecases.SubscriberLookupFlow
import app.channels.usecases.SubscriberRemoveFlow
import app.channels.usecases.SubscriberSubscribeFlow
import app.channels.usecases.SubscriberUnsubscribeFlow
import app.channels.usecases.SubscriberUpdateFlow
import app.channels.usecases.TikTokChannelUseCase
import app.channels.usecases.WhatsAppChannelUseCase
import app.common.util.AppHelpers
import viewmodel.ViewModelFlows

/**
 * Implements Function2 so one instance can act as a two-argument result listener. actionType is
 * fixed at construction, so each listener serves exactly one result key, and fragment is only used
 * to reach viewModel.baseViewModel when a result arrives.
 */
class ChannelActionHandler(
    val fragment: ChannelsFragment,
    val actionType: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 is cast to String? and p2 to Bundle? in every branch. A null argument passes through to
     * BundleResults, but a non-null argument of another type throws ClassCastException before any
     * lookup.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Only 0 and 1 are matched explicitly. Every other value, including negatives and 2 or
        // higher, falls into the unsubscribe-confirmation branch.
        when (actionType) {
            0 -> {
                // The same bundle is passed as both the second and the third argument of
                // getParcelableOrDefault, so both parameters see identical data.
                val bundle = p2 as Bundle?
                if ((BundleResults.getParcelableOrDefault(p1 as String?, bundle, bundle, "confirm_channel_edit", ConfirmationResult::class.java) as ConfirmationResult?) != null) {
                    val vm2 = fragment.viewModel.baseViewModel
                    // systemFieldParams is written by the ChannelAction.Edit case of the menu
                    // branch. It is null when no Edit came first, or when that Edit targeted a
                    // channel other than Email or Sms, and then no deeplink is posted.
                    val value = vm2.systemFieldParams
                    if (value != null) {
                        // Sends the stored edit parameters with DeeplinkStrings.systemFieldEdit as
                        // a DeeplinkAction on the view model's event sink.
                        vm2.eventSink.post(DeeplinkAction(DeeplinkStrings.systemFieldEdit, value, 4))
                    }
                    // The field is cleared even when it was already null. A second confirmation
                    // with no new Edit in between posts nothing.
                    vm2.systemFieldParams = null
                }
            }
            1 -> {
                val bundle = p2 as Bundle?
                val nonNullValue = BundleResults.getParcelableOrDefault(p1 as String?, bundle, bundle, "channel_menu", Action::class.java) as Action?
                if (nonNullValue != null) {
                    // The view model and its sink, actions receiver and analytics tracker are read
                    // once here and shared by every case below.
                    val vm1 = fragment.viewModel.baseViewModel
                    val navigationSink = vm1.eventSink
                    val channel = vm1.actions
                    val analyticsTracker2 = vm1.analytics
                    // The cases are tested in order: GlobalAction.Call, GlobalAction.Mail,
                    // ChannelAction.Edit, then the nested checks for CopyChannelToClipboard,
                    // Unsubscribe, OpenInstagramProfile and OpenTikTokProfile. Any other Action
                    // reaches the final fallback unchanged.
                    when (nonNullValue) {
                        is GlobalAction.Call -> {
                            val id2 = vm1.pageId
                            val id3 = vm1.userId
                            val screenNameBo = ScreenName.SubscriberProfile
                            val analyticsParam3 = id2.toAccountIdParam()
                            val analyticsParam4 = id3.toSubIdParam()
                            val analyticsParam5 = screenNameBo.toScreenNameParam()
                            // The Call click event carries three parameters: account id from
                            // pageId, subscriber id from userId, and the SubscriberProfile screen
                            // name. The action itself is then passed on to k unchanged.
                            val smsCallClickedEvent = ActionSheet.SmsCall.ClickedEvent(analyticsParam3, analyticsParam4, analyticsParam5)
                            analyticsTracker2.track(smsCallClickedEvent)
                            channel.k(ConsumableEvent(nonNullValue))
                        }
                        is GlobalAction.Mail -> {
                            val copyToClipboard = nonNullValue as GlobalAction.Mail
                            val pageNonNullId = vm1.pageId
                            val id4 = vm1.userId
                            // Unlike the Call case, the Mail click event carries only the account
                            // and subscriber parameters, with no screen name.
                            val emailToMailClickedEvent = ProfileChannel.EmailToMail.ClickedEvent(pageNonNullId.toAccountIdParam(), id4.toSubIdParam())
                            analyticsTracker2.track(emailToMailClickedEvent)
                            channel.k(ConsumableEvent(copyToClipboard))
                        }
                        is ChannelAction.Edit -> {
                            val value2 = nonNullValue as ChannelAction.Edit
                            val channel2 = value2.channel
                            // Edit parameters are built only for Email or Sms channels, and each
                            // of those also tracks its own edit click event with just the account
                            // id. For every other channel kind editParams is null, yet navigation
                            // below still runs.
                            val editParams = if (channel2 is ChannelBo.Email) {
                                val pageNonNullId2 = vm1.pageId
                                val analyticsParam6 = pageNonNullId2.toAccountIdParam()
                                val emailEditClickedEvent = ActionSheet.EmailEdit.ClickedEvent(analyticsParam6)
                                analyticsTracker2.track(emailEditClickedEvent)
                                // An Email channel is wrapped as SufBo.Email with its address
                                // before buildEditParams.
                                vm1.buildEditParams(SufBo.Email(channel2.email))
                            } else {
                                if (channel2 is ChannelBo.Sms) {
                                    val vmNonNullvm = vm1.pageId
                                    val it2 = vmNonNullvm.toAccountIdParam()
                                    val smsEditClickedEvent = ActionSheet.SmsEdit.ClickedEvent(it2)
                                    analyticsTracker2.track(smsEditClickedEvent)
                                    // An Sms channel is wrapped as SufBo.Phone with its number.
                                    vm1.buildEditParams(SufBo.Phone(channel2.phone))
                                } else null
                            }
                            // This must be stored before navigating, because the
                            // "confirm_channel_edit" branch reads it when the confirmation comes
                            // back. A null here makes that later confirmation a no-op.
                            vm1.systemFieldParams = editParams
                            // Navigates to the edit confirmation for the current pageId whatever
                            // the channel kind.
                            EventSenders.navigate(vm1, NavigateToConfirmChannelEdit(vm1.pageId))
                        }
                        else -> {
                            // Each copyable channel kind tracks its own ActionSheet copy event
                            // with the account, subscriber and SubscriberProfile screen-name
                            // parameters. It then forwards a GlobalAction.CopyToClipboard with the
                            // text for that kind.
                            if (nonNullValue is ChannelAction.CopyChannelToClipboard) {
                                val unsubscribeAction2 = nonNullValue as ChannelAction.CopyChannelToClipboard
                                val channel3 = unsubscribeAction2.channel
                                if (channel3 is ChannelBo.Facebook) {
                                    val pageNonNullId3 = vm1.pageId
                                    val id5 = vm1.userId
                                    val screenNameBo3 = ScreenName.SubscriberProfile
                                    val analyticsParam7 = pageNonNullId3.toAccountIdParam()
                                    val analyticsParam8 = id5.toSubIdParam()
                                    val analyticsParam9 = screenNameBo3.toScreenNameParam()
                                    val fbCopyClickedEvent = ActionSheet.FbCopy.ClickedEvent(analyticsParam7, analyticsParam8, analyticsParam9)
                                    analyticsTracker2.track(fbCopyClickedEvent)
                                    val pageNonNullId4 = channel3.id
                                    // For Facebook the copied text is the channel id converted
                                    // with toString.
                                    channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(pageNonNullId4.toString())))
                                } else {
                                    if (channel3 is ChannelBo.Email) {
                                        val pageNonNullId5 = vm1.pageId
                                        val id6 = vm1.userId
                                        val analyticsParam10 = pageNonNullId5.toAccountIdParam()
                                        val analyticsParam11 = id6.toSubIdParam()
                                        val analyticsParam12 = ScreenName.SubscriberProfile.toScreenNameParam()
                                        val emailCopyClickedEvent = ActionSheet.EmailCopy.ClickedEvent(analyticsParam10, analyticsParam11, analyticsParam12)
                                        analyticsTracker2.track(emailCopyClickedEvent)
                                        // For Email the copied text is the email address.
                                        channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.email)))
                                    } else {
                                        if (channel3 is ChannelBo.Sms) {
                                            val pageNonNullId6 = vm1.pageId
                                            val id7 = vm1.userId
                                            val screenNameBo4 = ScreenName.SubscriberProfile
                                            val analyticsParam13 = pageNonNullId6.toAccountIdParam()
                                            val analyticsParam14 = id7.toSubIdParam()
                                            val analyticsParam15 = screenNameBo4.toScreenNameParam()
                                            val smsCopyClickedEvent = ActionSheet.SmsCopy.ClickedEvent(analyticsParam13, analyticsParam14, analyticsParam15)
                                            analyticsTracker2.track(smsCopyClickedEvent)
                                            // For Sms the copied text is the phone number.
                                            channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.phone)))
                                        } else {
                                            if (channel3 is ChannelBo.WhatsApp) {
                                                val pageNonNullId7 = vm1.pageId
                                                val id8 = vm1.userId
                                                val screenNameBo5 = ScreenName.SubscriberProfile
                                                val analyticsParam16 = pageNonNullId7.toAccountIdParam()
                                                val analyticsParam17 = id8.toSubIdParam()
                                                val analyticsParam18 = screenNameBo5.toScreenNameParam()
                                                val whatsAppCopyClickedEvent = ActionSheet.WhatsAppCopy.ClickedEvent(analyticsParam16, analyticsParam17, analyticsParam18)
                                                analyticsTracker2.track(whatsAppCopyClickedEvent)
                                                // For WhatsApp the copied text is channel3.id,
                                                // passed directly without toString.
                                                channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.id)))
                                            } else {
                                                if (channel3 is ChannelBo.Instagram) {
                                                    val pageNonNullId8 = vm1.pageId
                                                    val id9 = vm1.userId
                                                    val screenNameParam7 = ScreenName.SubscriberProfile
                                                    val analyticsParam19 = pageNonNullId8.toAccountIdParam()
                                                    val analyticsParam20 = id9.toSubIdParam()
                                                    val analyticsParam21 = screenNameParam7.toScreenNameParam()
                                                    val instagramCopyClickedEvent = ActionSheet.InstagramCopy.ClickedEvent(analyticsParam19, analyticsParam20, analyticsParam21)
                                                    analyticsTracker2.track(instagramCopyClickedEvent)
                                                    // For Instagram the username is copied when it is
                                                    // non-null. Otherwise the id's string form is used,
                                                    // so a null username with id 42 copies "42".
                                                    channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.username ?: channel3.id.toString())))
                                                } else {
                                                    if (channel3 is ChannelBo.Telegram) {
                                                        val pageNonNullId9 = vm1.pageId
                                                        val id10 = vm1.userId
                                                        val screenNameBo6 = ScreenName.SubscriberProfile
                                                        val analyticsParam22 = pageNonNullId9.toAccountIdParam()
                                                        val analyticsParam23 = id10.toSubIdParam()
                                                        val analyticsParam24 = screenNameBo6.toScreenNameParam()
                                                        val telegramCopyClickedEvent = ActionSheet.TelegramCopy.ClickedEvent(analyticsParam22, analyticsParam23, analyticsParam24)
                                                        analyticsTracker2.track(telegramCopyClickedEvent)
                                                        // Telegram uses the same username-or-id-string
                                                        // fallback as Instagram.
                                                        channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.username ?: channel3.id.toString())))
                                                    } else {
                                                        if (channel3 is ChannelBo.TikTok) {
                                                            val pageNonNullId10 = vm1.pageId
                                                            val id11 = vm1.userId
                                                            val screenNameParam8 = ScreenName.SubscriberProfile
                                                            val analyticsParam25 = pageNonNullId10.toAccountIdParam()
                                                            val analyticsParam26 = id11.toSubIdParam()
                                                            val analyticsParam27 = screenNameParam8.toScreenNameParam()
                                                            val tiktokCopyClickedEvent = ActionSheet.TiktokCopy.ClickedEvent(analyticsParam25, analyticsParam26, analyticsParam27)
                                                            analyticsTracker2.track(tiktokCopyClickedEvent)
                                                            // For TikTok the fallback uses channel3.id directly,
                                                            // without toString, when the username is null.
                                                            channel.k(ConsumableEvent(GlobalAction.CopyToClipboard(channel3.username ?: channel3.id)))
                                                        } else {
                                                            // Guest channels have nothing to copy
                                                            if (channel3 is ChannelBo.Guest) {
                                                            } else {
                                                                // Any ChannelBo type other than the eight handled
                                                                // here throws NoWhenBranchMatchedException out of
                                                                // invoke. For Guest, neither analytics nor a copy
                                                                // event is produced.
                                                                throw NoWhenBranchMatchedException()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Unsubscribe does not unsubscribe directly. It only shows a
                                // confirmation dialog whose chosen action comes back through the
                                // "confirm_unsubscribe" branch.
                                if (nonNullValue is ChannelAction.Unsubscribe) {
                                    val alertDialogAction = nonNullValue as ChannelAction.Unsubscribe
                                    val channel4 = alertDialogAction.channel
                                    // The title is formatted with the channel's display title from
                                    // ChannelBaseViewModel.channelTitle.
                                    val textValue = TextViewBinder.formatResource(R.string.channel_unsubscribe_confirmation_title_pattern, arrayOf<Any?>(ChannelBaseViewModel.channelTitle(channel4)), null, 6)
                                    // Facebook gets a fixed message with no format arguments. All
                                    // other kinds get a message pattern filled with the channel
                                    // title.
                                    val periodLabel = if (channel4 is ChannelBo.Facebook) {
                                        TextViewBinder.formatResource(R.string.channel_unsubscribe_fb_confirmation_message, arrayOf<Any?>(), null, 6)
                                    } else {
                                        TextViewBinder.formatResource(R.string.channel_unsubscribe_confirmation_message_pattern, arrayOf<Any?>(ChannelBaseViewModel.channelTitle(channel4)), null, 6)
                                    }
                                    // The dialog carries ChannelAction.ConfirmUnsubscribe and
                                    // ChannelAction.DeclineUnsubscribe for the same channel, in
                                    // that argument order, alongside the accept and decline
                                    // labels. The else branch of invoke acts only on
                                    // ConfirmUnsubscribe.
                                    val alertDialogParams = AlertDialogParams(textValue, periodLabel, TextViewBinder.formatResource(R.string.channel_unsubscribe_confirmation_accept, arrayOf<Any?>(), null, 6), null, TextViewBinder.formatResource(R.string.channel_unsubscribe_confirmation_decline, arrayOf<Any?>(), null, 6), ChannelAction.ConfirmUnsubscribe(channel4), null, ChannelAction.DeclineUnsubscribe(channel4))
                                    // The dialog tag "confirm_unsubscribe" is the same string the
                                    // else branch of invoke uses as its result key.
                                    navigationSink.post(ShowAlertDialogAction("confirm_unsubscribe", alertDialogParams))
                                } else {
                                    if (nonNullValue is ChannelAction.OpenInstagramProfile) {
                                        val instagramPath = nonNullValue as ChannelAction.OpenInstagramProfile
                                        // The profile URL is formatted from href_instagram_user
                                        // with the action's username and opened through a
                                        // BrowserAction on the event sink.
                                        val url2 = TextViewBinder.formatResource(R.string.href_instagram_user, arrayOf<Any?>(instagramPath.username), null, 6)
                                        navigationSink.post(BrowserAction(url2))
                                    } else {
                                        if (nonNullValue is ChannelAction.OpenTikTokProfile) {
                                            val tiktokPath = nonNullValue as ChannelAction.OpenTikTokProfile
                                            // TikTok profiles follow the same pattern with
                                            // href_tiktok_user.
                                            val tiktokUrl = TextViewBinder.formatResource(R.string.href_tiktok_user, arrayOf<Any?>(tiktokPath.username), null, 6)
                                            navigationSink.post(BrowserAction(tiktokUrl))
                                        } else {
                                            // Every other action, such as other ChannelAction
                                            // subtypes, is forwarded to k wrapped in a
                                            // ConsumableEvent without analytics.
                                            channel.k(ConsumableEvent(nonNullValue))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val bundle = p2 as Bundle?
                val unsubscribeAction = BundleResults.getParcelableOrDefault(p1 as String?, bundle, bundle, "confirm_unsubscribe", Action::class.java) as Action?
                if (unsubscribeAction != null) {
                    val baseVm = fragment.viewModel.baseViewModel
                    // Only ConfirmUnsubscribe does anything here. DeclineUnsubscribe or any other
                    // Action returns silently.
                    if (unsubscribeAction is ChannelAction.ConfirmUnsubscribe) {
                        val analyticsTracker = baseVm.analytics
                        val pageId = baseVm.pageId
                        val id = baseVm.userId
                        val channel = unsubscribeAction.channel
                        val analyticsParam = pageId.toAccountIdParam()
                        val analyticsParam2 = id.toSubIdParam()
                        // Maps each channel kind to a lowercase type name for analytics. Guest is
                        // included, so Guest confirmations are tracked even though no flow is
                        // started for them below.
                        val typeParam: TypeParam = when (channel) {
                            is ChannelBo.Facebook -> TypeParam("facebook")
                            is ChannelBo.Sms -> TypeParam("sms")
                            is ChannelBo.Email -> TypeParam("email")
                            is ChannelBo.Guest -> TypeParam("guest")
                            is ChannelBo.WhatsApp -> TypeParam("whatsapp")
                            is ChannelBo.Instagram -> TypeParam("instagram")
                            is ChannelBo.Telegram -> TypeParam("telegram")
                            is ChannelBo.TikTok -> TypeParam("tiktok")
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The request event is tracked before a flow is chosen, so it is recorded
                        // even when no flow is launched.
                        val unsubscribeFromChannelRequestedEvent = ProfileChannel.UnsubscribeFromChannelRequestedEvent(analyticsParam, analyticsParam2, typeParam)
                        analyticsTracker.track(unsubscribeFromChannelRequestedEvent)
                        // Each channel kind is paired with its own collaborator from the view
                        // model, together with pageId and userId, and wrapped in a DelegatingFlow.
                        // Guest and any unlisted type yield null.
                        val abstractFlow = when (unsubscribeAction.channel) {
                            is ChannelBo.Facebook -> DelegatingFlow(SubscriberUpdateFlow(baseVm.channelUseCases, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.Email -> DelegatingFlow(SubscriberLookupFlow(baseVm.emailRepository, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.Sms -> DelegatingFlow(SubscriberSubscribeFlow(baseVm.smsRepository, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.WhatsApp -> DelegatingFlow(WhatsAppChannelUseCase(baseVm.whatsAppRepository, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.Instagram -> DelegatingFlow(SubscriberRemoveFlow(baseVm.instagramUseCase, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.Telegram -> DelegatingFlow(SubscriberUnsubscribeFlow(baseVm.subscriberServiceUnsubscribe, baseVm.pageId, baseVm.userId, null))
                            is ChannelBo.TikTok -> DelegatingFlow(TikTokChannelUseCase(baseVm.tikTokRepository, baseVm.pageId, baseVm.userId, null))
                            else -> null
                        }
                        // With a null flow, only the analytics event above has been recorded and
                        // nothing else happens.
                        if (abstractFlow != null) {
                            // The flow is composed with MarkChannelUnsubscribingLambda through
                            // AppHelpers.mapFlowLatest, wrapped by ViewModelFlows.withErrorHandler
                            // with UnsubscribeFailedLambda, and launched with
                            // FlowLauncher.launchIn using x0_2.j(baseVm). The value launchIn
                            // returns is not kept here.
                            FlowLauncher.launchIn(ViewModelFlows.withErrorHandler(baseVm, AppHelpers.mapFlowLatest(MarkChannelUnsubscribingLambda(baseVm, unsubscribeAction, null), abstractFlow), UnsubscribeFailedLambda(baseVm, unsubscribeAction, null)), x0_2.j(baseVm))
                        }
                    }
                }
            }
        }
    }
}
