/*
 * Gathers standalone helpers: index checks that build their messages with
 * TextFormats.lenientFormat, small Compose building blocks, a pointer-input helper, reflective
 * lookup and invocation of composable functions, event-binding JSON parsing, Glide image-header
 * probing, one-time maps setup, and a few View and RecyclerView tweaks. The only shared state is
 * the two top-level vars, which only initializeMaps writes. Composables are invoked by a chain:
 * invokeComposable loads the class, findComposableMethod guesses the compiled signature,
 * findCompatibleMethod matches it, and invokeComposableMethod fills the full argument array. The
 * image helpers all ask each parser in turn and rewind the input between attempts.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAll
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.TextFormats
import app.events.binding.BindingEventType
import app.events.binding.BindingMethod
import app.events.binding.EventBinding
import app.events.binding.ParameterComponent
import app.events.binding.PathComponent
import app.maps.internal.BinderObjectWrapper
import app.maps.internal.BitmapDescriptorDelegates
import app.maps.internal.CameraUpdateDelegates
import app.maps.internal.MapsCreatorLoader
import app.maps.internal.ParcelWriter
import app.ui.components.IconSource
import app.ui.components.TintedIcon
import app.ui.image.ImageSpec
import app.ui.layout.WidthMode
import app.ui.messages.audio.AudioMessageStatus
import app.ui.panel.ContentPanel
import app.ui.panel.ContentPanelState
import app.ui.theme.LocalAppColors
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.compose.MapApplier
import com.evrilin.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

/**
 * Set by initializeMaps once the delegates are stored, after which it returns 0 at once; nothing
 * shown resets it.
 */
var rendererInitialized = false
/**
 * Starts at 1, logged as LEGACY; becomes 2 only when the creator's renderer query answers 2.
 */
var loadedRendererType: Int = 1

// Read limit used while image header parsers probe a stream (5 MB).
private const val MARK_READ_LIMIT = 5242880

/**
 * A position may equal size because it names a gap between elements, so for size 3 the values 0
 * through 3 pass and 4 throws; checkElementIndex is the stricter variant.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index >= 0 && index <= size) {
        return
    }
    throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
}

/**
 * Requires 0 <= start <= end <= size and reports the first failing rule: a bad start, then a bad
 * end, then the order. For size 5, start 3 and end 2, both bounds are in range, so the order
 * message is chosen.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    TextFormats.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start,
                    )
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

/**
 * Callers pass only invalid indexes, so a non-negative index is assumed to exceed size; a negative
 * size throws IllegalArgumentException instead of returning text.
 */
fun badPositionIndex(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return TextFormats.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size >= 0) {
        return TextFormats.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
    throw IllegalArgumentException("negative size: $size")
}

@Composable
fun AudioMessageRow(
    modifier: Modifier,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    icon: IconSource?,
    iconTint: Color,
    leadingContent: @Composable () -> Unit,
) {
    // Background and clip use the same 12dp shape, and padding comes last, so the content sits
    // 12dp inside the rounded background.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .wrapContentWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading content comes first, then a fixed 8dp horizontal gap before the text.
        leadingContent()
        Spacer(Modifier.size(8.dp, 0.dp))
        Text(
            text = text,
            color = textColor,
            style = MaterialTheme.typography.titleSmall,
        )
        // The spacer is inside the branch, so a row without an icon has no trailing gap.
        if (icon != null) {
            Spacer(Modifier.size(8.dp, 0.dp))
            // The same tint is passed for both color arguments; offset moves the icon down and
            // right without changing the row's measured size.
            TintedIcon(
                icon,
                Modifier.align(Alignment.Bottom).offset(4.dp, 6.dp),
                iconTint,
                iconTint,
            )
        }
    }
}

@Composable
fun FullWidthTitle(modifier: Modifier, text: String) {
    // Fills the width so start alignment places the title at the left edge of the parent.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = LocalAppColors.current.titleText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun TitleRow(modifier: Modifier, title: String, content: @Composable RowScope.() -> Unit) {
    // The title and the caller's content are centered vertically; no spacing is inserted between
    // them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.titleText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge,
        )
        content()
    }
}

