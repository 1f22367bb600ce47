/*
 * Extension functions and properties on Context and ConnectivityManager that shorten resource
 * lookups, system-service access, activity launching and a few file and network checks. Most are
 * one-line delegations to Resources, ContextCompat or the Context itself. openLink and
 * startResolvedActivity report launch failures through a caller-supplied callback instead of
 * throwing. findBaseContext and findActivity walk the ContextWrapper chain to recover a wrapped
 * Activity or another Context type. No state is kept between calls.
 */
package com.evrilin.android.ex

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

inline val Context.displayMetrics: DisplayMetrics get() = resources.displayMetrics
inline val Context.configuration: Configuration get() = resources.configuration

fun Context.color(@ColorRes resId: Int) =
    ContextCompat.getColor(this, resId)

/**
 * Returns true when the view intent starts; when no app handles the URI or the launch is refused,
 * returns whatever onFail answers for the exception, which is false by default.
 */
fun Context.openLink(uri: Uri, onFail: (Throwable) -> Boolean = { false }): Boolean {
    val browserIntent = Intent(Intent.ACTION_VIEW, uri)
    // Identifies the calling app to the browser
    browserIntent.putExtra("com.android.browser.application_id", packageName)
    return try {
        startActivity(browserIntent)
        true
    } catch (e: ActivityNotFoundException) {
        onFail(e)
    } catch (e: SecurityException) {
        onFail(e)
    }
}

/**
 * V must match the layout's root view, or the type of root when attachToRoot is true, because
 * LayoutInflater then returns root; otherwise the unchecked cast fails at the call site.
 */
fun <V : View> Context.inflate(
    @LayoutRes layoutResId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): V =
    layoutInflater.inflate(layoutResId, root, attachToRoot) as V

fun Context.drawable(@DrawableRes drawableResId: Int) =
    ContextCompat.getDrawable(this, drawableResId)

fun Context.drawableAttr(@AttrRes drawableResId: Int) = theme.drawable(drawableResId)

fun Context.attr(@AttrRes resId: Int) = theme.attr(resId)

fun Context.colorAttr(@AttrRes resId: Int) = theme.color(resId)

fun Context.colorSL(@ColorRes resId: Int) =
    ContextCompat.getColorStateList(this, resId)

fun Context.dimenPx(@DimenRes resId: Int) =
    resources.getDimensionPixelSize(resId)

fun Context.txt(@StringRes resId: Int) =
    resources.getText(resId)

fun Context.str(@StringRes resId: Int, vararg formatArgs: Any?) =
    resources.getString(resId, *formatArgs)

fun Context.quantityStr(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any) =
    resources.getQuantityString(resId, quantity, *formatArgs)

/**
 * Builds an explicit intent for T and lets block add extras or flags before launch; launch
 * failures are not caught here.
 */
inline fun <reified T : Any> Context.openActivity(
    options: Bundle? = null,
    block: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent, options)
}

/**
 * Walks baseContext links starting from this receiver and returns the first context of type T,
 * this included; returns null once a context is neither T nor a ContextWrapper, including a null
 * base.
 */
inline fun <reified T : Context> Context.findBaseContext(): T? {
    var context: Context? = this
    while (true) {
        if (context is T) {
            return context
        }

        if (context !is ContextWrapper) {
            return null
        }

        context = context.baseContext
    }
}

/**
 * Opens the system notification-settings screen for this app's package; nothing is caught, so a
 * missing settings activity throws to the caller.
 */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    startActivity(intent)
}

/**
 * A package whose lookup throws NameNotFoundException counts as not installed; flags 0 requests no
 * extra package details.
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
    try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
    return true
}

/**
 * Same wrapper walk as findBaseContext, fixed to Activity; a context that is not a ContextWrapper
 * ends the search with null.
 */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * mapper can replace the intent just before launch, for example by wrapping it; a missing handler
 * or a refused launch goes to onFail, whose result becomes the return value.
 */
inline fun Context.startResolvedActivity(
    intent: Intent,
    mapper: (Intent) -> Intent = { it },
    onFail: (Throwable) -> Boolean
): Boolean =
    try {
        startActivity(mapper(intent))
        true
    } catch (e: ActivityNotFoundException) {
        onFail(e)
    } catch (e: SecurityException) {
        onFail(e)
    }

fun Context.getLocale(): Locale {
    val locales = resources.configuration.locales
    // Uses the first configured locale, falling back to the JVM default when the list is empty.
    return if (locales.isEmpty) Locale.getDefault() else locales[0]
}

/**
 * This getter and the three after it throw NullPointerException if the service is unavailable from
 * this context.
 */
val Context.layoutInflater: LayoutInflater
    get() = ContextCompat.getSystemService(this, LayoutInflater::class.java)!!

val Context.notificationManager: NotificationManager
    get() = ContextCompat.getSystemService(this, NotificationManager::class.java)!!

val Context.clipboardManager: ClipboardManager
    get() = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!

val Context.imm: InputMethodManager
    get() = ContextCompat.getSystemService(this, InputMethodManager::class.java)!!

/**
 * Multiplies by screen density and truncates toward zero: at density 2.625, 10 dp gives 26.25 and
 * returns 26.
 */
fun Context.dip2px(value: Int): Int {
    val scale = resources.displayMetrics.density
    return (value * scale).toInt()
}

/**
 * Same truncation: 1.5 dp at density 2.625 gives 3.9375 and returns 3.
 */
fun Context.dip2px(value: Float): Int {
    val scale = resources.displayMetrics.density
    return (value * scale).toInt()
}

/**
 * Writes the bitmap as JPEG at quality 90 to images/<name>.jpg under internal storage, replacing
 * any existing file, and returns its absolute path; returns null when compression reports failure
 * or an I/O error is caught and printed.
 */
fun Context.saveBitmap(bitmap: Bitmap, name: String): String? {
    var result: String? = null
    try {
        // File treats the child as relative to filesDir despite the leading slash.
        val dir = File(filesDir, "/images")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "$name.jpg")
        file.createNewFile()
        val outStream = FileOutputStream(file, false)
        val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream)
        outStream.close()
        if (compressed) {
            result = file.absolutePath
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}

/**
 * True only when an active network exists and reports the internet capability, which says the
 * network claims internet access, not that access is validated.
 */
val ConnectivityManager.isNetworkConnected: Boolean
    get() {
        val active: Network? = activeNetwork
        return if (active != null) {
            getNetworkCapabilities(active)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else false
    }
/**
 * False whenever no network is active, since null never equals a Network.
 */
fun ConnectivityManager.isActiveNetwork(network: Network) =
    activeNetwork == network
