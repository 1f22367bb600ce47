/*
 * Implements a two-argument function object whose [kind] picks one of 30 branches in a single
 * `when`. Most branches treat the arguments as a Composer and an int of change flags, and draw a
 * screen, dialog or small view from the [captured] object. Others take a result key and Bundle,
 * update flags, swap list state, launch a drag coroutine or compute sheet anchors. Each branch
 * casts [captured] and the arguments to the types it needs, so a mismatch between [kind] and what
 * was captured fails with ClassCastException at the first cast. Composable branches return Unit,
 * kind 23 returns [captured], and kind 25 returns a Pair.
 */
package app.avatars

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.HorizontalAlignElement
import anchors.AnchorMap
import asktorate.AskToRateViewModel
import automationactions.AutomationAction
import automationitems.AutomationItem
import automationlist.AutomationListScreen
import app.automations.userinput.AutomationListState
import automationlist.AutomationListStore
import automationresults.AutomationResultsArgs
import automationresults.AutomationResultsScreen
import app.automations.results.AutomationResultsViewModel
import badges.Badges
import bullets.BulletText
import buttons.ButtonColorsSource
import buttons.ButtonStyle
import columns.Arrangements
import columns.ColumnPolicies
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h5_2
import com.evrilin.R
import com.evrilin.analytics.AnalyticsParamMappers
import com.evrilin.ui.action.Action
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessFragment
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.automations.results.mediator.presentation.AutomationResultsMediatorFragment
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.evrilin.ui.globalaction.pro.paywall.PaywallBottomSheetDialogFragment
import com.evrilin.ui.globalaction.pro.paywall.success.SubscriptionSuccessFragment
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationFragment
import com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.ManagerConversationFilterBottomSheet
import com.evrilin.ui.profile.channels.edit.systemfield.presentation.PrineNexFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectEmailFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectSmsFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramFragment
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppFragment
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment
import com.mobile.analytics.generated.Message
import app.callbacks.ComposeState
import app.callbacks.ComposeUtils
import app.callbacks.Composer
import composition.ComposerKeys
import composition.MutableComposeState
import connectfacebook.ConnectFacebookScreen
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookViewModel
import connectlambdas.ConnectScreenLambda
import connectresult.ConnectResultLambda
import cornerbadge.CornerBadgeItem
import corners.CornerShapes
import dialogs.DialogState
import easybuildersuccess.SyvoTroSuccessArgs
import easybuildersuccess.SyvoTroSuccessScreen
import easybuildersuccess.SyvoTroSuccessState
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessViewModel
import errordialog.GlobalExceptionDialogListener
import errors.Errors
import fieldevents.ReplaceFieldEvent
import flagregistry.FlagRegistry
import flags.FlagObserver
import geometry.Offset2D
import graphics.GraphicsShapes
import howtoconnect.HowToConnectEmailScreen
import howtoconnect.HowToConnectSmsScreen
import howtoconnect.HowToConnectState
import howtoconnect.HowToConnectTelegramScreen
import howtoconnect.HowToConnectWhatsAppScreen
import howtoconnect.TelegramActionLambda
import howtoconnect.TelegramConnectState
import howtoconnect.WhatsAppActionLambda
import howtoconnect.WhatsAppConnectState
import kotlin.reflect.KFunction
import launching.Launcher
import loadstate.Done
import loadstate.Empty
import loadstate.Failure
import loadstate.LoadState
import loadstate.Loading
import loadviews.LoadViews
import managerfilter.ManagerFilterViewModel
import material.IconViews
import material.ProgressIndicators
import material.Texts
import material.TypeScale
import material.TypographyLocals
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.Modifiers
import painters.Painters
import references.FunctionReferenceLambda
import remindtorate.RemindToRateViewModel
import resources.ComposeResources
import runtimeinternal.ComposableLambdas
import screencontent.ScreenContentLambda
import screenevents.CloseScreenEvent
import sheet.BottomSheetModel
import sheet.KeyHashUpdater
import sheet.SheetAnchor
import sheet.SheetContent
import sheet.SheetDragCoroutine
import sheet.SheetDragNode
import sheetscreen.SheetScreenModel
import sheetscreen.SheetScreenSingletons
import sizes.PixelSize
import sizes.SizeConstraints
import statecontent.StateContentLambda
import statelambdas.ViewStateLambda
import stateflows.FlowStates
import support.RuntimeSupport
import theme.AppTheme
import app.ui.theme3.AppColors
import toolbar.ToolbarState
import uinode.NodeSetters as UiNodeProps
import viewstate.ConversationStatus
import viewstate.LoadingState
import viewstate.StatusState
import viewstate.ViewState

/**
 * Two-argument lambda whose behaviour is chosen by [kind]; [captured] is the captured value.
 */