@Composable
fun SpecImage(spec: ImageSpec, modifier: Modifier, painter: Painter) {
    // Every drawing option except the painter comes from the spec.
    Image(
        painter = painter,
        contentDescription = spec.contentDescription,
        modifier = modifier,
        alignment = spec.alignment,
        contentScale = spec.contentScale,
        alpha = spec.alpha,
        colorFilter = spec.colorFilter,
    )
}

@Composable
fun MapSideEffect(key: Any?, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    // Must be composed inside map content whose applier is a MapApplier, otherwise the cast throws
    // ClassCastException.
    val map = (currentComposer.applier as MapApplier).map
    // The block runs once per key value; a new key cancels the running block and starts it again.
    LaunchedEffect(key) {
        block(map)
    }
}

@Composable
fun OutlinedTag(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColors.current.chipBackground,
    text: String,
) {
    // Clipping before the background rounds the fill, the border is drawn on the same shape, and
    // padding is applied last so the text sits inside the border.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .border(BorderStroke(2.dp, LocalAppColors.current.chipBorder), RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        fontSize = 13.sp,
    )
}

@Composable
fun ContentPanelSection(modifier: Modifier = Modifier, state: ContentPanelState) {
    // Passes no-op lambdas for ContentPanel's two trailing function arguments.
    ContentPanel(modifier, state, {}, {})
}

// Waits for a pointer event in which the secondary button is pressed and every change has just gone down.
suspend fun AwaitPointerEventScope.awaitSecondaryDown(): PointerInputChange {
    // Events that do not match, such as moves, primary presses or already consumed changes, are
    // skipped without being consumed; the first change of the matching event is returned.
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (
        !(event.buttons.isSecondaryPressed &&
            event.changes.fastAll { !it.isConsumed && !it.previousPressed && it.pressed })
    )
    return event.changes[0]
}

/**
 * Throws NullPointerException carrying the caller's message.
 */
fun ensureNotNull(value: Any?, message: String) {
    if (value != null) {
        return
    }
    throw NullPointerException(message)
}

// Composable methods may carry a mangled suffix after '-', so those names match too.
@Throws(NoSuchMethodException::class)
fun findCompatibleMethod(methods: Array<Method>, name: String, vararg argTypes: Class<*>): Method =
    methods.firstOrNull { method ->
        (name == method.name || method.name.startsWith("$name-")) && run {
            // A method matches only if the counts are equal and each declared parameter type
            // either equals the argument type as a Kotlin class, so int and Integer compare equal,
            // or is a supertype of it. The first match in declaredMethods order wins.
            val parameterTypes = method.parameterTypes
            parameterTypes.size == argTypes.size &&
                parameterTypes.mapIndexed { index, type ->
                    type.kotlin == argTypes[index].kotlin || type.isAssignableFrom(argTypes[index])
                }.all { it }
        }
    } ?: throw NoSuchMethodException("$name not found")

fun findComposableMethod(composableClass: Class<*>, name: String, vararg args: Any?): Method? {
    // Null arguments are dropped here, so the type list can be shorter than args.
    val argTypes = args.mapNotNull { it?.javaClass }.toTypedArray()
    return try {
        // A composable takes the Composer followed by one "changed" int per ten parameters.
        val changedParamsCount = if (argTypes.isEmpty()) 1 else ceil(argTypes.size / 10.0).toInt()
        val changedParamTypes = (0 until changedParamsCount).map { Int::class.java }.toTypedArray()
        findCompatibleMethod(
            composableClass.declaredMethods,
            name,
            *argTypes,
            Composer::class.java,
            *changedParamTypes,
        )
    } catch (e: ReflectiveOperationException) {
        // Falls back to the first declared method matching the name alone, whatever its
        // parameters, and returns null if none exists.
        try {
            composableClass.declaredMethods.find { it.name == name || it.name.startsWith("$name-") }
        } catch (ignored: ReflectiveOperationException) {
            null
        }
    }
}

