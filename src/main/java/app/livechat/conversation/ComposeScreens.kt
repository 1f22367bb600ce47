/*
 * Builds the Compose pieces of a pager-driven live chat screen. PageSelectorContent takes an index
 * and page pair, keeps a saveable AttachedNode for it, and hands that node to SyncBooleanState and
 * PageItemEffect, which write its isCurrent and key fields back through callbacks.
 * AnimatedPageContent and LiveChatScreen wrap lower-level content in StateDispatcher and
 * ActionBarHost. LiveChatScreen owns a 20-entry LruCache that lives as long as the screen is
 * composed. scrollToPage is a suspend helper for moving the pager.
 */
package app.livechat.conversation

import android.util.LruCache
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import app.callbacks.ComposeState
import app.network.okhttp.ObjectHolder
import app.livechat.conversation.ConversationActions
import app.livechat.bottom.BottomPanel
import composer.ComposerInput
import app.livechat.conversation.ConversationContentLambda
import app.livechat.controller.ConversationController
import app.livechat.details.ConversationDetails
import app.livechat.input.InputPanel
import app.livechat.side.SidePanel
import app.livechat.top.TopPanel
import app.profile.ui.ScreenCallbacks
import app.ui.callbacks.ActionBarHost
import app.livechat.conversation.ActionBarRenderer
import app.emptystate2.ClickCallbacks
import app.ui.components.StateDispatcher
import app.ui.model.HasId
import animation.Transitions
import animation.LayoutState
import kotlinx.coroutines.launch

/**
 * Control points (0.65, 0) and (0.35, 1) mirror each other, so the curve starts and ends slowly
 * and is symmetric around its midpoint.
 */
val Emphasized = CubicBezierEasing(0.65f, 0.0f, 0.35f, 1.0f)
val StartCenterOffset = u1.f0_2.h(0.0f, 0.5f)
val EndCenterOffset = u1.f0_2.h(1.0f, 0.5f)

@Composable
fun PageItemEffect(
    pagerState: i0.z_2,
    node: AttachedNode?,
    index: Int,
    page: HasId,
    onHandled: (String?) -> Unit
) {
    val scope = rememberCoroutineScope()
    val id = page.id
    val key = node?.key
    // Keyed on both values, so the effect reruns when the node's key or the page id changes.
    LaunchedEffect(key, id) {
        if (node != null && node.key != id) {
            // Runs in the remembered scope, not the effect's own coroutine. When onHandled changes
            // the key, this effect is cancelled, but the launched call keeps running until the
            // composable leaves the composition.
            scope.launch { i0.z_2.l(pagerState, index) }
            // In PageSelectorContent this stores id as the node's key, so the next run finds them
            // equal and does nothing.
            onHandled(id)
        }
    }
}

@Composable
fun PageSelectorContent(
    pagerState: i0.z_2,
    selection: () -> Pair<Int, HasId?>
) {
    val pair = selection()
    val index = pair.first
    val page = pair.second
    // Nothing is composed for an empty selection or an index of -1.
    if (page == null || index == -1) return
    // AttachedNode.Saver lets the node survive state saving and restoration, not just
    // recomposition.
    val node = rememberSaveable(saver = AttachedNode.Saver) { AttachedNode(index, page.id, false) }
    SyncBooleanState(pagerState, node) { isCurrent -> node.isCurrent = isCurrent }
    PageItemEffect(pagerState, node, index, page) { key -> node.key = key }
}

@Composable
fun SyncBooleanState(
    pagerState: i0.z_2,
    node: AttachedNode?,
    onChange: (Boolean) -> Unit
) {
    if (node == null) return
    // The derived comparison is rebuilt whenever node.index changes.
    val isCurrent = remember(node.index) { derivedStateOf { pagerState.h() == node.index } }
    // Writes back only on a mismatch. PageSelectorContent's callback sets node.isCurrent, so the
    // next composition sees equal values and stops.
    if (node.isCurrent != isCurrent.value) {
        val value = isCurrent.value
        onChange(value)
    }
}

@Composable
fun AnimatedPageContent(
    modifier: n1.p_2,
    state: ComposeState,
    visibleState: State<*>,
    callbacks: ScreenCallbacks,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    channelCollector: ChannelCollector,
    onOpen: () -> Unit,
    onClose: () -> Unit
) {
    // Created once and kept across recompositions, starting at 1.0f, then passed down to
    // AnimatedPageBody.
    val scale = remember { Animatable(1.0f) }
    val clickHandler: (Any?) -> Unit = { onClick(it) }
    val longClickHandler: (Any?) -> Unit = { onLongClick(it) }
    StateDispatcher(state, ClickCallbacks(clickHandler, longClickHandler)) {
        AnimatedPageBody(callbacks, modifier, scale, onClose, channelCollector, visibleState, onOpen)
    }
}

@Composable
fun LiveChatScreen(
    actionBarRenderer: ActionBarRenderer?,
    state: ComposeState,
    menu: ConversationMenu?,
    controller: ConversationController?,
    callbacks: ScreenCallbacks?,
    onClick: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    onClose: () -> Unit,
    channelCollector: ChannelCollector,
    details: ConversationDetails?,
    holder: ObjectHolder?,
    conversationContent: ConversationContentLambda,
    onOpen: (Any?) -> Unit,
    onRetry: () -> Unit,
    actions: ConversationActions?,
    input: ComposerInput,
    transitions: Transitions?,
    onRefresh: () -> Unit,
    layoutState: LayoutState,
    sidePanel: SidePanel,
    bottomPanel: BottomPanel,
    inputPanel: InputPanel,
    topPanel: TopPanel
) {
    // Capacity is 20 entries. The state holder is remembered, so the same cache is shared across
    // recompositions and passed into the content.
    val cache = remember { mutableStateOf(LruCache<Any, Any>(20)) }
    ActionBarHost(actionBarRenderer) {
        LiveChatScreenContent(
            menu, topPanel, controller, inputPanel, details, holder, actions, conversationContent, onOpen, input,
            transitions, onRetry, state, cache, callbacks, onClick, onLongClick, channelCollector, onClose,
            onRefresh, layoutState, sidePanel, bottomPanel
        )
    }
    // Releases the cached entries when the screen leaves the composition.
    DisposableEffect(cache) {
        onDispose { cache.value.evictAll() }
    }
}

/**
 * Scrolls to [page]. When [animate] is set and the target is more than [jumpThreshold] pages away,
 * it first jumps to a page [jumpThreshold] pages from the target and animates only the rest.
 */
suspend fun scrollToPage(
    pagerState: i0.z_2,
    page: Int,
    animate: Boolean,
    jumpThreshold: Int
) {
    if (!animate) {
        i0.z_2.l(pagerState, page)
        return
    }

    // Example: page 20, h() 5, jumpThreshold 3 gives distance 15. That exceeds 3, so jumpTarget is
    // max(0, 17) = 17.
    val distance = page - pagerState.h()
    val jumpTarget = if (distance > jumpThreshold) {
        maxOf(0, page - jumpThreshold)
    } else if (distance < -jumpThreshold) {
        minOf(pagerState.j().n - 1, page + jumpThreshold)
    } else -1

    // -1 means the distance is within ±jumpThreshold, so only the final f call runs.
    if (jumpTarget != -1) {
        i0.z_2.l(pagerState, jumpTarget)
    }
    i0.z_2.f(pagerState, page)
}
