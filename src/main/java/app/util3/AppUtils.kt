/*
 * Loose helpers that a larger Android app calls from screens, data code and networking. They map
 * send results to display content, run Room transactions, and bring Play Services tasks and
 * StateFlows into coroutines and Compose. They also compare and hash Bundles by content, hit-test
 * touches across a view tree, and route back presses, navigation and UI actions to activities and
 * nav controllers. A group of response helpers turns HTTP headers into a cache entry, a charset
 * and epoch times. No function keeps state between calls, and the AppUtils object only forwards to
 * the top-level functions so Java code can call them as static methods.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.room.withTransaction as roomTransaction
import com.evrilin.common.navigation.NavigationActivityHost as NavHostActivity
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.ErrorReporter2
import app.messaging.NoContent
import app.channels.events.Action2
import app.channels.events.BrowserAction
import app.channels.events.ClosePanelAction
import app.channels.events.CloseScreenAction
import app.channels.events.NavigationAction
import app.channels.events.ShowMapAction
import app.channels.events.UiAction
import com.evrilin.design.compose.component.Placeholder as EmptyStateView
import app.compose.support.Failure
import app.state.CurrentPlanTransition
import app.send.ErrorResult
import app.send.InitialState
import app.send.RateLimitConfig
import app.send.ResultState
import com.evrilin.ex.openLink
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import com.google.android.gms.tasks.Task
import com.evrilin.R
import com.evrilin.data.db.AppRoomDatabase
import com.evrilin.ui.launch.LaunchActivity
import com.evrilin.ui.signin.SignInActivity
import com.evrilin.util.Result
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Maps each send state to what the screen shows: the initial state becomes no content, an error
 * becomes Error carrying its cause, and a rate-limit config becomes an AcceptInviteEvent wrapping
 * its message count and both limiters.
 */
fun ResultState.toDisplayState(): ContentBase = when (this) {
    // InitialState is matched by equality with its INSTANCE, not by type.
    InitialState.INSTANCE -> NoContent
    is ErrorResult -> Error(cause)
    is RateLimitConfig -> AcceptInviteEvent(
        CurrentPlanTransition(messageCount, limiter, backLimiter)
    )
}

/**
 * Room's withTransaction runs the block inside one database transaction, committing when it
 * returns and rolling back if it throws; the database is passed in so the block needs no outer
 * reference.
 */
suspend fun <R> AppRoomDatabase.withTransaction(block: suspend (AppRoomDatabase) -> R): R {
    return this.roomTransaction { block(this) }
}

/**
 * enabled defaults to true, so a caller that passes only onBack intercepts back presses while this
 * stays in composition.
 */
@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    // The R8 copy of activity-compose's BackHandler, handed on to the library.
    androidx.activity.compose.BackHandler(enabled, onBack)
}

@Composable
fun EmptyView(
    modifier: Modifier,
    onRetry: () -> Unit
) {
    // fillMaxSize is added to whatever modifier the caller passes, so the empty state takes all
    // the space its parent allows; the try-again button calls onRetry.
    EmptyStateView(
        modifier = modifier.fillMaxSize(),
        imageRes = R.drawable.img_tech_work,
        title = stringResource(R.string.title_empty_view_oops),
        subtitle = stringResource(R.string.subtitle_empty_view_oops),
        primaryActionText = stringResource(R.string.btn_try_again),
        primaryOnClick = onRetry
    )
}

/**
 * A Density built from a Context takes its density and font scale from that context's resources.
 */
internal fun Context.makeDensity(): Density =
    Density(this)

internal fun packIntPair(a: Int): Long {
    val highInt = a
    // The value fills the upper 32 bits and the lower 32 stay zero: a = 1 gives 4294967296, and a
    // = -1 gives -4294967296 because the sign carries over.
    val shiftedHigh = highInt.toLong() shl 32
    return shiftedHigh or 0L
}

/**
 * Suspends until a Play Services task finishes and returns its result, throws its exception, or
 * cancels; both paths check the exception before the cancel flag.
 */