fun getDrawable(context: Context, resId: Int): Drawable? =
    ResourceManagerInternal.get().getDrawable(context, resId)

@Throws(JSONException::class)
fun parseEventBinding(mapping: JSONObject): EventBinding {
    // getString and getJSONArray throw JSONException when a required key is missing, which applies
    // to event_name, method, event_type, app_version and path.
    val eventName = mapping.getString("event_name")
    // Upper-casing with Locale.ENGLISH keeps enum names independent of the device locale; an
    // unknown name makes valueOf throw IllegalArgumentException.
    val method = BindingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
    val eventType = BindingEventType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
    val appVersion = mapping.getString("app_version")
    val jsonPath = mapping.getJSONArray("path")
    val path = ArrayList<PathComponent>()
    for (i in 0 until jsonPath.length()) {
        path.add(PathComponent(jsonPath.getJSONObject(i)))
    }
    // path_type defaults to "absolute", parameters may be absent and then yield an empty list, and
    // optString returns an empty string for a missing component_id or activity_name.
    val pathType = mapping.optString("path_type", "absolute")
    val jsonParameters = mapping.optJSONArray("parameters")
    val parameters = ArrayList<ParameterComponent>()
    if (jsonParameters != null) {
        for (i in 0 until jsonParameters.length()) {
            parameters.add(ParameterComponent(jsonParameters.getJSONObject(i)))
        }
    }
    val componentId = mapping.optString("component_id")
    val activityName = mapping.optString("activity_name")
    // The constructor takes componentId before pathType, which is not the order they are read in.
    return EventBinding(
        eventName,
        method,
        eventType,
        appVersion,
        path,
        parameters,
        componentId,
        pathType,
        activityName,
    )
}

@Throws(IOException::class)
fun getOrientation(parsers: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): Int {
    // A null stream gives -1, the same value as "no parser knew the orientation".
    if (inputStream == null) {
        return -1
    }
    var stream: InputStream = inputStream
    // Each parser must be able to rewind, so a stream without mark support is wrapped in a pooled
    // buffered stream.
    if (!stream.markSupported()) {
        stream = RecyclableBufferedInputStream(stream, byteArrayPool)
    }
    // A parser that reads past this limit invalidates the mark, and the following reset throws
    // IOException.
    stream.mark(MARK_READ_LIMIT)
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val orientation = try {
            parser.getOrientation(stream, byteArrayPool)
        } finally {
            // The reset runs in finally, so the next parser, or the caller after an exception,
            // sees the stream at the marked start.
            stream.reset()
        }
        // The first parser to report an orientation other than -1 wins, and the rest are not
        // asked.
        if (orientation != -1) {
            return orientation
        }
    }
    return -1
}

