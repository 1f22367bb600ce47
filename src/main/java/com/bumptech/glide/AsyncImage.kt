/*
 * Collects unrelated helpers: Compose building blocks, coroutine channel and flow utilities, and
 * small numeric, reflection and app-lookup functions. In the UI helpers, each long-press target
 * flips a remembered Boolean that shows a menu, and the menu's dismiss callback flips it back. The
 * flow helpers build shared flows with small DROP_OLDEST buffers, keep indexed state, and combine
 * or throttle upstream flows. The only mutable top-level state is the cached logcat flag, which
 * isPerfLogcatEnabled fills on its first successful metadata read. evriLinApplication returns the
 * application type that getMoshiOrCreate takes, and getMoshiOrCreate stores one AppComponent per
 * application under a class-level lock.
 */
package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import actions.ItemActions
import actions.ItemMenu
import attachment.AttachmentContent
import attachment.AttachmentItem
import bubble.LocalBubbleStyle
import channel.ChannelStatus
import channel.ChannelStatusContent
import chat.ChatBubble
import collection.StableList
import collection.toStableList
import combine.CombinedFlow
import com.braze.j2_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.internal.play_billing.e4_2
import com.evrilin.EvriLinApplication
import com.evrilin.R
import app.di.AppComponent
import app.di.MoshiBuilders
import handler.LongPressHandler
import handler.MenuActions
import image.EmptyMeasurePolicy
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.math.pow
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import log.Warnings
import menu.ContextMenu
import perf.PerfLogger
import selection.SelectionGroup
import selection.selectionItems
import theme.LocalAppColors

/**
 * Cached result of isPerfLogcatEnabled; null means no successful metadata read has happened yet,
 * so the next call queries the package manager again.
 */
var firebasePerfLogcatEnabled: Boolean? = null

// Tries a non-suspending send first and falls back to a blocking send.
@OptIn(InternalCoroutinesApi::class)
fun <E> attachedNodeUpdate(node: SendChannel<E>, value: E) {
    // Fast path: when the channel has buffer room or a waiting receiver, trySend delivers the
    // value without blocking the calling thread.
    if (node.trySend(value).isSuccess) {
        return
    }
    // Otherwise runBlocking parks the calling thread until send finishes; runCatching catches a
    // closed-channel exception, so it is not thrown to the caller.
    runBlocking {
        val result = runCatching { node.send(value) }
        if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}

/**
 * Emits exactly one value: it collects a until its first element, then b, and passes both to
 * block; if either flow completes empty, first throws NoSuchElementException.
 */
fun <T1, T2, R> delegatingFlow(a: Flow<T1>, b: Flow<T2>, block: suspend (T1, T2) -> R): Flow<R> = flow {
    emit(block(a.first(), b.first()))
}

// Retries the swap for as long as the field still holds the expected value.
fun <T> casCompareAndSet(updater: AtomicReferenceFieldUpdater<e4_2, T?>, target: e4_2, expect: T?, update: T?): Boolean {
    // A false return means another thread replaced the expected value before this swap could
    // succeed.
    do {
        if (updater.compareAndSet(target, expect, update)) {
            return true
        }
    } while (updater.get(target) === expect)
    return false
}

@Composable
fun actionBarBack(
    text          : String,
    icon          : Painter = painterResource(R.drawable.ic_arrow_left),
    onClick       : () -> Unit,
    actions       : @Composable () -> Unit
) {
    // Passes no expanded flag, so the default false applies and no divider is drawn under this
    // bar.
    bottomSheetContent(
        navigation = { modifier ->
            IconButton(onClick = onClick, modifier = modifier) {
                Icon(painter = icon, contentDescription = null)
            }
        },
        content = { modifier -> Text(text = text, modifier = modifier) },
        trailing = { actions() },
    )
}

@Composable
fun bottomSheetContent(
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    navigation: @Composable (Modifier) -> Unit,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable RowScope.() -> Unit)?
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The row is fixed at 56dp with 4dp padding; navigation fills the row height and content
        // is baseline-aligned inside it.
        Row(
            modifier = Modifier.height(56.dp).fillMaxWidth().padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            navigation(Modifier.fillMaxHeight())
            content(Modifier.alignByBaseline())
            // Trailing actions are optional and sit in their own full-height row, so null leaves
            // only navigation and content.
            if (trailing != null) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    trailing()
                }
            }
        }
        // The divider appears only while expanded is true.
        if (expanded) {
            Divider(modifier = Modifier.fillMaxWidth(), color = LocalAppColors.current.divider, thickness = 1.dp)
        }
    }
}