suspend fun <T> Task<T>.awaitTask(): T {
    // A task that has already finished is read directly, without registering a listener or
    // suspending.
    if (!this.isComplete) {
        // The executor simply calls run, so the listener runs on whichever thread completes the
        // task; the coroutine's own dispatcher then decides where it continues.
        return suspendCancellableCoroutine { continuation ->
            this.addOnCompleteListener(Executor { it.run() }) { task ->
                val exception = task.exception
                when {
                    exception != null -> continuation.resumeWithException(exception)
                    // A cancelled task cancels the waiting coroutine, which then sees a
                    // CancellationException as if it had been cancelled itself.
                    task.isCanceled -> continuation.cancel()
                    else -> continuation.resume(task.result)
                }
            }
        }
    } else {
        val exception = this.exception
        if (exception != null) {
            throw exception
        }

        if (this.isCanceled) {
            // Mirrors the suspended path: coroutine machinery treats a CancellationException as
            // cancellation rather than failure.
            throw CancellationException("Task $this was cancelled normally.")
        }

        return this.result
    }
}

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val minActiveState = Lifecycle.State.STARTED
    val context = EmptyCoroutineContext

    // The flow's current value seeds the state, so the first frame already has data; the flow,
    // lifecycle, state and context are keys, and changing any of them restarts the producer.
    return produceState(value, this, lifecycle, minActiveState, context) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and starts a
        // fresh collect each time it climbs back.
        lifecycle.repeatOnLifecycle(minActiveState) {
            // With EmptyCoroutineContext this withContext changes nothing, so collection stays in
            // the producer's context.
            withContext(context) {
                this@collectAsStateWithLifecycle.collect { this@produceState.value = it }
            }
        }
    }
}

/**
 * Orders null before any value: null against 5 gives -1, 5 against null gives 1, two nulls give 0
 * through the identity check, and two non-nulls use compareTo.
 */
fun <T : Comparable<T>> T?.compareNullable(other: T?): Int = when {
    this === other -> 0
    this == null -> -1
    other == null -> 1
    else -> this.compareTo(other)
}

/**
 * Compares two Bundles by content, recursing into nested Bundles and comparing arrays element by
 * element; plain equals would match only identical instances.
 */
fun Bundle.bundlesEqual(bundle: Bundle): Boolean {
    if (this === bundle) return true
    // Because the sizes are equal, the loop needs to walk only this Bundle's keys.
    if (this.size() != bundle.size()) return false

    for (key in this.keySet()) {
        // Bundle's untyped get returns null both for a missing key and for a stored null.
        val value1 = this[key]
        val value2 = bundle[key]

        // Only values that are neither the same instance nor equal reach the type-specific checks.
        if (value1 !== value2 && value1 != value2) {
            // When exactly one side is null they cannot match, and the smart casts below need both
            // values non-null.
            if (value1 == null || value2 == null) return false

            when {
                value1 is Bundle && value2 is Bundle -> {
                    if (!value1.bundlesEqual(value2)) return false
                }
                value1 is Array<*> && value2 is Array<*> -> {
                    // contentDeepEquals also descends into arrays nested inside object arrays.
                    if (!value1.contentDeepEquals(value2)) return false
                }
                value1 is ByteArray && value2 is ByteArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is ShortArray && value2 is ShortArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is IntArray && value2 is IntArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is LongArray && value2 is LongArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is FloatArray && value2 is FloatArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is DoubleArray && value2 is DoubleArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is CharArray && value2 is CharArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                value1 is BooleanArray && value2 is BooleanArray -> {
                    if (!value1.contentEquals(value2)) return false
                }
                else -> {
                    // The outer check has already found these values unequal, so this branch
                    // always returns false, including for arrays of different types.
                    if (value1 != value2) return false
                }
            }
        }
    }

    return true
}

/**
 * Hashes array and Bundle values by content, as bundlesEqual compares them, folding each value in
 * as result = 31 * result + itemHash; keys are not hashed, so one key holding null gives 31 * 1 +
 * 0 = 31.
 */
fun Bundle.bundleHashCode(): Int {
    var result = 1

    for (key in this.keySet()) {
        val value = this[key]
        val itemHash = when (value) {
            null -> 0
            is Bundle -> value.bundleHashCode()
            is Array<*> -> value.contentDeepHashCode()
            is ByteArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is BooleanArray -> value.contentHashCode()
            else -> value.hashCode()
        }
        result = 31 * result + itemHash
    }

    return result
}

/**
 * Walks the whole view tree and, for each view that passes filter, reports whether the touch falls
 * inside that view's on-screen bounds.
 */
