/*
 * Renders one of many composable bodies from a single Function3 object. The three stored arguments
 * are cast to whatever types the chosen selector expects, and invoke receives the parent layout
 * scope, the composer and a change bitmask. Selectors 0, 1, 5 to 10, 12, 13 and 16 share one
 * pattern: merge the scope's change state into the bitmask, remember a click action built from a
 * MutableState, then hand the message timestamp, channel id and action to c_2.e. The remaining
 * selectors emit a result box, a toggle section, recent items, an app bar, a success screen,
 * channel buttons or a post-selection list. Every branch either runs its body or calls
 * skipToGroupEnd, and each startReplaceGroup or startReusableNode it opens is closed by a matching
 * end call before Unit is returned.
 */
package app.chat.ui

import actions.ActionLambda
import androidx.compose.foundation.layout.FillElement
import appbar.AppBarAvatarContent
import appbar.AppBarComposableSingletons
import app.conversation.appbar.ConversationAppBarVs
import audiomessage.AudioMessageVs
import automation.channelcard.BasicAutomationsVs
import automations.ChannelButtonsComposables
import automation.channelcard.ChannelCardActions
import button.ButtonShape
import button.ButtonSize
import callbacks.BoundCallback
import chat.render.OutCardsMessage
import channel.ChannelIdCompanion
import app.util.TrackedArrayList
import colors.ColorLocals
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import components.StatusScreenComposables
import components.ToggleSectionComposables
import composeutil.ComposerUpdates
import composition.ComposableLambdas
import corelambdas.ComposerLambda
import corelambdas.WrappedLambda
import app.syvotro.success.SyvoTroSuccessActions
import syvotro.SyvoTroSuccessState
import errors.WhenErrors
import filemessage.FileMessageVs
import gallerymessage.GalleryMessageVs
import icons.IconLambda
import imagemessage.ImageMessageVs
import immutable.ImmutableLists
import kotlin.reflect.KFunction
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnContainerScope
import layout.ColumnMeasurePolicies
import layout.ContainerScope
import layout.FlowContainerScope
import layout.RowContainerScope
import listmessage.ListMessageVs
import loadstate.LoadStateFailed
import loadstate.LoadStateLoaded
import loadstate.LoadStateLoading
import menu.ConversationMenuComposables
import node.ComposeUiNodeCompanion
import overlay.OverlayComposables
import app.ui.theme3.AppColors
import postselection.PostItemVs
import postselection.PostSelectionVs
import app.selectpost.PostSelectionComposables
import com.bumptech.glide.ChatUiComposables
import profile.ProfileActions
import quickreplymessage.MessageStateLambda
import quickreplymessage.QuickReplyMessageVs
import rating.RatingOrientation
import references.FunctionReferences
import res.ResourceStrings
import app.network.model.StringResources
import result.ConnectedStatus
import result.ResultError
import result.ResultHolder
import result.ResultLoading
import result.ResultSuccess
import app.callbacks.Composer
import runtime.ComposerCompanion
import app.callbacks.MutableState
import runtime.Updater
import app.welterex.OutTemplateMessageVs
import textmessage.TextMessageVs
import theme.ThemeConfig
import theme.ThemeLocals
import ui.control.ToggleCallbacks
import toggle.ToggleHandlers
import transitions.FadeTransitions
import ui.Alignments
import ui.Modifier
import filter.combinators.ModifierCompanion
import ui.ModifierMaterializer
import unit.Dp
import videomessage.VideoMessageVs