class ComposeLambda : (Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and any other value, negative
     * ones too, runs the final else branch, which expects a SubscriptionSuccessFragment.
     */
    @JvmField
    val kind: Int

    /**
     * The object a branch works on. Its expected type depends on [kind]; for example, kind 0 needs
     * BulletListArgs and kind 25 needs a BottomSheetModel.
     */
    @JvmField
    val captured: Any

    /**
     * The first Int is ignored; the result is the same as calling the two-argument constructor
     * with captured and kind.
     */
    constructor(unused: Int, kind: Int, captured: Any) {
        this.kind = kind
        this.captured = captured
    }

    constructor(captured: Any, kind: Int) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Both parameters are untyped. In the composable branches p1 must be a Composer and p2 a boxed
     * Int of change flags. The result-listener branches (2, 10) take a String key and a Bundle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These shared values are read on every call, even by branches that never use them. empty
        // is the marker that rememberedValue returns when a slot has nothing cached yet.
        val end = Alignments.end
        val start = Alignments.start
        val rectangle = GraphicsShapes.RECTANGLE
        val empty = ComposerKeys.EMPTY
        val modifier = Modifiers.BASE
        return when (kind) {
            // Draws one BulletText per entry of args.items, then the optional icon when iconRes is
            // non-null.
            0 -> {
                val args = captured as BulletListArgs
                val c = p1 as Composer
                // Only bit 0 of the flags and whether the low two bits differ from 2 are passed
                // on: p2 = 3 gives (1, true) and p2 = 2 gives (0, false). When skipping returns
                // false the branch calls skipToGroupEnd and draws nothing.
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    c.startReplaceableGroup(206777096)
                    val items = args.items
                    val iconRes = args.iconRes
                    // Each item is cast to String, so a list holding anything else throws here
                    // after the earlier items have already been emitted.
                    for (item in items) {
                        BulletText.content(
                            androidx.compose.foundation.layout.d_2.l(modifier, 38f),
                            item as String, 0.0f, 0L, 0, c, 6, 28
                        )
                    }
                    c.endReplaceableGroup(false)
                    // Both arms open a group with a different key and share the single
                    // endReplaceableGroup below. A change between having an icon and not then
                    // swaps one group for the other instead of reusing it.
                    if (iconRes != null) {
                        c.startReplaceableGroup(206783004)
                        com.bumptech.glide.d_2.f(iconRes, 0, c)
                    } else {
                        // The no-icon arm opens and closes an empty group so the start/end calls
                        // stay balanced.
                        c.startReplaceableGroup(2113964150)
                    }
                    c.endReplaceableGroup(false)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Shows a sheet screen: a remembered ScreenContentLambda built from the model, plus
            // the shared SheetScreenSingletons.header.
            1 -> {
                val model = captured as SheetScreenModel
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    com.bumptech.glide.e_2.b(
                        null, true,
                        ComposableLambdas.remember(865569546, ScreenContentLambda(model, 22), c),
                        SheetScreenSingletons.header, null, c, 28080, 1
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Result callback for a fragment. It forwards the Bundle to listener.onResult only for
            // the exact key GLOBAL_EXCEPTION_DIALOG_KEY; any other key is ignored silently.
            2 -> {
                val listener = captured as GlobalExceptionDialogListener
                val key = p1 as String
                val bundle = p2 as Bundle
                if (key == "GLOBAL_EXCEPTION_DIALOG_KEY") {
                    listener.onResult.invoke(bundle)
                }
                Unit
            }

            // Reads the captured state's value as a Number, converts it to Float, and passes it
            // together with the base modifier into the g4_2 calls.
            3 -> {
                val f = captured as ComposeState
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    g4_2.b(0, 0, c, g4_2.i(modifier, (f.value as Number).toFloat()))
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Draws the email how-to-connect screen. The page id comes from the fragment's current
            // HowToConnectState, and two callbacks are cached in remembered slots.
            4 -> {
                val h = captured as HowToConnectEmailFragment
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val pageId = (h.viewModel.value as HowToConnectState).pageId
                    // A callback is rebuilt only when changed(h) reports a different fragment or
                    // the slot still holds the empty marker; otherwise the cached lambda is
                    // reused, so the screen receives the same instance on every pass.
                    val actionChanged = c.changed(h)
                    var onAction = c.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ConnectResultLambda(h, 5)
                        c.updateRememberedValue(onAction)
                    }
                    val actionCallback = onAction as Function1<Any?, Any?>
                    // Each rememberedValue read is followed by its own update, in the same fixed
                    // order on every pass. The close slot therefore always follows the action
                    // slot.
                    val closeChanged = c.changed(h)
                    var onClose = c.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = ConnectScreenLambda(h, 20)
                        c.updateRememberedValue(onClose)
                    }
                    HowToConnectEmailScreen.content(pageId, actionCallback, onClose as Function0<Any?>, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // The same layout as kind 4 for the SMS fragment: a ConnectResultLambda with tag 6 and
            // a ConnectScreenLambda with tag 21.
            5 -> {
                val h = captured as HowToConnectSmsFragment
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val pageId = (h.viewModel.value as HowToConnectState).pageId
                    val actionChanged = c.changed(h)
                    var onAction = c.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ConnectResultLambda(h, 6)
                        c.updateRememberedValue(onAction)
                    }
                    val actionCallback = onAction as Function1<Any?, Any?>
                    val closeChanged = c.changed(h)
                    var onClose = c.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = ConnectScreenLambda(h, 21)
                        c.updateRememberedValue(onClose)
                    }
                    HowToConnectSmsScreen.content(pageId, actionCallback, onClose as Function0<Any?>, c, 0)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Telegram version. Here the page id sits under params of a TelegramConnectState, and
            // there are four cached callbacks: the action one plus TelegramActionLambda tags 0, 1
            // and 2.
            6 -> {
                val h = captured as HowToConnectTelegramFragment
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val pageId = (h.viewModel.value as TelegramConnectState).params.pageId
                    val actionChanged = c.changed(h)
                    var onAction = c.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ConnectResultLambda(h, 7)
                        c.updateRememberedValue(onAction)
                    }
                    val actionCallback = onAction as Function1<Any?, Any?>
                    // The primary, secondary and close slots are read and filled in that order.
                    // Reordering these blocks would change which cached lambda each slot hands
                    // back.
                    val primaryChanged = c.changed(h)
                    var onPrimary = c.rememberedValue()
                    if (primaryChanged || onPrimary === empty) {
                        onPrimary = TelegramActionLambda(h, 0)
                        c.updateRememberedValue(onPrimary)
                    }
                    val primaryCallback = onPrimary as Function0<Any?>
                    val secondaryChanged = c.changed(h)
                    var onSecondary = c.rememberedValue()
                    if (secondaryChanged || onSecondary === empty) {
                        onSecondary = TelegramActionLambda(h, 1)
                        c.updateRememberedValue(onSecondary)
                    }
                    val secondaryCallback = onSecondary as Function0<Any?>
                    val closeChanged = c.changed(h)
                    var onClose = c.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = TelegramActionLambda(h, 2)
                        c.updateRememberedValue(onClose)
                    }
                    HowToConnectTelegramScreen.content(
                        pageId, actionCallback, primaryCallback, secondaryCallback,
                        onClose as Function0<Any?>, c, 0
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // WhatsApp version of kind 6. It reads WhatsAppConnectState.params.pageId and caches
            // WhatsAppActionLambda tags 0, 1 and 2 for the primary, secondary and close callbacks.
            7 -> {
                val h = captured as HowToConnectWhatsAppFragment
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val pageId = (h.viewModel.value as WhatsAppConnectState).params.pageId
                    val actionChanged = c.changed(h)
                    var onAction = c.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = ConnectResultLambda(h, 8)
                        c.updateRememberedValue(onAction)
                    }
                    val actionCallback = onAction as Function1<Any?, Any?>
                    val primaryChanged = c.changed(h)
                    var onPrimary = c.rememberedValue()
                    if (primaryChanged || onPrimary === empty) {
                        onPrimary = WhatsAppActionLambda(h, 0)
                        c.updateRememberedValue(onPrimary)
                    }
                    val primaryCallback = onPrimary as Function0<Any?>
                    val secondaryChanged = c.changed(h)
                    var onSecondary = c.rememberedValue()
                    if (secondaryChanged || onSecondary === empty) {
                        onSecondary = WhatsAppActionLambda(h, 1)
                        c.updateRememberedValue(onSecondary)
                    }
                    val secondaryCallback = onSecondary as Function0<Any?>
                    val closeChanged = c.changed(h)
                    var onClose = c.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = WhatsAppActionLambda(h, 2)
                        c.updateRememberedValue(onClose)
                    }
                    HowToConnectWhatsAppScreen.content(
                        pageId, actionCallback, primaryCallback, secondaryCallback,
                        onClose as Function0<Any?>, c, 0
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Builds the ask-to-rate card: a column node with a title text and three buttons, each
            // bound to one AskToRateViewModel click method.
            8 -> {
                val viewModel = captured as AskToRateViewModel
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val clipped = h5_2.r(
                        androidx.compose.foundation.layout.d_2.t(modifier, null, 3),
                        CornerShapes.rounded(12f)
                    )
                    // The colours are read from AppTheme.LOCAL_COLORS, surface() for the card
                    // background here and onSurface() for the title text below.
                    val colorsLocal = AppTheme.LOCAL_COLORS
                    val background = androidx.compose.foundation.a_2.b(
                        clipped, (c.consume(colorsLocal) as AppColors).surface(), rectangle
                    )
                    val buttonPadding = 8f
                    val padded = androidx.compose.foundation.layout.a_2.q(background, 0.0f, 16f, 0.0f, buttonPadding, 5)
                    // Column with top arrangement and start alignment. The policy, locals and
                    // materialized modifier prepared here are written into the node below.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, c, 0)
                    // The compound key hash is taken before the node starts, so the value compared
                    // and stored below belongs to this position.
                    val keyHash = c.compoundKeyHash.hashCode()
                    val locals = c.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(c, padded)
                    val factory = UiNodeProps.factory
                    // Opens a reusable node. A new one is created only while inserting, and on
                    // later passes the existing node is reused through useNode.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    // Setters run in this order: measure policy, locals, key hash, then modifier.
                    ComposeUtils.applySetter(c, measurePolicy, UiNodeProps.setMeasurePolicy)
                    ComposeUtils.applySetter(c, locals, UiNodeProps.setLocals)
                    val setKeyHash = UiNodeProps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // no longer equals the current hash, which avoids redundant writes on
                    // recomposition.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeUtils.applySetter(c, materialized, UiNodeProps.setModifier)
                    // The title is start-aligned with 24 padding values, while each button below
                    // is end-aligned with 8 in its padding arguments.
                    val alignStart = HorizontalAlignElement(start)
                    val textPadding = 24f
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(alignStart, textPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, textPadding, 7
                    )
                    // Text comes from string resources through ComposeResources.string, so it
                    // follows the current locale and configuration.
                    val title = ComposeResources.string(R.string.ask_to_rate_we_are_happy_evrilin, c)
                    val titleStyle = (c.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TypeScale).bodyStyle
                    Texts.text(
                        title, titleModifier, (c.consume(colorsLocal) as AppColors).onSurface(), 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, titleStyle, c, 0, 0, 65528
                    )

                    val rateNowModifier = androidx.compose.foundation.layout.a_2.q(
                        HorizontalAlignElement(end), 0.0f, 0.0f, buttonPadding, 0.0f, 11
                    )
                    val rateNowText = ComposeResources.string(R.string.ask_to_rate_rate_now, c)
                    // All three buttons build the same style from ButtonColorsSource(0, c) wrapped
                    // in StyleLambda tag 13.
                    val rateNowStyle = ButtonStyle(StyleLambda(ButtonColorsSource(0, c), 13), 3)
                    // Each button caches a bound reference to one view-model method and rebuilds
                    // it only when the view model instance changes or the slot is empty, using the
                    // same slot pattern as the callbacks in kinds 4 to 7.
                    val rateNowChanged = c.changed(viewModel)
                    var onRateNow = c.rememberedValue()
                    if (rateNowChanged || onRateNow === empty) {
                        // The reference binds viewModel to onAskToRateRateNowClick, a no-argument
                        // Unit method, so a tap calls that method on this exact instance.
                        onRateNow = FunctionReferenceLambda(
                            0, viewModel, AskToRateViewModel::class.java, "onAskToRateRateNowClick",
                            "onAskToRateRateNowClick()V", 0, 9
                        )
                        c.updateRememberedValue(onRateNow)
                    }
                    // The cached reference is cast to KFunction and then to Function0, so it must
                    // be both; a FunctionReferenceLambda that is not would throw here.
                    h5_2.k(
                        rateNowModifier, rateNowText, null, rateNowStyle, null, null, null, 0,
                        (onRateNow as KFunction<*>) as Function0<Any?>, c, 0, 244
                    )

                    val remindModifier = androidx.compose.foundation.layout.a_2.q(
                        HorizontalAlignElement(end), 0.0f, 0.0f, buttonPadding, 0.0f, 11
                    )
                    val remindText = ComposeResources.string(R.string.ask_to_rate_remind_me_later, c)
                    val remindStyle = ButtonStyle(StyleLambda(ButtonColorsSource(0, c), 13), 3)
                    val remindChanged = c.changed(viewModel)
                    var onRemind = c.rememberedValue()
                    if (remindChanged || onRemind === empty) {
                        onRemind = FunctionReferenceLambda(
                            0, viewModel, AskToRateViewModel::class.java, "onAskToRateRemindLaterClick",
                            "onAskToRateRemindLaterClick()V", 0, 10
                        )
                        c.updateRememberedValue(onRemind)
                    }
                    h5_2.k(
                        remindModifier, remindText, null, remindStyle, null, null, null, 0,
                        (onRemind as KFunction<*>) as Function0<Any?>, c, 0, 244
                    )

                    val declineModifier = androidx.compose.foundation.layout.a_2.q(
                        HorizontalAlignElement(end), 0.0f, 0.0f, buttonPadding, 0.0f, 11
                    )
                    val declineText = ComposeResources.string(R.string.ask_to_rate_no_thanks, c)
                    val declineStyle = ButtonStyle(StyleLambda(ButtonColorsSource(0, c), 13), 3)
                    val declineChanged = c.changed(viewModel)
                    var onDecline = c.rememberedValue()
                    if (declineChanged || onDecline === empty) {
                        // The decline reference is stored before it is assigned to onDecline; the
                        // cached value and the value passed to the button are still the same
                        // object.
                        val reference = FunctionReferenceLambda(
                            0, viewModel, AskToRateViewModel::class.java, "onAskToRateDeclineClick",
                            "onAskToRateDeclineClick()V", 0, 11
                        )
                        c.updateRememberedValue(reference)
                        onDecline = reference
                    }
                    h5_2.k(
                        declineModifier, declineText, null, declineStyle, null, null, null, 0,
                        (onDecline as KFunction<*>) as Function0<Any?>, c, 0, 244
                    )
                    // Closes the node with true, after all four children (title and three buttons)
                    // have been emitted.
                    c.endReplaceableGroup(true)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Draws a 24-size status slot: a spinner while loading, a status icon for StatusState,
            // and an empty group for any other ViewState.
            9 -> {
                val state = captured as ViewState
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    // Each of the three arms has its own group key, so moving from loading to a
                    // status swaps the spinner for the icon.
                    if (state is LoadingState) {
                        c.startReplaceableGroup(-1978415933)
                        ProgressIndicators.circular(
                            androidx.compose.foundation.layout.d_2.l(modifier, 24f),
                            (c.consume(AppTheme.LOCAL_COLORS) as AppColors).primary(), 2f, 0L, 0, c, 390
                        )
                        c.endReplaceableGroup(false)
                    } else if (state is StatusState) {
                        c.startReplaceableGroup(-1201096461)
                        // Only ConversationStatus.Opened shows the checkmark; every other status,
                        // including any added later, shows the reopen icon.
                        val iconRes = if (state.status == ConversationStatus.Opened) {
                            R.drawable.ic_checkmark_outlined
                        } else {
                            R.drawable.ic_reopen_conversation
                        }
                        val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24f)
                        IconViews.icon(
                            Painters.painter(iconRes, 0, c), null, iconModifier,
                            (c.consume(AppTheme.LOCAL_COLORS) as AppColors).iconTint(), c, 432, 0
                        )
                        c.endReplaceableGroup(false)
                    } else {
                        // The fallback group stays empty, so unknown states draw nothing rather
                        // than throwing.
                        c.startReplaceableGroup(-1978390114)
                        c.endReplaceableGroup(false)
                    }
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Fragment-result handler for the replace-field dialog. It reads an Action from the
            // Bundle under replace_field and reacts only to confirm or cancel.
            10 -> {
                val fragment = captured as PrineNexFragment
                val key = p1 as String
                val bundle = p2 as Bundle
                // The result may be null, for example when the Bundle holds no Action under that
                // key. A null result skips everything below.
                val action = RuntimeSupport.parcelable(
                    key, bundle, bundle, "replace_field", Action::class.java
                ) as Parcelable? as Action?
                if (action != null) {
                    // The view model and its analytics are fetched once and used by both branches.
                    // Any other Action subtype reaches neither branch and is ignored.
                    val viewModel = fragment.viewModel()
                    val analytics = viewModel.analytics
                    // Confirm first tracks a Replace click event with the page id, subscriber id
                    // and field name, then emits the replace command.
                    if (action is EditFieldAction.ReplaceConfirm) {
                        val pageId = viewModel.pageId
                        val subscriberId = viewModel.subscriberId
                        val value = viewModel.value
                        analytics.track(
                            Message.ReplaceDialog.Replace.ClickedEvent(
                                AnalyticsParamMappers.accountIdParam(pageId),
                                AnalyticsParamMappers.subIdParam(subscriberId),
                                AnalyticsParamMappers.typeParam(value.name)
                            )
                        )
                        // The command uses tryEmit, which does not suspend, and its result is not
                        // checked; the event carries the page, subscriber, field name and the
                        // typed input value.
                        viewModel.commands.tryEmit(
                            ReplaceFieldEvent(
                                viewModel.pageId, viewModel.subscriberId, viewModel.value.name, viewModel.inputValue
                            )
                        )
                    } else if (action is EditFieldAction.ReplaceCancel) {
                        // Cancel tracks the matching Cancel click event with the same three
                        // parameters, then posts a close event instead of emitting a command.
                        val pageId = viewModel.pageId
                        val subscriberId = viewModel.subscriberId
                        val value = viewModel.value
                        analytics.track(
                            Message.ReplaceDialog.Cancel.ClickedEvent(
                                AnalyticsParamMappers.accountIdParam(pageId),
                                AnalyticsParamMappers.subIdParam(subscriberId),
                                AnalyticsParamMappers.typeParam(value.name)
                            )
                        )
                        viewModel.screenEvents.post(CloseScreenEvent(true, null))
                    }
                }
                Unit
            }

            // Sets flag key p1 to the boolean in p2 on every registered observer's state; p1 is
            // used as the map key exactly as passed.
            11 -> {
                val registry = captured as FlagRegistry
                val enabled = p2 as Boolean
                // Observers are read from a Set, so each distinct observer is updated once, in the
                // set's iteration order.
                for (observer in registry.observers as Set<FlagObserver>) {
                    val current = observer.state.flags[p1] == true
                    // The new value is the requested one, whatever the current value is.
                    observer.state.setFlag(p1, enabled)
                }
                Unit
            }

            // Remind-to-rate card with the same node structure as kind 8, but with two buttons
            // (leave review and dismiss) bound to RemindToRateViewModel.
            12 -> {
                val viewModel = captured as RemindToRateViewModel
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val clipped = h5_2.r(
                        androidx.compose.foundation.layout.d_2.t(modifier, null, 3),
                        CornerShapes.rounded(12f)
                    )
                    val colorsLocal = AppTheme.LOCAL_COLORS
                    val background = androidx.compose.foundation.a_2.b(
                        clipped, (c.consume(colorsLocal) as AppColors).surface(), rectangle
                    )
                    val buttonPadding = 8f
                    val padded = androidx.compose.foundation.layout.a_2.q(background, 0.0f, 16f, 0.0f, buttonPadding, 5)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, c, 0)
                    val keyHash = c.compoundKeyHash.hashCode()
                    val locals = c.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(c, padded)
                    val factory = UiNodeProps.factory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeUtils.applySetter(c, measurePolicy, UiNodeProps.setMeasurePolicy)
                    ComposeUtils.applySetter(c, locals, UiNodeProps.setLocals)
                    val setKeyHash = UiNodeProps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeUtils.applySetter(c, materialized, UiNodeProps.setModifier)
                    val alignStart = HorizontalAlignElement(start)
                    val textPadding = 24f
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(alignStart, textPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, textPadding, 7
                    )
                    // The title string differs from kind 8, while the dismiss button below reuses
                    // the ask_to_rate_no_thanks text.
                    val title = ComposeResources.string(R.string.ask_to_rate_sorry_for_interruption_we, c)
                    val titleStyle = (c.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as TypeScale).bodyStyle
                    Texts.text(
                        title, titleModifier, (c.consume(colorsLocal) as AppColors).onSurface(), 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, titleStyle, c, 0, 0, 65528
                    )

                    // The review and dismiss buttons keep the cached-reference pattern of kind 8,
                    // with tags 13 and 14.
                    val reviewModifier = androidx.compose.foundation.layout.a_2.q(
                        HorizontalAlignElement(end), 0.0f, 0.0f, buttonPadding, 0.0f, 11
                    )
                    val reviewText = ComposeResources.string(R.string.ask_to_rate_leave_review, c)
                    val reviewStyle = ButtonStyle(StyleLambda(ButtonColorsSource(0, c), 13), 3)
                    val reviewChanged = c.changed(viewModel)
                    var onReview = c.rememberedValue()
                    if (reviewChanged || onReview === empty) {
                        onReview = FunctionReferenceLambda(
                            0, viewModel, RemindToRateViewModel::class.java, "onRemindToRateLeaveReviewClick",
                            "onRemindToRateLeaveReviewClick()V", 0, 13
                        )
                        c.updateRememberedValue(onReview)
                    }
                    h5_2.k(
                        reviewModifier, reviewText, null, reviewStyle, null, null, null, 0,
                        (onReview as KFunction<*>) as Function0<Any?>, c, 0, 244
                    )

                    val dismissModifier = androidx.compose.foundation.layout.a_2.q(
                        HorizontalAlignElement(end), 0.0f, 0.0f, buttonPadding, 0.0f, 11
                    )
                    val dismissText = ComposeResources.string(R.string.ask_to_rate_no_thanks, c)
                    val dismissStyle = ButtonStyle(StyleLambda(ButtonColorsSource(0, c), 13), 3)
                    val dismissChanged = c.changed(viewModel)
                    var onDismiss = c.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        val reference = FunctionReferenceLambda(
                            0, viewModel, RemindToRateViewModel::class.java, "onRemindToRateDismiss",
                            "onRemindToRateDismiss()V", 0, 14
                        )
                        c.updateRememberedValue(reference)
                        onDismiss = reference
                    }
                    h5_2.k(
                        dismissModifier, dismissText, null, dismissStyle, null, null, null, 0,
                        (onDismiss as KFunction<*>) as Function0<Any?>, c, 0, 244
                    )
                    c.endReplaceableGroup(true)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Reads the view model from the mediator fragment's viewModel.value on each pass. The
            // state comes through runtime.d_2.a, and its value is cast to ViewState.
            13 -> {
                val viewModel = (captured as AutomationResultsMediatorFragment).viewModel
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    // The same view model object is passed twice: once as the source of the state
                    // and once as the handler.
                    AutomationResultsScreen.content(
                        androidx.compose.runtime.d_2.a(
                            (viewModel.value as AutomationResultsViewModel).state, c
                        ).value as ViewState,
                        viewModel.value as AutomationResultsViewModel, c, 0
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Shell for the results screen, with a remembered content lambda built from the args
            // (tag 25) and AutomationResultsScreen.appBar.
            14 -> {
                val args = captured as AutomationResultsArgs
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    com.bumptech.glide.e_2.b(
                        null, false,
                        ComposableLambdas.remember(-105673010, ScreenContentLambda(args, 25), c),
                        AutomationResultsScreen.appBar, null, c, 28032, 3
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Collects the fragment view model's state through FlowStates.collect, then wraps the
            // remembered content in AppTheme.theme with false as its first argument.
            15 -> {
                val fragment = captured as AddressSearchConfirmationFragment
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    // The collected state object is handed to StateContentLambda along with the
                    // fragment, so the content reads its current value itself.
                    val state = FlowStates.collect(fragment.viewModel().state, c)
                    AppTheme.theme(
                        false,
                        ComposableLambdas.remember(-725663803, StateContentLambda(5, state, fragment), c),
                        c, 48, 1
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Maps a LoadState to a view: Loading shows the loader, Failure shows its title and
            // message, and both Empty and Done show the same placeholder.
            16 -> {
                val state = captured as LoadState
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    if (state is Loading) {
                        c.startReplaceableGroup(1249633222)
                        LoadViews.loading(0, c)
                        c.endReplaceableGroup(false)
                    } else if (state is Failure) {
                        c.startReplaceableGroup(1249635874)
                        LoadViews.failure(state.title, state.message, c, 0)
                        c.endReplaceableGroup(false)
                    } else {
                        // Any LoadState other than the four known ones throws before a group is
                        // opened.
                        if (state !is Empty && state !is Done) {
                            throw RuntimeSupport.noBranchError(c, 1249631464, false)
                        }
                        c.startReplaceableGroup(1249642986)
                        LoadViews.placeholder(0, c)
                        c.endReplaceableGroup(false)
                    }
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Draws the item's badge content at the bottom-end corner, on a modifier built with 8
            // from the base modifier.
            17 -> {
                val item = captured as CornerBadgeItem
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, 8f)
                    val alignment = Alignments.bottomEnd
                    val aligned = androidx.compose.foundation.layout.b_2.a.b(padded, alignment)
                    Badges.badge(item.content, aligned, 0L, 0L, 0L, c, 0, 28)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Success screen. It reads SyvoTroSuccessState from the view model the same way kind
            // 13 reads ViewState.
            18 -> {
                val viewModel = (captured as SyvoTroSuccessFragment).viewModel
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    SyvoTroSuccessScreen.content(
                        androidx.compose.runtime.d_2.a(
                            (viewModel.value as SyvoTroSuccessViewModel).state, c
                        ).value as SyvoTroSuccessState,
                        viewModel.value as SyvoTroSuccessViewModel, c, 0
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Shell for the success screen, with a remembered content lambda built from the args
            // (tag 27) and SyvoTroSuccessScreen.appBar.
            19 -> {
                val args = captured as SyvoTroSuccessArgs
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    com.bumptech.glide.e_2.b(
                        null, false,
                        ComposableLambdas.remember(1772489998, ScreenContentLambda(args, 27), c),
                        SyvoTroSuccessScreen.appBar, null, c, 28032, 3
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Reads three separate state sources from the list view model and passes their current
            // values to the list screen.
            20 -> {
                val f = captured as AutomationListFragment2
                val c = p1 as Composer
                if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
                    // f.viewModel() is called four times in this branch, so each call is expected
                    // to return the same instance.
                    val listState = androidx.compose.runtime.d_2.a(f.viewModel().state, c)
                    val toolbarState = androidx.compose.runtime.d_2.a(f.viewModel().toolbarState, c)
                    val dialogState = androidx.compose.runtime.d_2.a(f.viewModel().dialogState, c)
                    AutomationListScreen.content(
                        listState.value as AutomationListState,
                        toolbarState.value as ToolbarState,
                        dialogState.value as DialogState,
                        f.viewModel(), c, 0
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }

            // Replaces the store's list state with a copy whose view state comes from
            // ViewStateLambda tag 11, built from the tapped item and action.
            21 -> {
                val store = captured as AutomationListStore
                val item = p1 as AutomationItem
                val action = p2 as AutomationAction
                val state = store.state
                // Retries until the new state is stored without a concurrent change.
                do {
                    // The snapshot is read again on every attempt. The ViewStateLambda is built
                    // and invoked again each time, so it runs once per failed attempt plus once
                    // for the success.
                    val current = state.value
                    val currentState = current as AutomationListState
                } while (
                    !state.compareAndSet(
                        current,
                        AutomationListState.copyWith(
                            currentState, null, ViewStateLambda(11, item, action).invoke() as ViewState, 1
                        )
                    )
                )
                Unit
            }

            // Starts a drag coroutine in the node's scope with the offset from p2; p1 is ignored.
            22 -> {
                val node = captured as SheetDragNode
                val offset = p2 as Offset2D
                Launcher.launch(node.scope(), null, null, SheetDragCoroutine(node, offset, null, 0), 3)
                Unit
            }

            // Returns the captured value and ignores both arguments.
            23 -> captured

            // Forwards to the sheet content with changed flags computed from 1, passing the
            // Composer from p1; p2 is not read.
            24 -> {
                val content = captured as SheetContent
                content.content(ComposeUtils.updateChangedFlags(1), p1 as Composer)
                Unit
            }

            // Computes the sheet's drag anchors for the layout size and constraints, and picks the
            // anchor the sheet should settle on. It returns them as a Pair of AnchorMap and
            // SheetAnchor.
            25 -> {
                val model = captured as BottomSheetModel
                val size = p1 as PixelSize
                // Hidden is always placed at the maximum height from the constraints, i.e. fully
                // off-screen below the content.
                val fullHeight = SizeConstraints.maxHeight((p2 as SizeConstraints).value)
                val anchors: MutableMap<SheetAnchor, Float> = LinkedHashMap()
                var target = SheetAnchor.Hidden
                anchors[target] = fullHeight
                // The measured height is taken from the low 32 bits of size.packed, the same bits
                // used for contentHeight below.
                val sheetHeight = (size.packed and 0xffffffffL).toInt().toFloat()
                val halfHeight = fullHeight / 2
                val partial = SheetAnchor.PartiallyExpanded
                // Example: fullHeight 2000 and height 1200 gives 1200 > 1000, so PartiallyExpanded
                // sits at 1000. A height of 1000 or less, or skipPartiallyExpanded, leaves it out.
                if (sheetHeight > halfHeight && !model.skipPartiallyExpanded) {
                    anchors[partial] = fullHeight / 2.0f
                }
                val contentHeight = (size.packed and 0xffffffffL).toInt()
                val expanded = SheetAnchor.Expanded
                // A zero height adds no Expanded anchor. Otherwise Expanded sits at fullHeight
                // minus the height, clamped at 0: 2000 and 1200 give 800, and 2500 against 2000
                // gives 0.
                if (contentHeight != 0) {
                    anchors[expanded] = Math.max(0.0f, fullHeight - contentHeight)
                }
                val draggableAnchors = AnchorMap(anchors)
                // The target depends on the current anchor's ordinal. Ordinal 0 keeps Hidden,
                // ordinal 1 takes Expanded when it exists, and ordinal 2 prefers
                // PartiallyExpanded, then Expanded. In each case the target falls back to Hidden.
                val ordinal = ((model.draggableState.currentValue as MutableComposeState).value as SheetAnchor).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal goes through Errors.noWhenBranch, and if that call
                            // returns, invoke returns null instead of a Pair.
                            Errors.noWhenBranch()
                            return null
                        }
                        // Example: with the 2000/1200 numbers and ordinal 2 the target is
                        // PartiallyExpanded. With skipPartiallyExpanded set the target becomes
                        // Expanded.
                        if (anchors.containsKey(partial)) {
                            target = partial
                        } else if (anchors.containsKey(expanded)) {
                            target = expanded
                        }
                    } else if (anchors.containsKey(expanded)) {
                        target = expanded
                    }
                }
                Pair(draggableAnchors, target)
            }

            // Renders the paywall dialog's content through its content method, with flags computed
            // from 1.
            26 -> {
                val paywall = captured as PaywallBottomSheetDialogFragment
                paywall.content(ComposeUtils.updateChangedFlags(1), p1 as Composer)
                Unit
            }

            // Kinds 27 and 28 are handled in separate private methods but follow the same skip
            // pattern as the inline branches.
            27 -> renderFilterSheet(p1, p2)
            28 -> renderConnectFacebook(p1, p2)
            else -> {
                // Every kind without its own case lands here and must have captured a
                // SubscriptionSuccessFragment.
                val fragment = captured as SubscriptionSuccessFragment
                fragment.content(ComposeUtils.updateChangedFlags(1), p1 as Composer)
                Unit
            }
        }
    }

    /**
     * Collects the filter view model's state with collectWithContext and a null context, then
     * draws themed content through StateContentLambda tag 16.
     */
    private fun renderFilterSheet(p1: Any?, p2: Any?): Any {
        val sheet = captured as ManagerConversationFilterBottomSheet
        val c = p1 as Composer
        if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
            val state = FlowStates.collectWithContext((sheet.viewModel.value as ManagerFilterViewModel).state, null, c)
            AppTheme.theme(
                false,
                ComposableLambdas.remember(-1466706856, StateContentLambda(16, state, sheet), c),
                c, 48, 1
            )
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Reads the Facebook view model's current value, collects its state as a ViewState, and passes
     * both to ConnectFacebookScreen.content.
     */
    private fun renderConnectFacebook(p1: Any?, p2: Any?): Any {
        val viewModel = (captured as ConnectFacebookFragment).viewModel
        val c = p1 as Composer
        if (c.skipping(p2 as Int and 1, p2 and 3 != 2)) {
            ConnectFacebookScreen.content(
                FlowStates.collect((viewModel.value as ConnectFacebookViewModel).state, c).value as ViewState,
                viewModel.value as ConnectFacebookViewModel, c, 0
            )
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}