@Throws(IOException::class)
fun getType(parsers: List<ImageHeaderParser>, inputStream: InputStream?, byteArrayPool: ArrayPool): ImageType {
    if (inputStream == null) {
        return ImageType.UNKNOWN
    }
    var stream: InputStream = inputStream
    // Same rewind scheme as getOrientation, with ImageType.UNKNOWN as the "not recognized" value.
    if (!stream.markSupported()) {
        stream = RecyclableBufferedInputStream(stream, byteArrayPool)
    }
    stream.mark(MARK_READ_LIMIT)
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val type = try {
            parser.getType(stream)
        } finally {
            stream.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

@Throws(IOException::class)
fun getType(parsers: List<ImageHeaderParser>, buffer: ByteBuffer?): ImageType {
    if (buffer == null) {
        return ImageType.UNKNOWN
    }
    for (i in 0 until parsers.size) {
        val parser = parsers[i]
        val type = try {
            parser.getType(buffer)
        } finally {
            (buffer as Buffer).position(0)
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

@Synchronized
fun initializeMaps(context: Context): Int {
    Preconditions.checkNotNull(context, "Context is null")
    Log.d("c", "preferredRenderer: null")
    if (rendererInitialized) {
        return 0
    }
    val creator = try {
        MapsCreatorLoader.getCreator(context)
    } catch (e: GooglePlayServicesNotAvailableException) {
        return e.errorCode
    }
    try {
        val cameraUpdateFactory = creator.newCameraUpdateFactoryDelegate()
        Preconditions.checkNotNull(cameraUpdateFactory)
        // The camera factory is always replaced, but the bitmap factory is only stored while its
        // slot is empty, so the first stored one stays.
        CameraUpdateDelegates.cameraUpdateFactory = cameraUpdateFactory
        val bitmapDescriptorFactory = creator.newBitmapDescriptorFactoryDelegate()
        if (BitmapDescriptorDelegates.bitmapDescriptorFactory == null) {
            Preconditions.checkNotNull(bitmapDescriptorFactory, "delegate must not be null")
            BitmapDescriptorDelegates.bitmapDescriptorFactory = bitmapDescriptorFactory
        }
    } catch (e: RemoteException) {
        // The flag is still false here, so a later call tries the whole setup again.
        throw RuntimeRemoteException(e)
    }
    // Set before the renderer queries, so a failure in them is only logged and never causes
    // another setup.
    rendererInitialized = true
    try {
        // Transaction 9 reports the renderer type.
        val reply = creator.transact(creator.obtainRequestParcel(), 9)
        // The reply is read before it is recycled; any answer other than 2 leaves the stored type
        // unchanged.
        val rendererType = reply.readInt()
        reply.recycle()
        if (rendererType == 2) {
            loadedRendererType = 2
        }
        // Transaction 10 logs the initialization with the wrapped context.
        val wrappedContext = BinderObjectWrapper(context)
        val request = creator.obtainRequestParcel()
        ParcelWriter.writeStrongInterface(request, wrappedContext)
        request.writeInt(0)
        creator.transactVoid(request, 10)
    } catch (e: RemoteException) {
        Log.e("c", "Failed to retrieve renderer type or log initialization.", e)
    }
    // Only 1 and 2 have names in the log; any other value prints "null".
    val renderer = loadedRendererType
    Log.d(
        "c",
        "loadedRenderer: " + when (renderer) {
            1 -> "LEGACY"
            2 -> "LATEST"
            else -> "null"
        },
    )
    return 0
}

/**
 * Static methods are called without a receiver; otherwise the class needs a public no-argument
 * constructor. Any failure is logged without its throwable and then rethrown unchanged.
 */
fun invokeComposable(className: String, methodName: String, composer: Composer, vararg args: Any?) {
    try {
        val composableClass = Class.forName(className)
        val method = findComposableMethod(composableClass, methodName, *args)
            ?: throw NoSuchMethodException("Composable $className.$methodName not found")
        method.isAccessible = true
        if (java.lang.reflect.Modifier.isStatic(method.modifiers)) {
            invokeComposableMethod(method, null, composer, *args)
            return
        }
        invokeComposableMethod(method, composableClass.getConstructor().newInstance(), composer, *args)
    } catch (e: Exception) {
        Log.w("PreviewLogger", "Failed to invoke Composable Method '$className.$methodName'", null)
        throw e
    }
}

@Throws(IllegalAccessException::class, InvocationTargetException::class)
fun invokeComposableMethod(method: Method, instance: Any?, composer: Composer, vararg args: Any?) {
    // Everything before the last Composer parameter is a real argument. For a static (String,
    // Composer, int) method, composerIndex is 1, changedParams is ceil(1/10) = 1, and defaultStart
    // equals the total of 3, so there are no default masks.
    val composerIndex = method.parameterTypes.indexOfLast { it == Composer::class.java }
    val thisParams = if (instance != null) 1 else 0
    // A receiver counts toward the ten values per changed int, and a Composer at index 0 still
    // gets one changed int.
    val changedParams = if (composerIndex == 0) 1 else ceil((thisParams + composerIndex) / 10.0).toInt()
    val changedStart = composerIndex + 1
    val defaultStart = changedParams + changedStart
    val totalParams = method.parameterTypes.size
    // A trailing default mask is assumed only when parameters remain after the changed ints. For
    // (String, Composer, int, int), the total 4 differs from 3, so defaultParams is ceil(1/31) =
    // 1, and the check passes because 1 + 3 = 4.
    val defaultParams = if (totalParams != defaultStart) ceil(composerIndex / 31.0).toInt() else 0
    check(defaultParams + defaultStart == totalParams) { "params don't add up to total params" }
    // Real arguments, then the Composer, then zeroed "changed" ints, then default masks with every bit set.
    val arguments = Array<Any?>(totalParams) { index ->
        when (index) {
            in 0 until composerIndex ->
                if (index >= 0 && index <= args.size - 1) {
                    args[index]
                } else {
                    // Missing real arguments are filled with the zero value of the declared
                    // primitive type, matched by name, or null for reference types.
                    when (method.parameterTypes[index].name) {
                        "double" -> 0.0
                        "int" -> 0
                        "byte" -> 0.toByte()
                        "char" -> '\u0000'
                        "long" -> 0L
                        "boolean" -> false
                        "float" -> 0f
                        "short" -> 0.toShort()
                        else -> null
                    }
                }
            composerIndex -> composer
            in changedStart until defaultStart -> 0
            in defaultStart until totalParams -> 2097151
            else -> error("Unexpected index")
        }
    }
    // Any exception thrown inside the composable arrives wrapped in InvocationTargetException.
    method.invoke(instance, *arguments)
}

// A zero-length animator lasting as long as the longest child keeps the set's duration correct.
fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
    // Total length is the largest delay plus duration: A with a 100ms delay and 300ms duration and
    // B with 350ms and no delay give 400ms.
    var totalDuration = 0L
    for (i in 0 until animators.size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        totalDuration = max(totalDuration, animator.duration + startDelay)
    }
    val fix: Animator = ValueAnimator.ofInt(0, 0)
    fix.duration = totalDuration
    // Mutates the caller's list by inserting the zero-length animator at index 0.
    animators.add(0, fix)
    animatorSet.playTogether(animators)
}

fun setLineHeight(textView: TextView, lineHeight: Int) {
    com.bumptech.glide.f_2.l(lineHeight)
    // Extra spacing is the target height minus the font's line height, with a multiplier of 1: a
    // target of 20 with a font height of 16 adds 4, and a smaller target adds negative spacing.
    val fontHeight = textView.paint.getFontMetricsInt(null)
    // When the heights are equal, the existing line spacing is left untouched.
    if (lineHeight != fontHeight) {
        textView.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
    }
}

fun disableChangeAnimations(recyclerView: RecyclerView) {
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

@Composable
fun audioMessageTitle(status: AudioMessageStatus): String {
    // Depends on the enum's declaration order: ordinals 0 and 1 share the normal title, 2 maps to
    // the error title, and any later ordinal throws.
    val titleRes = when (status.ordinal) {
        0, 1 -> R.string.message_audio_title
        2 -> R.string.message_audio_error_title
        else -> throw NoWhenBranchMatchedException()
    }
    return stringResource(titleRes)
}

fun applyWidthMode(modifier: Modifier, mode: WidthMode): Modifier =
    when (mode.ordinal) {
        0 -> modifier.fillMaxWidth()
        1 -> modifier
        else -> throw NoWhenBranchMatchedException()
    }

// Runs the block while keeping the layout manager's saved state, e.g. the scroll position.
fun preserveLayoutState(recyclerView: RecyclerView, block: () -> Unit) {
    // The state is null when there is no layout manager; the restore goes to whatever manager is
    // attached after the block runs.
    val state = recyclerView.layoutManager?.onSaveInstanceState()
    block()
    recyclerView.layoutManager?.onRestoreInstanceState(state)
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid elements run from 0 to size - 1, so for size 3 the index 3 throws, unlike
    // checkPositionIndex.
    if (index >= 0 && index < size) {
        return
    }
    // A negative index is reported before size is checked; a negative size with a non-negative
    // index throws IllegalArgumentException instead.
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        TextFormats.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        TextFormats.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}