@Composable
fun channelStatusPanel(
    status          : ChannelStatus,
    onClick         : () -> Unit,
    longPressHandler: LongPressHandler,
    menuActions     : MenuActions,
    onTextLayout    : (TextLayoutResult) -> Unit = {}
) {
    // Holds the context menu's visibility; only a long press sets it to true, and the menu's
    // onExpandedChange callback writes every later change.
    val isPrivacyHovered = remember { mutableStateOf(false) }
    Box {
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onLongClick = {
                        longPressHandler.onLongPress()
                        isPrivacyHovered.value = true
                    },
                    onClick = onClick,
                )
        ) {
            h5_2.i(text = status.text, onTextLayout = onTextLayout)
            Surface(color = LocalAppColors.current.surface) {
                ChannelStatusContent(status)
            }
        }
        // The menu sits inside the same Box as the clickable column and is driven entirely by
        // isPrivacyHovered.
        ContextMenu(
            expanded = isPrivacyHovered.value,
            actions = menuActions,
            onAction = status.onMenuAction,
            onExpandedChange = { isPrivacyHovered.value = it },
        )
    }
}

/**
 * Replay 0 with two extra buffer slots and DROP_OLDEST: tryEmit always succeeds, a value emitted
 * with no collector is not kept, and a slow collector loses the oldest of three pending values.
 */
fun <T> eventFlow(): MutableSharedFlow<T> = MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)

fun <T> eventFlowOf(value: T): MutableSharedFlow<T> {
    // Replay 1 makes every new collector receive the latest value, starting with the seed;
    // DROP_OLDEST guarantees the seeding tryEmit succeeds.
    val flow = MutableSharedFlow<T>(1, 2, BufferOverflow.DROP_OLDEST)
    flow.tryEmit(value)
    return flow
}

fun <T> MutableStateFlow<IndexedValue<T>>.currentValue(): T = value.value

fun MutableSharedFlow<Any?>.emitNonNull() {
    // Re-emits the most recent replayed value; it does nothing if the replay cache is empty or its
    // last entry is null.
    replayCache.lastOrNull()?.let { tryEmit(it) }
}

fun MutableSharedFlow<Any?>.emitUnit() { tryEmit(Unit) }

/**
 * A null result can mean either an empty replay cache or a stored null.
 */
fun MutableSharedFlow<Any?>.peekFirst(): Any? = replayCache.firstOrNull()

fun MutableSharedFlow<Any?>.peekLast(): Any? = replayCache.lastOrNull()

fun <T> MutableStateFlow<IndexedValue<T>>.appendIndexed(block: T) {
    // The index counts updates: a state at index 4 becomes index 5 holding block, and update
    // retries the swap if another writer races.
    update { prev -> IndexedValue(prev.index + 1, block) }
}

@Composable
fun labelledField(
    icon          : Painter,
    text          : String?,
    modifier      : Modifier = Modifier,
    alignment     : Alignment = Alignment.Center,
    contentScale  : ContentScale = ContentScale.Fit,
    alpha         : Float = 1.0f,
    colorFilter   : ColorFilter? = null,
) {
    // Accessibility semantics are added only when text is non-null, so a null text leaves the
    // painted icon without a description or image role.
    val semantics = if (text != null) {
        Modifier.semantics(mergeDescendants = false) {
            contentDescription = text
            role = Role.Image
        }
    } else {
        Modifier
    }
    // The painter is drawn through the paint modifier, and clipToBounds keeps any drawing that
    // overflows the layout's bounds from showing.
    Layout(
        modifier = modifier.then(semantics).clipToBounds().paint(
            icon,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        ),
        measurePolicy = EmptyMeasurePolicy,
    )
}

