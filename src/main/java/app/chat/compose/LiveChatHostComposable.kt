/*
 * Emits the live chat host screen on two levels, chosen by kind. Kind 1 draws ListsTabs over
 * state.lists with two LiveChatHostCallback handlers and passes a kind-0 copy of itself as the tab
 * content. Kind 0 emits a column node with the conversations status view above a
 * ConversationPager. Both levels follow the same pattern: read the changed bits, skip the group
 * when the composer allows it, and keep callbacks in remembered slots. Those slots are rebuilt
 * only when host or scope changes or a slot is still empty.
 */
package app.chat.compose

import app.callbacks.Composer
import app.compose.state.NodeUpdater
import app.compose.state.Slots
import app.lists.ListsCallbacks
import app.lists.ListsEvent
import composeutil.ComposeHelpers
import lambdas.ComposableLambdas
import layout.snap.PositionProvider
import layoutcore.Arrangements
import layoutcore.ColumnPolicies
import layoutcore.LayoutScope
import listscope.ListsScope
import listtabs.ListsTabs
import node.NodeSetters
import pager.ConversationPager
import pager.PagerBehaviors
import statusview.ConversationsStatusView
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers

/**
 * kind picks the branch in invoke; the other fields serve both branches and pass unchanged to the
 * nested kind-0 instance.
 */
internal class LiveChatHostComposable(
    private val state: LiveChatHostState,
    private val host: ChatState,
    private val positionProvider: PositionProvider,
    private val onItemSelected: (ConversationList) -> Unit,
    private val kind: Int,
) : (Any, Any, Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any, composerArg: Any, changedArg: Any) {
        when (kind) {
            0 -> {
                val scope = scopeArg as ListsScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Bits 1–2 (mask 6) hold the scope's change state; when both are zero the composer
                // is asked and 4 (changed) or 2 (same) is stored, so changed=0 with an unchanged
                // scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The second argument is false only when the bits under 0x13 equal 18, that is
                // scope marked same (2) plus bit 16; with changed=2 the masked value is 2, so the
                // body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Column layout node (top arrangement, start alignment) emitted inline
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, Modifiers.Default)
                    val constructor = NodeSetters.Constructor
                    // Opens the node group that end(true) closes; a new node is created while
                    // inserting, otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
                    // The hash is written only on insertion or when it differs from the remembered
                    // value, so an unchanged hash causes no update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(composer, modifier, NodeSetters.SetModifier)

                    val status = state.conversationsStatus
                    val host = host
                    val hostChanged = composer.changed(host)
                    var onStatusClick = composer.rememberedValue()
                    val empty = Slots.Empty
                    // The status click action is rebuilt only when host changed or the slot still
                    // holds the empty marker; otherwise the same instance survives recomposition.
                    if (hostChanged || onStatusClick === empty) {
                        onStatusClick = LiveChatHostAction(host, 0)
                        composer.updateRememberedValue(onStatusClick)
                    }
                    ConversationsStatusView.show(status, onStatusClick as () -> Unit, composer, 0)

                    val positionProvider = positionProvider
                    val flingBehavior = PagerBehaviors.rememberFlingBehavior(positionProvider, composer, 0)
                    // True only when the scope was marked changed (4) above or by the caller:
                    // changed=4 gives true, changed=2 gives false.
                    val scopeChanged = (changed and 0xe) == 4
                    var onPageChange = composer.rememberedValue()
                    // The page-change callback captures scope, so it depends on scope changes, not
                    // on host changes.
                    if (scopeChanged || onPageChange === empty) {
                        onPageChange = ListsScopeCallback(scope, 0)
                        composer.updateRememberedValue(onPageChange)
                    }
                    // Page content is a remembered ListsPageContent lambda that gets
                    // onItemSelected; positionProvider drives both the fling behavior and the
                    // pager.
                    ConversationPager.show(
                        0.0f, 0, 15230, null, composer, flingBehavior, null, null, null,
                        ComposableLambdas.remember(-1456935715, ListsPageContent(scope, onItemSelected, 0), composer),
                        onPageChange as (Any?) -> Unit, null, positionProvider, null, null, false,
                    )
                    composer.end(true)
                } else {
                    // Nothing to recompose, so the column emitted earlier stays as it is.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The layout scope is only cast and never used.
                scopeArg as LayoutScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Mask 0x11 checks bits 0 and 4; the second argument is false only when bit 16 is
                // set and bit 1 is clear, for example changed=16.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val state = state
                    val lists = state.lists
                    val host = host
                    val hostChanged = composer.changed(host)
                    var onListsEvent = composer.rememberedValue()
                    val empty = Slots.Empty
                    // The kind-0 callback forwards the view model's actionTrigger and is recreated
                    // when host changes.
                    if (hostChanged || onListsEvent === empty) {
                        onListsEvent = LiveChatHostCallback(host, 0)
                        composer.updateRememberedValue(onListsEvent)
                    }
                    val listsEventCallback = onListsEvent as (ListsEvent) -> Unit
                    // changed(host) is called again rather than reusing hostChanged, so the second
                    // remembered callback gets its own check.
                    val hostChangedAgain = composer.changed(host)
                    var onListsAction = composer.rememberedValue()
                    if (hostChangedAgain || onListsAction === empty) {
                        onListsAction = LiveChatHostCallback(host, 1)
                        composer.updateRememberedValue(onListsAction)
                    }
                    val listsActionCallback = onListsAction as (ListsEvent) -> Unit
                    // The tab content is a kind-0 LiveChatHostComposable that shares this
                    // instance's fields, which links the two levels.
                    ListsTabs.show(
                        lists, ListsCallbacks(listsEventCallback, listsActionCallback), null, null,
                        ComposableLambdas.remember(
                            -1098367130,
                            LiveChatHostComposable(state, host, positionProvider, onItemSelected, 0),
                            composer,
                        ),
                        composer, 24576, 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