/** Composable lambda bodies of several screens; [selector] picks the body. */
class SwitchedComposable(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val selector: Int,
) : Function3<Any?, Composer, Int, Any> {

    /**
     * Builds the app-bar body with selector fixed at 11. The arguments fill firstArg, secondArg
     * and thirdArg in order, and invoke casts them back to ConversationAppBarVs and two nullable
     * callbacks. Every other selector is created through the primary constructor. Its arguments
     * must follow the order its branch casts them, or invoke throws ClassCastException.
     */
    constructor(
        appBarVs: ConversationAppBarVs,
        onBackClick: (() -> Unit)?,
        onAvatarClick: (() -> Unit)?,
    ) : this(appBarVs, onBackClick, onAvatarClick, 11)

    /**
     * Dispatches on selector: p1 is the parent scope and is cast differently per branch, p2 is the
     * composer and p3 is the incoming change bits. A selector outside 0..16 reaches the
     * post-selection branch instead of failing. The stored arguments are cast without checks, so a
     * mismatch between selector and stored values only shows up as an exception when the body
     * runs.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any {
        // Used as the start of modifier chains in several branches.
        val modifierCompanion = ModifierCompanion.INSTANCE
        // Marks a remembered slot that has never been written. Branches compare against it by
        // identity (===) to decide whether a callback must be built and stored.
        val empty = ComposerCompanion.Empty
        when (selector) {
            0 -> {
                val uiStatus = firstArg as ChannelStatus
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                // Bits under mask 6 carry the scope's change state. Zero means the caller did not
                // supply it, so the composer is asked and 4 (changed) or 2 (unchanged) is merged
                // in. Example: p3 = 0 with an unchanged scope gives changed = 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                // The second argument is false only when the bits under 0x13 equal exactly 18: bit
                // 16 set, bit 0 clear and the scope marked unchanged. Example: p3 = 16 with an
                // unchanged scope gives 16 or 2 = 18, and 18 and 0x13 = 18, so it is false. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd instead of
                // emitting the body.
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = uiStatus.timestamp
                    var onClick = p2.rememberedValue()
                    // Only an empty slot triggers creation, so the action built on the first pass
                    // is reused on every later pass. The state argument is never checked with
                    // changed, so a different MutableState supplied later does not replace the
                    // stored action.
                    if (onClick === empty) {
                        // Each selector of this pattern passes its own number with the state: 0
                        // here, and 2, 5, 7, 9, 11, 20, 22 and 29 in the others. Nothing in this
                        // class reads that number.
                        onClick = MutableStateAction(state, 0)
                        p2.updateRememberedValue(onClick)
                    }
                    // Receives the scope, timestamp, channel id and remembered action. The flag
                    // keeps only the bits of changed under 0xe (the scope's state) and adds the
                    // fixed 0xc00, so bits 0 and 4 are dropped. Example: changed = 18 becomes 2 or
                    // 0xc00 = 0xc02.
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for an OutCardsMessage, with action number 2. Only the
            // message type and the action number differ among these branches, so a change to the
            // shared pattern has to be repeated in each of them.
            1 -> {
                val messageVs = firstArg as OutCardsMessage
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 2)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Shows a box whose content depends on resultHolder: loading, error or success, each
            // inside its own replace group. This branch never asks the composer about the scope.
            2 -> {
                val resultHolder = firstArg as ResultHolder
                val messageResultHolder = secondArg as ConnectedStatus
                val profileActions = thirdArg as ProfileActions?
                p1 as ContainerScope
                val changed = p3
                // With no scope bits merged, the skip test uses mask 0x11 against 16. Example: p3
                // = 16 gives 16 and 0x11 = 16, so the second argument is false.
                if (p2.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.animation.c_2.a(modifierCompanion, null, 3)
                    val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                    // The key hash, current locals and materialized modifier are read before the
                    // node is started, because the setters below apply them to the node that is
                    // created or reused.
                    val compositeKeyHash = p2.compoundKeyHash.hashCode()
                    val localMap = p2.currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(p2, modifier)
                    val constructor = ComposeUiNodeCompanion.constructor
                    // Emits the box layout node, reusing it when the composer is not inserting.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater.set(p2, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updater.set(p2, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    // Writes the key hash on first insertion, or when the stored value differs
                    // from the current one, so an unchanged hash causes no update.
                    if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                        ComposerUpdates.setCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(p2, materializedModifier, ComposeUiNodeCompanion.setModifier)
                    // Loading and error are singletons compared with ==, while success is a type
                    // check. A holder of any other kind reaches noBranchMatched and throws, so a
                    // new result type needs its own branch here.
                    if (resultHolder == ResultLoading.INSTANCE) {
                        p2.startReplaceGroup(790336387)
                        // Both loading and error receive messageResultHolder with flag 0; the
                        // success branch does not use it.
                        com.bumptech.glide.c_2.d(messageResultHolder, p2, 0)
                        p2.end(false)
                    } else if (resultHolder == ResultError.INSTANCE) {
                        p2.startReplaceGroup(790340530)
                        StringResources.errorContent(messageResultHolder, p2, 0)
                        p2.end(false)
                    } else {
                        if (resultHolder !is ResultSuccess) {
                            throw WhenErrors.noBranchMatched(p2, 790333683, false)
                        }
                        p2.startReplaceGroup(-1269069001)
                        // A null profileActions draws nothing, but it still opens and closes an
                        // empty group under its own key, nested inside the success group.
                        if (profileActions == null) {
                            p2.startReplaceGroup(-1269069002)
                            p2.end(false)
                        } else {
                            p2.startReplaceGroup(-1269069001)
                            ChatUiComposables.content(null, resultHolder.value, profileActions, p2, 0, 1)
                            p2.end(false)
                        }
                        p2.end(false)
                    }
                    // Closes the reusable node opened by startReusableNode. In this class, true is
                    // passed only when ending a node and false when ending a replace group.
                    p2.end(true)
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Emits one recent item per entry of vsList. Each item gets colors chosen by the
            // current theme variant and a click callback bound to that entry. An empty list emits
            // nothing, though the execute test still runs.
            3 -> {
                val vsList = firstArg as TrackedArrayList<RecentVs>
                val onActionListener = secondArg as (Any?) -> Unit
                val menuLimitIndicatorState = thirdArg as MutableState<*>
                // The result of the cast is unused; it only throws if the parent scope is not a
                // FlowContainerScope.
                p1 as FlowContainerScope
                val changed = p3
                if (p2.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    for (vs in vsList) {
                        // Read again for every item inside the loop. The stored Dp is halved for
                        // the end padding, so 12 dp gives 6. The state must hold a Dp or the cast
                        // throws.
                        val endPadding = (menuLimitIndicatorState.value as Dp).value / 2
                        val modifier = androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 0.0f, 0.0f, endPadding, 0.0f, 11),
                            4f,
                        )
                        val themeLocal = ThemeLocals.localTheme
                        val background: Long
                        // Variants 3, 5, 7, 9 and 11 pick the matching tone. Any other value, such
                        // as 4, falls back to tone 7 but under its own group key, separate from
                        // the key used for variant 7. The same choice is repeated for content and
                        // accent, each one consuming the theme local again.
                        when ((p2.consume(themeLocal) as ThemeConfig).colorScheme().variant) {
                            3 -> {
                                p2.startReplaceGroup(1536642134)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone3()
                                p2.end(false)
                            }
                            5 -> {
                                p2.startReplaceGroup(-645250518)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone5()
                                p2.end(false)
                            }
                            7 -> {
                                p2.startReplaceGroup(-2009390372)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone7()
                                p2.end(false)
                            }
                            9 -> {
                                p2.startReplaceGroup(1511493686)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone9()
                                p2.end(false)
                            }
                            11 -> {
                                p2.startReplaceGroup(-1860308010)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone11()
                                p2.end(false)
                            }
                            else -> {
                                p2.startReplaceGroup(-309434410)
                                background = (p2.consume(ColorLocals.localColors) as AppColors).backgroundTone7()
                                p2.end(false)
                            }
                        }
                        val content: Long
                        when ((p2.consume(themeLocal) as ThemeConfig).colorScheme().variant) {
                            3 -> {
                                p2.startReplaceGroup(1852152598)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone3()
                                p2.end(false)
                            }
                            5 -> {
                                p2.startReplaceGroup(1912594666)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone5()
                                p2.end(false)
                            }
                            7 -> {
                                p2.startReplaceGroup(1662575004)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone7()
                                p2.end(false)
                            }
                            9 -> {
                                p2.startReplaceGroup(1827004150)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone9()
                                p2.end(false)
                            }
                            11 -> {
                                p2.startReplaceGroup(-1629379946)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone11()
                                p2.end(false)
                            }
                            else -> {
                                p2.startReplaceGroup(6076054)
                                content = (p2.consume(ColorLocals.localColors) as AppColors).contentTone7()
                                p2.end(false)
                            }
                        }
                        val accent: Long
                        when ((p2.consume(themeLocal) as ThemeConfig).colorScheme().variant) {
                            3 -> {
                                p2.startReplaceGroup(250996982)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone3()
                                p2.end(false)
                            }
                            5 -> {
                                p2.startReplaceGroup(800339658)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone5()
                                p2.end(false)
                            }
                            7 -> {
                                p2.startReplaceGroup(-1154021508)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone7()
                                p2.end(false)
                            }
                            9 -> {
                                p2.startReplaceGroup(225848534)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone9()
                                p2.end(false)
                            }
                            11 -> {
                                p2.startReplaceGroup(2021908598)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone11()
                                p2.end(false)
                            }
                            else -> {
                                p2.startReplaceGroup(-1595079562)
                                accent = (p2.consume(ColorLocals.localColors) as AppColors).accentTone7()
                                p2.end(false)
                            }
                        }
                        // Both checks must run so the composer records each parameter.
                        val callbackChanged = p2.changed(onActionListener) or p2.changed(vs)
                        var onClick = p2.rememberedValue()
                        // Rebuilt when either the listener or this entry changed, or when the slot
                        // is empty. Otherwise the stored callback is reused, so each item's
                        // callback holds the vs and listener seen on the last rebuild.
                        if (callbackChanged || onClick === empty) {
                            onClick = BoundCallback(24, onActionListener, vs)
                            p2.updateRememberedValue(onClick)
                        }
                        // Receives the padded modifier, the entry, the three colors and the
                        // remembered callback, with 0 as the change flag.
                        ConversationMenuComposables.recentItem(
                            modifier, vs, background, content, accent, onClick as () -> Unit, p2, 0,
                        )
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Shows a toggle section whose modifier is padded by 16 through a_2.n. setSection goes
            // to ToggleHandlers directly, while setAttachments is wrapped in a remembered
            // ActionLambda first.
            4 -> {
                val vs = firstArg as ToggleCallbacks
                val setSection = secondArg as (Any?) -> Unit
                val setAttachments = thirdArg as () -> Unit
                // The result of the cast is unused; it only throws if p1 is not an a_2.
                p1 as androidx.compose.foundation.lazy.a_2
                val changed = p3
                if (p2.shouldExecute(1 and changed, (changed and 0x11) != 16)) {
                    val fillWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                    val padding = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.n(fillWidth, padding, padding)
                    val attachmentsChanged = p2.changed(setAttachments)
                    var onAttachments = p2.rememberedValue()
                    // The wrapper is recreated only when the composer reports setAttachments as
                    // changed or the slot is empty. Otherwise the stored wrapper is reused, so the
                    // handlers receive the same reference across passes.
                    if (attachmentsChanged || onAttachments === empty) {
                        onAttachments = ActionLambda(7, setAttachments)
                        p2.updateRememberedValue(onAttachments)
                    }
                    // The ActionLambda is cast to a one-argument function, the same type as
                    // setSection.
                    val onAttachmentsSelected = onAttachments as (Any?) -> Unit
                    ToggleSectionComposables.toggleSection(
                        modifier, vs, ToggleHandlers(setSection, onAttachmentsSelected), p2, 70, 8,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a FileMessageVs, with action number 5.
            5 -> {
                val messageVs = firstArg as FileMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 5)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a GalleryMessageVs, with action number 7.
            6 -> {
                val messageVs = firstArg as GalleryMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 7)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for an ImageMessageVs, with action number 9.
            7 -> {
                val messageVs = firstArg as ImageMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 9)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for an AudioMessageVs, with action number 11.
            8 -> {
                val messageVs = firstArg as AudioMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 11)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a VideoMessageVs, with action number 13.
            9 -> {
                val messageVs = firstArg as VideoMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 13)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a ListMessageVs, with action number 20.
            10 -> {
                val messageVs = firstArg as ListMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 20)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Draws the conversation app bar in a row scope: an optional back button, then an
            // avatar whose visibility toggles with fade transitions.
            11 -> {
                val appBarVs = firstArg as ConversationAppBarVs
                val onBackClick = secondArg as (() -> Unit)?
                val onAvatarClick = thirdArg as (() -> Unit)?
                val scope = p1 as RowContainerScope
                // Merges the row scope's change state into changed, as selector 0 does, so it can
                // be forwarded to the avatar call below.
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The back button needs both showBackButton and a non-null onBackClick.
                    // Otherwise an empty group is opened under another key, and the single
                    // end(false) after the if closes whichever group was started.
                    if (appBarVs.showBackButton && onBackClick != null) {
                        p2.startReplaceGroup(-398792241)
                        // Both the button modifier and the icon lambda are rebuilt on every pass;
                        // none of them is remembered.
                        val modifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, 48f)
                        val icon = IconLambda(ComposerLambda(0, p2), 13)
                        com.google.android.gms.internal.measurement.h5_2.j(
                            modifier, null, WrappedLambda(icon, 3), ButtonSize.SMALL, ButtonShape.ROUNDED, null,
                            onBackClick, AppBarComposableSingletons.backIconContent, p2, 12610560, 34,
                        )
                    } else {
                        p2.startReplaceGroup(-402568506)
                    }
                    p2.end(false)
                    // Visibility is avatar != null, so the avatar fades in when one is set and
                    // fades out when it becomes null. Its content lambda gets appBarVs and the
                    // nullable onAvatarClick. The flag keeps the scope bits of changed under 0xe
                    // and adds 0x186c00.
                    androidx.compose.animation.b_2.b(
                        scope, appBarVs.avatar != null, null, FadeTransitions.fadeIn(null, 3),
                        FadeTransitions.fadeOut(null, 3), null,
                        ComposableLambdas.composableLambda(-158320220, AppBarAvatarContent(appBarVs, onAvatarClick, 1), p2),
                        p2, changed and 0xe or 0x186c00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a TextMessageVs, with action number 22.
            12 -> {
                val messageVs = firstArg as TextMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 22)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for a QuickReplyMessageVs, with action number 29.
            13 -> {
                val messageVs = firstArg as QuickReplyMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = messageVs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MutableStateAction(state, 29)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Builds a success screen: a column holding a status block and an optional rating row,
            // followed by an overlay fed by overlayItems.
            14 -> {
                val overlayItems = firstArg as TrackedArrayList<*>
                val successActions = secondArg as SyvoTroSuccessActions
                val successState = thirdArg as SyvoTroSuccessState
                // The result of the cast is unused; it only throws if the parent scope is not a
                // ColumnContainerScope.
                p1 as ColumnContainerScope
                val changed = p3
                if (p2.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    val modifier = com.bumptech.glide.f_2.A(fillMaxSize, com.bumptech.glide.f_2.z(p2), true)
                    // Children of the column are arranged with Arrangements.center and aligned
                    // with Alignments.centerHorizontally.
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangements.center, Alignments.centerHorizontally, p2, 54,
                    )
                    val compositeKeyHash = p2.compoundKeyHash.hashCode()
                    val localMap = p2.currentCompositionLocalMap()
                    val materializedModifier = ModifierMaterializer.materialize(p2, modifier)
                    val constructor = ComposeUiNodeCompanion.constructor
                    // Emits the column layout node, reusing it when the composer is not inserting.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater.set(p2, measurePolicy, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updater.set(p2, localMap, ComposeUiNodeCompanion.setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash
                    if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                        ComposerUpdates.setCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(p2, materializedModifier, ComposeUiNodeCompanion.setModifier)
                    val padding = 24f
                    val contentModifier = androidx.compose.foundation.layout.a_2.m(modifierCompanion, padding)
                    // The image, title, subtitle and action text all come from fixed resources.
                    // Only the action callback, the rating row and the overlay depend on the
                    // arguments.
                    val image: Int? = com.evrilin.R.drawable.img_confirmation
                    val title = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_title, p2)
                    val subtitle = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_subtitle, p2)
                    val action = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_action, p2)
                    // changedInstance compares by identity, so a new SyvoTroSuccessActions object
                    // rebuilds the reference to its onActionClick. Clicks then reach the current
                    // object, not a stale one.
                    val actionsChanged = p2.changedInstance(successActions)
                    var onAction = p2.rememberedValue()
                    if (actionsChanged || onAction === empty) {
                        onAction = FunctionReferences(
                            0, successActions, SyvoTroSuccessActions::class.java,
                            "onActionClick", "onActionClick()V", 0, 29,
                        )
                        p2.updateRememberedValue(onAction)
                    }
                    // The function reference is cast through KFunction to a no-argument function
                    // so it can be passed as the click handler.
                    StatusScreenComposables.statusScreen(
                        contentModifier, image, title, subtitle, action, null,
                        (onAction as KFunction<*>) as () -> Unit, null, 0.0f, p2, 6, 0, 3524,
                    )
                    // The rating row appears only when isRateVisible is true, and it receives
                    // successActions itself rather than a remembered callback. Either way a group
                    // is opened, and the end(false) after the if closes it.
                    if (successState.isRateVisible) {
                        p2.startReplaceGroup(1613669488)
                        val rateModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), padding, 0.0f, 2,
                        )
                        val rateText = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_rate_text, p2)
                        val postRateText = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_post_rate_text, p2)
                        val postRateButton = ResourceStrings.stringResource(com.evrilin.R.string.easy_builder_success_post_rate_button, p2)
                        com.google.android.gms.internal.measurement.h5_2.a(
                            rateModifier, RatingOrientation.HORIZONTAL, rateText, postRateText, postRateButton,
                            successActions, p2, 54,
                        )
                    } else {
                        p2.startReplaceGroup(1610336337)
                    }
                    p2.end(false)
                    // Closes the column node. The overlay that follows is emitted after that end,
                    // so it is not a child of the column, though it uses the same fillMaxSize
                    // value.
                    p2.end(true)
                    OverlayComposables.overlay(fillMaxSize, overlayItems, p2, 54)
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Shows the channel buttons for automationsVs.automations. The modifier is routed
            // through a_2.a together with the item scope, and the scope's change state feeds the
            // skip test as in selector 0.
            15 -> {
                val modifier = firstArg as Modifier
                val automationsVs = secondArg as BasicAutomationsVs
                val cardActions = thirdArg as ChannelCardActions
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(itemScope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    ChannelButtonsComposables.ChannelButtons(
                        androidx.compose.foundation.lazy.a_2.a(itemScope, modifier),
                        automationsVs.automations, cardActions, p2, 0,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            // Same pattern as selector 0 for an OutTemplateMessageVs, but the remembered action is
            // a MessageStateLambda built with 7.
            16 -> {
                val vs = firstArg as OutTemplateMessageVs
                val channelId = secondArg as ChannelIdCompanion
                val state = thirdArg as MutableState<*>
                val scope = p1 as ContainerScope
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.changed(scope)) 4 else 2
                }
                if (p2.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val timestamp = vs.timestamp
                    var onClick = p2.rememberedValue()
                    if (onClick === empty) {
                        onClick = MessageStateLambda(state, 7)
                        p2.updateRememberedValue(onClick)
                    }
                    android.support.v4.media.session.c_2.e(
                        scope, timestamp, channelId, onClick as () -> Unit, p2, changed and 0xe or 0xc00,
                    )
                } else {
                    p2.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every selector outside 0..16, such as 17 or -1, not only for one
                // value. Shows post selection according to vs.loadState.
                val vs = firstArg as PostSelectionVs
                val onSelectChatbotPost = secondArg as (Any?) -> Unit
                val onAddToBroadcast = thirdArg as (Any?) -> Unit
                p1 as ColumnContainerScope
                val changed = p3
                if (p2.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val loadState = vs.loadState
                    // Loading passes only the select callback. Loaded passes the loaded data as
                    // the post list. Failed shows the same list with no posts and both callbacks.
                    // Any other state throws through noBranchMatched.
                    if (loadState == LoadStateLoading.INSTANCE) {
                        p2.startReplaceGroup(869358974)
                        PostSelectionComposables.PostSelectionLoading(null, vs.options, onSelectChatbotPost, p2, 0)
                        p2.end(false)
                    } else if (loadState is LoadStateLoaded) {
                        p2.startReplaceGroup(869365433)
                        // The loaded data is cast to TrackedArrayList, so loaded data of any other
                        // list type throws here.
                        PostSelectionComposables.PostSelectionList(
                            null, vs.options, (vs.loadState as LoadStateLoaded).data as TrackedArrayList<*>,
                            onSelectChatbotPost, onAddToBroadcast, p2, 0,
                        )
                        p2.end(false)
                    } else {
                        if (loadState !is LoadStateFailed) {
                            throw WhenErrors.noBranchMatched(p2, 869357651, false)
                        }
                        p2.startReplaceGroup(869375737)
                        // The empty list is built fresh on every pass, under a group key separate
                        // from the loaded branch.
                        PostSelectionComposables.PostSelectionList(
                            null, vs.options, ImmutableLists.listOf(arrayOf<PostItemVs>()),
                            onSelectChatbotPost, onAddToBroadcast, p2, 0,
                        )
                        p2.end(false)
                    }
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
        // Unit is the only value ever returned; Any is the declared type required by Function3.
        return Unit
    }
}