internal fun dispatchTouchToChildren(
    view: View,
    rect: Rect,
    ev: MotionEvent,
    filter: (View) -> Boolean,
    dispatch: (View, Boolean) -> Unit
) {
    if (view is ViewGroup) {
        val count = view.childCount
        for (i in 0 until count) {
            val child = view.getChildAt(i)
            // Recursion runs before the filter check, so the deepest views are dispatched first
            // and the root last.
            dispatchTouchToChildren(child, rect, ev, filter, dispatch)
        }
    }

    if (filter(view)) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // rect serves as scratch for every view and holds the last checked view's bounds when the
        // walk returns.
        rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        // rawX and rawY are screen coordinates, matching getLocationOnScreen. A view at (100, 200)
        // sized 50 by 40 gives the rect (100, 200, 150, 240), so a touch at (120, 210) is inside,
        // while one at x = 150 is not because Rect.contains excludes the right and bottom edges.
        val isInside = rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        dispatch(view, isInside)
    }
}

internal fun Fragment.handleBackPress(navController: NavController) {
    try {
        // popBackStack returns false when there is nothing to pop, and only then is the back press
        // handed to the activity.
        if (!navController.popBackStack()) {
            requireActivity().onBackPressed()
        }
    } catch (e: IllegalStateException) {
        // A nav controller that throws IllegalStateException is treated like an empty stack.
        requireActivity().onBackPressed()
    }
}

// True when the signed byte is above 0xBF.
internal fun isContinuationByte(b: Byte): Boolean {
    return b > -65
}

/**
 * Keeps the success or failure outcome but drops the payload: a success becomes Result(Unit), and
 * a failure carries its original value on.
 */
internal fun Result<*>.toUnitResult(): Result<Unit> {
    if (this.isSuccess) {
        this.value
        return Result(Unit)
    } else {
        return Result(this.value)
    }
}

internal fun Fragment.navigateToDestination(directions: NavDirections, navController: NavController) {
    // navigate throws when the action id is unknown from the current destination, for example when
    // an earlier navigation has already left the screen that owns the action, so such calls, and
    // calls with no current destination, return silently.
    navController.currentDestination?.getAction(directions.actionId) ?: return
    // Navigation options are null, so only what the action itself defines applies.
    navController.navigate(directions.actionId, directions.arguments, null)
}

/**
 * Turns a UI action into an activity-level effect: routing to sign-in, opening links or a map
 * search, the app-details settings page, or the launch screen; any other action is ignored.
 */