@Composable
fun attachedItem(
    modifier      : Modifier,
    item          : AttachmentItem,
    actions       : ItemActions
) {
    // Keyed on item.id, so onItemShown runs once when the item enters composition and again only
    // if the id changes; nothing runs on dispose.
    DisposableEffect(item.id) {
        actions.onItemShown(item)
        onDispose { }
    }
    val isMenuShown = remember { mutableStateOf(false) }
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // Bubbles are capped at 260dp wide; taps do nothing, and only a long press opens the item
        // menu.
        val bubbleModifier = Modifier
            .widthIn(max = 260.dp)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onLongClick = { isMenuShown.value = true },
                onClick = {},
            )
        LocalBubbleStyle.current
        val bubbleColor = LocalAppColors.current.bubble
        ChatBubble(modifier = bubbleModifier, title = item.title, color = bubbleColor) {
            AttachmentContent(item, actions)
        }
        // The menu visibility is shared with the long-press handler above; dismissing the menu
        // sets it back to false.
        z3_2.c(isMenuShown) {
            ItemMenu(item, actions, onDismiss = { isMenuShown.value = false })
        }
    }
}

@Composable
fun selectionGroup(
    modifier      : Modifier,
    group         : SelectionGroup,
    isSelected    : Boolean,
    actions       : ItemActions
) {
    val isMenuShown = remember { mutableStateOf(false) }
    // Content size changes are animated, and the menu overlay is anchored to the bottom-end corner
    // of the row.
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight().animateContentSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        LazyRow(
            modifier = Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onLongClick = { isMenuShown.value = true },
                onClick = {},
            ),
            contentPadding = PaddingValues(start = 56.dp, end = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            selectionItems(group, isSelected, actions)
        }
        z3_2.c(isMenuShown) {
            ItemMenu(group, actions, onDismiss = { isMenuShown.value = false })
        }
    }
}

fun evriLinApplication(context: Context): EvriLinApplication? {
    // The safe cast yields null when the application context is not an EvriLinApplication.
    val application = context.applicationContext as? EvriLinApplication
    if (application != null) {
        return application
    }
    j2_2.b("Application context is not initialized yet")
    return null
}

/**
 * Chooses which avatars to show and how many extra to count. For example, 3 participants with a
 * total of 3 give all three and a null count, and 3 participants with a total of 10 give all three
 * plus 7.
 */
fun isEmptyOrMany(totalAvatars: Int, participants: List<Any?>): app.avatars.AvatarsStackVs? = when {
    participants.isEmpty() -> null
    participants.size <= 4 && totalAvatars == participants.size -> app.avatars.AvatarsStackVs(StableList(participants), null)
    participants.size < 4 && totalAvatars > 4 -> app.avatars.AvatarsStackVs(StableList(participants), totalAvatars - participants.size)
    else -> {
        // Fallback shows at most three. For example, 4 participants with a total of 5 give the
        // first three plus 2, and 6 participants with a total of 6 give three plus 3.
        val count = participants.size.coerceAtMost(3)
        val shown = if (count >= 0) participants.subList(0, count) else emptyList()
        app.avatars.AvatarsStackVs(shown.toStableList(), totalAvatars - shown.size)
    }
}

