/*
 * Renders one of nine Compose content bodies from a single Function3, choosing the body by kind
 * and casting the four stored arguments to the types that body needs. Every body except kind 5
 * asks the composer whether to execute and otherwise skips to the group end. Before that check,
 * kinds 0, 2 and 7 fold the scope argument's change state into the flags. Kinds 1, 2, 6 and the
 * fallback kind emit a layout node: they set its measure policy, composition locals, key hash and
 * modifier, then pick a child branch inside a replace group with its own key. Callbacks built from
 * the arguments are kept with rememberedValue and rebuilt only when their inputs change or the
 * slot is still Empty.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import r8.AndroidCompositionLocals_androidKt
import app.addresssearch.state.IdleState
import app.addresssearch.state.LocatedState
import app.addresssearch.state.SearchState
import app.attachments.AttachmentsMenus
import app.automation2.QuickActionCallbacks
import app.automations.storyreplies.SelectStoryComposables
import app.automations.storyreplies.StoryHolderCallback
import button.ButtonSize
import app.callbacks.ComposeUtils
import app.callbacks.Composer
import app.components.Components
import app.compose5.ImageTextSection
import app.connection.ComposeSupport
import app.compose.lambda.ComposableLambdas
import app.compose.lambda.ContentLambda
import compose.lazy.Analytics
import app.coroutine.cancel.CoroutineScope
import app.emptystate.ChannelMapper
import glide.util.GlideNames
import iz.ItemContentFactory
import app.layout.Arrangements
import filter.combinators.BoxLayout
import app.layout.ColumnLayout
import app.layout.ContentPadding
import app.layout.RowItemScope
import app.template.ListState
import app.livechat.LiveChatCallbacks
import app.livechat.conversation.AttachmentsMenuEntry
import app.livechat.conversation.ExternalFit
import app.livechat.conversation.GlideLoadingComposables
import app.livechat.conversation.MessageListDataState
import app.dispatch2.PlayerListener
import app.livechat.conversation.ReelsStateContent
import app.livechat.conversation.TuplesCoreModule_ProvideVectorFactory
import ui.color.ColorResolver
import ui.color.ColorState
import app.media.ui.CallbackAdapter
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.ErrorContent
import app.messaging.NoContent
import app.node.NodeSetters
import app.player.AudioRecordPlayback
import app.profile.ui.ScreenCallbacks
import app.compose.FunctionReferenceAction
import app.sendaddress.SendAddressScreens
import app.emptystate2.ClickCallbacks
import app.ui.lambdas.HashUtils
import app.ui.result.AutomationListResult
import app.ui.result.Error
import app.ui.sizing.SizeMode
import app.ui.theme2.ThemeSwitcher
import app.ui.theme3.AppColors
import app.uicore.Alignments
import app.uicore.ComposedModifiers
import filter.combinators.ModifierCompanion
import app.util.TrackedArrayList
import app.voice.VoiceMessageItems
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.x3_2

// One class backs several composable lambda bodies; kind selects which one runs.
class ScreenContentLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Used for kind 4. It stores firstCallback before result, so the kind 4 body reads the
     * callback from firstArg and the AutomationListResult from secondArg.
     */
    constructor(
        result: AutomationListResult,
        firstCallback: Function1<Any?, Unit>,
        secondCallback: Function1<Any?, Unit>,
        contentCallback: Function1<Any?, Unit>,
    ) : this(firstCallback, result, secondCallback, contentCallback, 4)

    /**
     * Used for kind 3. It keeps the ListState in firstArg, matching the casts in the kind 3 body.
     */
    constructor(
        items: ListState,
        firstCallback: Function1<Any?, Unit>,
        secondCallback: Function1<Any?, Unit>,
        contentCallback: Function1<Any?, Unit>,
    ) : this(items, firstCallback, secondCallback, contentCallback, 3)

    /**
     * Casts each argument to the type the selected body expects, so an argument set built for
     * another kind fails with ClassCastException. scope is read only by kinds 0, 2 and 7, and
     * changed must be an Int holding the change flags.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        when (kind) {
            // Kind 0 branches on the view model's ordinal. Ordinal 0 renders the error content,
            // ordinal 1 renders a row of three actions bound to HomeEvents try-again methods, and
            // anything else throws.
            0 -> {
                val viewModel = firstArg as ConnectInstagramMultiAccountViewModelFactory
                val screenState = secondArg as AutomationListResult
                val actions = thirdArg as ClickCallbacks
                val events = fourthArg as HomeEvents
                val itemScope = scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                var flags = changed as Int
                // Records whether the scope argument changed when the caller left it undecided
                if ((flags and 0x6) == 0) {
                    flags = flags or if (composer.changed(itemScope)) 4 else 2
                }
                // The second argument is false only when the masked bits equal 18. For example,
                // flags 4 gives 4 and 0x13 = 4, which yields true, while flags 18 yields false,
                // and only then may the composer skip.
                if (composer.shouldExecute(flags and 0x1, (flags and 0x13) != 18)) {
                    // Each ordinal branch sits in a replace group with a distinct key, and that
                    // group is closed with end(false) before the branch exits.
                    when (viewModel.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(1875474920)
                            // Ordinal 0 requires screenState to be an Error; any other result type
                            // fails the cast. Its error value and the click callbacks go to
                            // ImageTextContent.
                            ImageTextSection.ImageTextContent(
                                androidx.compose.foundation.lazy.a_2.b(itemScope),
                                (screenState as Error).error,
                                actions,
                                composer,
                                64,
                                8
                            )
                            composer.end(false)
                        }
                        1 -> {
                            composer.startReplaceGroup(1875484842)
                            val modifier = androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f)
                            // Each of the three actions has its own remembered slot and is rebuilt
                            // only when events is a different instance or the slot is still Empty.
                            // The three reads must stay in this order because each rememberedValue
                            // call takes the next slot.
                            val recentChanged = composer.changedInstance(events)
                            var recentAction = composer.rememberedValue()
                            if (recentChanged || recentAction == androidx.compose.runtime.Composer.Empty) {
                                recentAction = FunctionReferenceAction(0, events, HomeEvents::class.java, "onRecentAutomationsTryAgainClick", "onRecentAutomationsTryAgainClick()V", 0, 9)
                                composer.updateRememberedValue(recentAction)
                            }
                            val action = recentAction as Function0<Unit>
                            var eventsChanged = composer.changedInstance(events)
                            var createAction = composer.rememberedValue()
                            if (eventsChanged || createAction == androidx.compose.runtime.Composer.Empty) {
                                createAction = FunctionReferenceAction(0, events, HomeEvents::class.java, "onCreateYourOwnTryAgainClick", "onCreateYourOwnTryAgainClick()V", 0, 10)
                                composer.updateRememberedValue(createAction)
                            }
                            val action2 = createAction as Function0<Unit>
                            eventsChanged = composer.changedInstance(events)
                            var templateAction = composer.rememberedValue()
                            if (eventsChanged || templateAction == androidx.compose.runtime.Composer.Empty) {
                                templateAction = FunctionReferenceAction(0, events, HomeEvents::class.java, "onUseTemplateTryAgainClick", "onUseTemplateTryAgainClick()V", 0, 11)
                                composer.updateRememberedValue(templateAction)
                            }
                            // Receives the actions in the order they were remembered: recent
                            // automations, create your own, then use template.
                            ScreenComponents.ThreeActionRow(modifier, action, action2, templateAction as Function0<Unit>, composer, 6)
                            composer.end(false)
                        }
                        else -> {
                            // Any ordinal other than 0 or 1 throws whatever throwUnhandledState
                            // returns, so a new view model value needs its own branch here.
                            throw GlideNames.throwUnhandledState(composer, 1875473123, false)
                        }
                    }
                } else {
                    // When shouldExecute returns false, the group's earlier output is kept as is.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Kind 1 draws its content inside a centered box. While the ColorState is Loading,
                // it overlays a loading indicator sized by the ButtonSize and colored by the
                // ColorResolver.
                val source = firstArg as ColorState
                val diff = secondArg as ButtonSize
                val sink = thirdArg as ColorResolver
                val bounds = fourthArg as ContentLambda
                val composer = composerArg as Composer
                val flags = changed as Int
                // Kind 1 takes no scope, so only the 0x11 bits are checked: the second argument is
                // false only when they equal 16. Flags 0 or 17 give true, and flags 16 gives
                // false.
                if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 16)) {
                    val outerPolicy = BoxLayout.boxMeasurePolicy(Alignments.Center, false)
                    // The key hash and current locals are captured before the node starts, so they
                    // describe this call site.
                    val outerHash = composer.compoundKeyHash.hashCode()
                    val outerLocals = composer.currentCompositionLocalMap()
                    val base = ModifierCompanion
                    // The base modifier is resolved against this composer before it is set on the
                    // node.
                    val outerModifier = ComposedModifiers.materialize(composer, base)
                    val constructor = NodeSetters.Constructor
                    // A new node is created on first composition (inserting), and the existing
                    // node is reused on recomposition. The setters that follow then apply the
                    // measure policy, locals, key hash and modifier to that node.
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    ComposeUtils.set(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.SetLocals
                    ComposeUtils.set(composer, outerLocals, setLocals)
                    val target = NodeSetters.SetKeyHash
                    // The key hash is written only on insert or when the remembered hash differs,
                    // which avoids a redundant update on ordinary recomposition.
                    if (composer.inserting || composer.rememberedValue() != outerHash) HashUtils.updateKeyHash(outerHash, composer, outerHash, target)
                    val setModifier = NodeSetters.SetModifier
                    ComposeUtils.set(composer, outerModifier, setModifier)

                    val loading = ColorState.Loading
                    // Passes 0.0f while source is Loading and 1.0f otherwise, so the inner box's
                    // modifier follows the loading state.
                    val modifier = g4_2.i(base, if (source == loading) 0.0f else 1.0f)
                    val policy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false)
                    val identity = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    // Materialized after the hash and locals are read, in the same order as the
                    // outer box.
                    val full = ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    ComposeUtils.set(composer, policy, setMeasurePolicy)
                    ComposeUtils.set(composer, locals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != identity) HashUtils.updateKeyHash(identity, composer, identity, target)
                    ComposeUtils.set(composer, full, setModifier)
                    r4_2.r(0, composer, bounds, true)
                    // Uses the same loading test as the modifier above, so the indicator appears
                    // only for Loading.
                    if (source == loading) {
                        composer.startReplaceGroup(-301240536)
                        val indicatorModifier = androidx.compose.foundation.layout.d_2.l(base, diff.indicatorSize)
                        Components.LoadingIndicator(0, 0, sink.indicatorColor(), composer, indicatorModifier)
                    } else {
                        // The non-loading path still opens a replace group, with a different key,
                        // so the end(false) below always has a group to close.
                        composer.startReplaceGroup(-305420638)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Kind 2 fills the area inside the given padding. It shows a spinner for
                // NoContent, an actionable error row for ErrorContent, or the story list for
                // AcceptInviteEvent; any other content throws.
                val content = firstArg as ContentBase
                val primaryCallback = secondArg as Function1<Any?, Unit>
                val secondaryCallback = thirdArg as Function1<Any?, Unit>
                val selectCallback = fourthArg as Function1<Any?, Unit>
                val padding = scope as ContentPadding
                val composer = composerArg as Composer
                var flags = changed as Int
                if ((flags and 0x6) == 0) {
                    // Records the padding's change state the same way as kind 0 does for its
                    // scope. For example, flags 0 with unchanged padding become 2.
                    flags = flags or if (composer.changed(padding)) 4 else 2
                }
                if (composer.shouldExecute(flags and 0x1, (flags and 0x13) != 18)) {
                    val base = ModifierCompanion
                    // The padding from the scope is applied first and the fill modifier after it.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(base, padding)
                        .then(androidx.compose.foundation.layout.d_2.c)
                    val policy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false)
                    val identity = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, paddedModifier)
                    val constructor = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    ComposeUtils.set(composer, policy, NodeSetters.SetMeasurePolicy)
                    ComposeUtils.set(composer, locals, NodeSetters.SetLocals)
                    val target = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != identity) HashUtils.updateKeyHash(identity, composer, identity, target)
                    ComposeUtils.set(composer, materialized, NodeSetters.SetModifier)
                    // NoContent is matched by equality, while the other two cases use type checks.
                    val isEmpty = content == NoContent
                    val center = Alignments.Center
                    val align = androidx.compose.foundation.layout.b_2.a
                    if (isEmpty) {
                        composer.startReplaceGroup(-1971034724)
                        // A spinner of size 24, aligned to the center of the box and drawn in the
                        // theme's accent color.
                        val indicatorModifier = align.b(androidx.compose.foundation.layout.d_2.l(base, 24), center)
                        val color = (composer.consume(ThemeSwitcher.localColors) as AppColors).accentColor()
                        Components.LoadingIndicator(0, 0, color, composer, indicatorModifier)
                        composer.end(false)
                    } else if (content is ErrorContent) {
                        composer.startReplaceGroup(-972116511)
                        val ctx = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                        // Maps the error with SizeMode.HUG. The icon id, title, description and
                        // both action labels are each nullable and stay null when the mapped model
                        // lacks them; the strings are resolved through the Android Context.
                        val mapped = ChannelMapper.map(content.error, SizeMode.HUG)
                        val rowModifier = align.b(androidx.compose.foundation.layout.a_2.m(base, 32), center)
                        val iconId = mapped.icon?.id
                        val titleText = mapped.title?.getString(ctx)
                        val descriptionText = mapped.description?.getString(ctx)
                        val primaryText = mapped.primaryAction?.text?.getString(ctx)
                        val secondaryText = mapped.secondaryAction?.text?.getString(ctx)
                        // Both click handlers are rebuilt when the mapped model instance or their
                        // own callback changes. They differ only in the callback and the final
                        // argument, which is 0 for primary and 1 for secondary.
                        val primaryChanged = composer.changedInstance(mapped) or composer.changed(primaryCallback)
                        var primaryClick = composer.rememberedValue()
                        if (primaryChanged || primaryClick == androidx.compose.runtime.Composer.Empty) {
                            primaryClick = StoryHolderCallback(mapped, primaryCallback, 0)
                            composer.updateRememberedValue(primaryClick)
                        }
                        val onPrimary = primaryClick as Function0<Unit>
                        val secondaryChanged = composer.changedInstance(mapped) or composer.changed(secondaryCallback)
                        var secondaryClick = composer.rememberedValue()
                        if (secondaryChanged || secondaryClick == androidx.compose.runtime.Composer.Empty) {
                            secondaryClick = StoryHolderCallback(mapped, secondaryCallback, 1)
                            composer.updateRememberedValue(secondaryClick)
                        }
                        val onSecondary = secondaryClick as Function0<Unit>
                        Components.ActionableRow(rowModifier, iconId, titleText, descriptionText, primaryText, secondaryText, onPrimary, onSecondary, 0.0f, composer, 0, 0, 2436)
                        composer.end(false)
                    } else {
                        // The type check runs before any replace group is opened, so unexpected
                        // content throws without starting a group.
                        if (content !is AcceptInviteEvent) {
                            throw GlideNames.throwUnhandledState(composer, -1971034640, false)
                        }
                        composer.startReplaceGroup(-1970969965)
                        // The accepted-invite payload must be a TrackedArrayList. primaryCallback
                        // is passed along with selectCallback to the story list.
                        val carrier = content.value as TrackedArrayList
                        SelectStoryComposables.StoryListContent(carrier, selectCallback, primaryCallback, composer, 6)
                        composer.end(false)
                    }
                    // Closes the box node opened for this body.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Kind 3 hands the ListState's result to StateDispatcher. Both callbacks are
                // wrapped in remembered adapters, and the item content is remembered under a fixed
                // key.
                val items = firstArg as ListState
                val firstCallback = secondArg as Function1<Any?, Unit>
                val secondCallback = thirdArg as Function1<Any?, Unit>
                val contentCallback = fourthArg as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val flags = changed as Int
                // Same 0x11 check as kind 1: flags 16 lets the composer skip, and any other
                // combination of those bits does not.
                if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 16)) {
                    // Reads the current result from the ListState each time this body runs.
                    val result = items.result
                    // Each adapter is recreated only when its own callback changes, so the same
                    // adapter objects are reused while the callbacks stay unchanged.
                    val firstChanged = composer.changed(firstCallback)
                    var firstAdapter = composer.rememberedValue()
                    if (firstChanged || firstAdapter == androidx.compose.runtime.Composer.Empty) {
                        firstAdapter = CallbackAdapter(firstCallback, 9)
                        composer.updateRememberedValue(firstAdapter)
                    }
                    val first = firstAdapter as Function1<Any?, Unit>
                    val secondChanged = composer.changed(secondCallback)
                    var secondAdapter = composer.rememberedValue()
                    if (secondChanged || secondAdapter == androidx.compose.runtime.Composer.Empty) {
                        secondAdapter = CallbackAdapter(secondCallback, 8)
                        composer.updateRememberedValue(secondAdapter)
                    }
                    val adapter = secondAdapter as Function1<Any?, Unit>
                    // A new ClickCallbacks is built on every run, but it holds the remembered
                    // adapters.
                    val clickCallbacks = ClickCallbacks(first, adapter)
                    // rememberLambda gets a key distinct from the one kind 4 uses, with
                    // contentCallback wrapped in ItemContentFactory.
                    val itemContent = ComposableLambdas.rememberLambda(1042089663, ItemContentFactory(contentCallback), composer)
                    Components.StateDispatcher(result, clickCallbacks, null, null, itemContent, composer, 24576, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                // Kind 4 mirrors kind 3 but takes the AutomationListResult directly. Because its
                // constructor swapped the first two arguments, the result is read from secondArg.
                val errorResult = secondArg as AutomationListResult
                val firstCallback = firstArg as Function1<Any?, Unit>
                val secondCallback = thirdArg as Function1<Any?, Unit>
                val contentCallback = fourthArg as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 16)) {
                    val firstChanged = composer.changed(firstCallback)
                    var firstAdapter = composer.rememberedValue()
                    if (firstChanged || firstAdapter == androidx.compose.runtime.Composer.Empty) {
                        // Adapter codes here are 12 and 13, against 9 and 8 in kind 3.
                        firstAdapter = CallbackAdapter(firstCallback, 12)
                        composer.updateRememberedValue(firstAdapter)
                    }
                    val first = firstAdapter as Function1<Any?, Unit>
                    val secondChanged = composer.changed(secondCallback)
                    var secondAdapter = composer.rememberedValue()
                    if (secondChanged || secondAdapter == androidx.compose.runtime.Composer.Empty) {
                        secondAdapter = CallbackAdapter(secondCallback, 13)
                        composer.updateRememberedValue(secondAdapter)
                    }
                    val adapter = secondAdapter as Function1<Any?, Unit>
                    val clickCallbacks = ClickCallbacks(first, adapter)
                    val itemContent = ComposableLambdas.rememberLambda(969534549, ItemContentFactory(contentCallback, 2), composer)
                    Components.StateDispatcher(errorResult, clickCallbacks, null, null, itemContent, composer, 24576, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // Kind 5 renders an icon button. It never consults the changed flags or
                // shouldExecute, so it runs in full on every call.
                val onClick = firstArg as Function0<Unit>
                val dataState = secondArg as MessageListDataState
                val coroutineScope = thirdArg as CoroutineScope
                val analytics = fourthArg as Analytics
                val composer = composerArg as Composer
                // Non-short-circuit or keeps all four change checks running on every call. The
                // click handler is rebuilt when any of the four inputs changes.
                val shouldRemember = composer.changed(onClick) or composer.changed(dataState) or composer.changedInstance(coroutineScope) or composer.changed(analytics)
                var callback = composer.rememberedValue()
                if (shouldRemember || callback == androidx.compose.runtime.Composer.Empty) {
                    callback = com.braze.b1_2(onClick, dataState, coroutineScope, analytics, 5)
                    composer.updateRememberedValue(callback)
                }
                // The button gets a null first argument and the remembered handler.
                GlideLoadingComposables.renderIconButton(null, callback as Function0<Unit>, composer, 0)
            }
            6 -> {
                // Kind 6 wraps the attachments menu entry in a box and picks content by entry
                // type. The cases are ReelsStateContent, the TuplesCoreModule_ProvideVectorFactory
                // object, ExternalFit, or an empty group for anything else.
                val entry = firstArg as AttachmentsMenuEntry
                val screenCallbacks = secondArg as ScreenCallbacks
                val quickActions = thirdArg as QuickActionCallbacks
                val liveChat = fourthArg as LiveChatCallbacks
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 16)) {
                    val animated = androidx.compose.animation.c_2.a(ModifierCompanion, null, 3)
                    val policy = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false)
                    val identity = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, animated)
                    val constructor = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    ComposeUtils.set(composer, policy, NodeSetters.SetMeasurePolicy)
                    ComposeUtils.set(composer, locals, NodeSetters.SetLocals)
                    val target = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != identity) HashUtils.updateKeyHash(identity, composer, identity, target)
                    ComposeUtils.set(composer, materialized, NodeSetters.SetModifier)
                    // Cases are tested in this order, and the object case matches by equality.
                    when (entry) {
                        is ReelsStateContent -> {
                            composer.startReplaceGroup(-618914081)
                            x3_2.j(entry, screenCallbacks, composer, 0)
                            composer.end(false)
                        }
                        TuplesCoreModule_ProvideVectorFactory -> {
                            composer.startReplaceGroup(-618598067)
                            ComposeSupport.AutomationDelayOptions(quickActions, composer, 0)
                            composer.end(false)
                        }
                        is ExternalFit -> {
                            composer.startReplaceGroup(-618326879)
                            AttachmentsMenus.AttachmentsMenu(null, entry, liveChat, composer, 0)
                            composer.end(false)
                        }
                        else -> {
                            // Unmatched entries still open and close a group, so the box stays
                            // empty instead of throwing.
                            composer.startReplaceGroup(1504083261)
                            composer.end(false)
                        }
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                // Kind 7 forwards everything to VoiceMessageItem within the row scope.
                val playback = firstArg as AudioRecordPlayback
                val firstAction = secondArg as Function0<Unit>
                val secondAction = thirdArg as Function0<Unit>
                val listener = fourthArg as PlayerListener
                val rowScope = scope as RowItemScope
                val composer = composerArg as Composer
                var flags = changed as Int
                // The row scope's change state is recorded like the other scope-taking kinds, so
                // it can be forwarded below.
                if ((flags and 0x6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute(flags and 0x1, (flags and 0x13) != 18)) {
                    // Passes the scope's bits (flags and 0xe) with 0x40 added. For example, flags
                    // 4 becomes 0x44 and flags 2 becomes 0x42.
                    VoiceMessageItems.VoiceMessageItem(
                        rowScope,
                        playback,
                        firstAction,
                        secondAction,
                        listener,
                        composer,
                        (flags and 0xe) or 0x40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind other than 0 to 7 shows the search column: a divider, then nothing
                // more when idle, the map section when located, and a throw for any other
                // SearchState.
                val state = firstArg as SearchState
                val action = secondArg as Function0<Unit>
                val firstCallback = thirdArg as Function1<Any?, Unit>
                val secondCallback = fourthArg as Function1<Any?, Unit>
                val composer = composerArg as Composer
                val flags = changed as Int
                if (composer.shouldExecute(flags and 0x1, (flags and 0x11) != 16)) {
                    // The same fill element serves as the column's modifier and is passed on to
                    // MapSection.
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    // Column children stack from the top and align to the start.
                    val policy = ColumnLayout.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val identity = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, fill)
                    val constructor = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(constructor) else composer.useNode()
                    ComposeUtils.set(composer, policy, NodeSetters.SetMeasurePolicy)
                    ComposeUtils.set(composer, locals, NodeSetters.SetLocals)
                    val target = NodeSetters.SetKeyHash
                    if (composer.inserting || composer.rememberedValue() != identity) HashUtils.updateKeyHash(identity, composer, identity, target)
                    ComposeUtils.set(composer, materialized, NodeSetters.SetModifier)
                    // The divider's color comes from the theme colors composition local.
                    val color = (composer.consume(ThemeSwitcher.localColors) as AppColors).dividerColor()
                    com.bumptech.glide.f_2.b(null, color, 1, 0.0f, composer, 384, 9)
                    // Each handled branch closes its replace group and then the column node,
                    // because both end calls sit inside the branches.
                    when (state) {
                        IdleState -> {
                            composer.startReplaceGroup(-1467893624)
                            composer.end(false)
                            composer.end(true)
                        }
                        is LocatedState -> {
                            composer.startReplaceGroup(-1467891234)
                            // Receives the shared fill modifier, the located state, the action and
                            // both callbacks.
                            SendAddressScreens.MapSection(fill, state, action, firstCallback, secondCallback, composer, 6)
                            composer.end(false)
                            composer.end(true)
                        }
                        else -> {
                            throw GlideNames.throwUnhandledState(composer, -1467895215, false)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