fun handleEffect(activity: FragmentActivity, action: Action2) {
    when (action) {
        is CloseScreenAction -> {
            // Inside the sign-in activity, navigation returns to the sign_in destination in its
            // own graph instead of starting another copy of the activity.
            if (activity is SignInActivity) {
                // The cast expects SignInActivity to implement the nav host interface, whose
                // containerId is used to find the nav controller.
                val containerId = (activity as NavHostActivity).containerId
                val navController = activity.findNavController(containerId)
                // popUpTo sign_in with inclusive removes the existing sign_in entry before the new
                // one is added, so the stack holds a single sign_in.
                navController.navigate(
                    R.id.sign_in,
                    null,
                    navOptions { popUpTo(R.id.sign_in) { inclusive = true } }
                )
            } else {
                // Elsewhere a fresh SignInActivity starts and the current activity finishes, so
                // back does not return to it.
                activity.startActivity(Intent(activity, SignInActivity::class.java), null)
                activity.finish()
            }
        }
        is BrowserAction -> activity.openLink(action.url.getString(activity), action.fallbackUrl?.getString(activity))
        is ShowMapAction -> activity.openLink(
            "https://www.google.com/maps/search/?api=1&query=${
                URLEncoder.encode("${action.latitude},${action.longitude}", "UTF-8")
            }",
            null
        )
        is UiAction -> {
            // Opens the system app-details settings page; FLAG_ACTIVITY_NEW_TASK lets it open in
            // its own task.
            val actionName = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val appContext = activity.applicationContext
            // specificLink, when present, replaces this app's package name, so another package's
            // details page can be shown.
            val packageName = action.specificLink?.getString(activity) ?: appContext.packageName
            val uri = Uri.fromParts("package", packageName, null)
            activity.startActivity(Intent(actionName, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        is ClosePanelAction -> activity.startActivity(Intent(activity, LaunchActivity::class.java), null)
        else -> Unit
    }
}

/**
 * findNavController runs before the type check and throws when the fragment has no nav controller,
 * even for actions that are not NavigationAction; only a NavigationAction then executes.
 */
fun handleNavEvent(fragment: Fragment, action: Action2) {
    val navController = fragment.findNavController()
    if (action is NavigationAction) {
        action.execute(fragment, navController)
    }
}

/**
 * Builds a Volley cache entry from response headers, returning null when there are no headers or
 * when Cache-Control forbids caching.
 */
fun NetworkResponse.parseCacheHeaders(): Cache.Entry? {
    val currentTime = System.currentTimeMillis()
    val headers = this.headers ?: return null
    // A missing or unparsable Date becomes 0, which later rules out the Expires branch.
    val serverDate = headers["Date"]?.parseHttpDate() ?: 0L
    val cacheControl = headers["Cache-Control"]
    val hasMaxAge: Boolean
    var maxAge: Long = 0
    var staleWhileRevalidate: Long = 0
    var hasMustRevalidate = false
    if (cacheControl != null) {
        // Any Cache-Control header selects the max-age branch below, even one without a max-age
        // token; maxAge then stays 0 and Expires is ignored.
        hasMaxAge = true
        val tokens = cacheControl.split(",").toTypedArray()
        for (token in tokens) {
            // Trimming drops spaces and control characters, so " max-age=60" still matches.
            val token2 = token.trim { it <= ' ' }
            if (token2 == "no-cache" || token2 == "no-store") {
                // no-cache or no-store anywhere in the list means no entry at all, whatever came
                // before it.
                return null
            } else if (token2.startsWith("max-age=")) {
                try {
                    // 8 is the length of "max-age=", so max-age=60 yields 60; a non-numeric value
                    // keeps the earlier maxAge.
                    maxAge = token2.substring(8).toLong()
                } catch (e: Exception) {
                    // A malformed value keeps the default.
                }
            } else if (token2.startsWith("stale-while-revalidate=")) {
                try {
                    // 23 is the length of "stale-while-revalidate=".
                    staleWhileRevalidate = token2.substring(23).toLong()
                } catch (e: Exception) {
                    // A malformed value keeps the default.
                }
            } else if (token2 == "must-revalidate" || token2 == "proxy-revalidate") {
                // A revalidation directive removes the stale window, making ttl equal to softTtl.
                hasMustRevalidate = true
            }
        }
    } else {
        hasMaxAge = false
    }

    val serverExpires = headers["Expires"]?.parseHttpDate() ?: 0L
    val lastModified = headers["Last-Modified"]?.parseHttpDate() ?: 0L
    val serverEtag = headers["ETag"]

    val refreshTime: Long
    val expireTime: Long
    if (hasMaxAge) {
        // Cache-Control: max-age=60, stale-while-revalidate=30 gives softTtl = now + 60000 ms and
        // ttl = now + 90000 ms; adding must-revalidate makes both now + 60000.
        refreshTime = currentTime + maxAge * 1000
        expireTime = if (hasMustRevalidate) {
            refreshTime
        } else {
            refreshTime + staleWhileRevalidate * 1000
        }
    } else if (serverDate > 0 && serverExpires >= serverDate) {
        // Without Cache-Control, the server's freshness span is applied to local time: Expires
        // five minutes after Date gives both times as now + 300000 ms, whatever the server clock
        // says.
        refreshTime = currentTime + (serverExpires - serverDate)
        expireTime = refreshTime
    } else {
        // With neither source, both times are 0, so the entry is due for refresh and expired at
        // once.
        refreshTime = 0L
        expireTime = 0L
    }

    // In Volley, softTtl marks when the entry should be refreshed and ttl when it may no longer be
    // served.
    val baseConfig1 = Cache.Entry()
    baseConfig1.data = this.data
    baseConfig1.etag = serverEtag
    baseConfig1.softTtl = refreshTime
    baseConfig1.ttl = expireTime
    baseConfig1.serverDate = serverDate
    baseConfig1.lastModified = lastModified
    baseConfig1.responseHeaders = headers
    baseConfig1.allResponseHeaders = this.allHeaders
    return baseConfig1
}

/**
 * Reads the charset parameter from Content-Type and skips the media type segment: "text/html;
 * charset=ISO-8859-1" gives ISO-8859-1, and a missing map, header or parameter gives utf-8.
 */
fun Map<String, String>?.parseCharset(): String {
    if (this != null) {
        val contentType = this["Content-Type"]
        if (contentType != null) {
            val tokens = contentType.split(";").toTypedArray()
            for (i in 1 until tokens.size) {
                // The name match is case-sensitive, and "charset=" with no value splits to a
                // single part once empty trailing parts are dropped, so it is skipped.
                val pair = tokens[i].trim { it <= ' ' }.split("=").dropLastWhile { it.isEmpty() }
                if (pair.size == 2 && pair[0] == "charset") {
                    return pair[1]
                }
            }
        }
    }
    return "utf-8"
}

fun String.parseHttpDate(): Long {
    return try {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; the
        // pattern reads RFC 1123 dates in GMT, and Locale.US fixes the English day and month
        // names.
        val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        // The parsed Date's time is in epoch milliseconds.
        simpleDateFormat.parse(this)!!.time
    } catch (e: ParseException) {
        // "0" and "-1" are logged only at verbose level while other unparsable strings log as
        // errors; every failure returns 0.
        if (this != "0" && this != "-1") {
            VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", this)
        } else {
            VolleyLog.v("Unable to parse dateStr: %s, falling back to 0", this)
        }
        0L
    }
}

/**
 * Only GET and HEAD count as having no body; the match is case-sensitive, so any other string,
 * including "get" or an unknown method, returns true.
 */
internal fun hasRequestBody(method: String): Boolean {
    when (method) {
        "GET", "HEAD" -> return false
    }
    return true
}

/** The R8 copy of the Facebook SDK's event store (persist every pending event), handed on to the library. */
fun saveAll(collection: Any) {
    FacebookEventStore.persistAll(collection)
}

/** The R8 copy of the Facebook SDK's event store (persist one key's events), handed on to the library. */
fun saveEntry(entry: Any, baseConfig: Any) {
    FacebookEventStore.persist(entry, baseConfig)
}

/**
 * A random version 4 UUID in its 36-character hyphenated form.
 */
fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

/** The R8 copy of the Facebook SDK's suggested-events layout observer, handed on to the library. */
fun Activity.attachLayoutListener() {
    FacebookEventStore.startTracking(this)
}

fun Activity.detachLayoutListener() {
    FacebookEventStore.stopTracking(this)
}

/**
 * Rethrows the stored exception when the result holds a Failure, and does nothing otherwise.
 */
fun Result<*>.throwIfFailed() {
    val value = this.value
    if (value is Failure) {
        throw value.exception
    }
}

/**
 * Key under which [ErrorReporter2] tracks failures of the event-store functions above, and the name the
 * decompiled callers (Kotlin and Java) call this file's functions by.
 */
object AppUtils {
    @JvmStatic
    fun handleNavEvent(fragment: Fragment, action: Action2) = app.util3.handleNavEvent(fragment, action)

    @JvmStatic
    fun handleEffect(activity: FragmentActivity, action: Action2) = app.util3.handleEffect(activity, action)

    @JvmStatic
    fun handleBackPress(fragment: Fragment, navController: NavController) = fragment.handleBackPress(navController)

    @JvmStatic
    fun navigateToDestination(fragment: Fragment, directions: NavDirections, navController: NavController) =
        fragment.navigateToDestination(directions, navController)

    @JvmStatic
    fun randomUuid(): String = app.util3.randomUuid()

    /** A fresh id for the navigation params store (NavigationEx's saveParamsToStore id). */
    @JvmStatic
    fun newParamsId(): String = com.evrilin.design.base.randomId()

    @JvmStatic
    fun throwIfFailed(result: Result<*>) = result.throwIfFailed()

    @JvmStatic
    fun <T : Comparable<T>> compareNullable(first: T?, second: T?): Int = first.compareNullable(second)

    @JvmStatic
    fun saveEntry(entry: Any, baseConfig: Any) = app.util3.saveEntry(entry, baseConfig)

    @JvmStatic
    fun packIntPair(a: Int): Long = app.util3.packIntPair(a)

    suspend fun <R> withTransaction(database: AppRoomDatabase, block: suspend (AppRoomDatabase) -> R): R =
        database.withTransaction(block)

    @JvmStatic
    @Composable
    fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = app.util3.BackHandler(enabled, onBack)
}