fun warnZoomOrder(minScale: Float, medScale: Float, maxScale: Float) {
    // Equal values count as misordered, and only the first broken pair is reported: 1, 1, 0.5
    // reports only the minimum/medium message.
    if (minScale >= medScale) {
        Warnings.report("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
    } else if (medScale >= maxScale) {
        Warnings.report("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
    }
}

fun <T1, T2, T3, T4, T5, T6, R> combineFlows(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    flow5: StateFlow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): CombinedFlow<R> = CombinedFlow(arrayOf<Flow<*>>(flow1, flow2, flow3, flow4, flow5, flow6), transform)

/**
 * Locking on the AppComponent class ensures that concurrent first calls create and register a
 * single component; later calls return the registered one.
 */
fun getMoshiOrCreate(application: EvriLinApplication): AppComponent = synchronized(AppComponent::class.java) {
    application.getService(AppComponent::class.java) as AppComponent? ?: AppComponent(
        MoshiBuilders(), MoshiBuilders(),
        MoshiBuilders(), MoshiBuilders(),
        application
    ).also { application.putService(AppComponent::class.java, it) }
}

// Extracts the 5-bit chunk of value that starts at the given shift.
fun bitSegment(value: Int, shift: Int): Int = (value shr shift) and 0x1f

fun isPerfLogcatEnabled(context: Context): Boolean {
    firebasePerfLogcatEnabled?.let { return it }
    return try {
        // Flag 128 is PackageManager.GET_META_DATA; only a successful read is cached, so a missing
        // package or absent metadata bundle returns false and is retried on the next call.
        context.packageManager.getApplicationInfo(context.packageName, 128).metaData
            .getBoolean("firebase_performance_logcat_enabled", false)
            .also { firebasePerfLogcatEnabled = it }
    } catch (e: PackageManager.NameNotFoundException) {
        PerfLogger.getInstance().debug("No perf logcat meta data found " + e.message)
        false
    } catch (e: NullPointerException) {
        PerfLogger.getInstance().debug("No perf logcat meta data found " + e.message)
        false
    }
}

fun <T> rangeFlow(range: Flow<T>, repeatMs: Long): Flow<T> = flow {
    // Starting at 0 means the first upstream value always passes, because the current time far
    // exceeds repeatMs.
    var lastEmitMs = 0L
    range.collect { value ->
        val now = System.currentTimeMillis()
        // Values arriving within repeatMs of the last emitted one are dropped, not delayed. With
        // repeatMs 1000, values at t, t+400 and t+1100 emit only the first and third; a repeatMs
        // of 0 or less passes everything.
        if (now - lastEmitMs >= repeatMs) {
            lastEmitMs = now
            emit(value)
        }
    }
}

// No GlideModule implementation is present, so every instantiated class is rejected.
fun moduleDecodeLength(name: String) {
    // A class name that cannot be resolved becomes an IllegalArgumentException that keeps the
    // lookup failure as its cause.
    val clazz: Class<*> = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    // Reflection needs a no-argument constructor; each reflective failure is wrapped by
    // unableToInstantiate, whose Nothing return lets these branches type as Any.
    val module: Any = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        unableToInstantiate(clazz, e)
    } catch (e: IllegalAccessException) {
        unableToInstantiate(clazz, e)
    } catch (e: NoSuchMethodException) {
        unableToInstantiate(clazz, e)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        unableToInstantiate(clazz, e)
    }
    throw RuntimeException("Expected instanceof GlideModule, but found: " + module)
}

fun unableToInstantiate(clazz: Class<*>, e: ReflectiveOperationException): Nothing = throw RuntimeException(
    "Unable to instantiate GlideModule implementation for " + clazz,
    e,
)

fun Long.clampToInt(): Int = when {
    // Saturates instead of wrapping: 3_000_000_000L becomes Int.MAX_VALUE, and values inside the
    // Int range convert unchanged.
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> this.toInt()
}

fun Float.formatFloat(): String {
    if (isNaN()) {
        return "NaN"
    }
    if (isInfinite()) {
        return if (this < 0.0f) "-Infinity" else "Infinity"
    }
    // decimals is always 1, so the value is rounded to one decimal place and the toString branch
    // is the one taken.
    val decimals = maxOf(1, 0)
    val factor = 10.0f.pow(decimals)
    val scaled = this * factor
    val truncated = scaled.toInt()
    // Rounds half away from zero after toInt truncates toward zero: 2.46 scales to 24.6, truncates
    // to 24, rounds to 25 and gives 2.5; -2.46 gives -2.5.
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else if (scaled - truncated <= -0.5f) truncated - 1 else truncated) / factor
    return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
}
