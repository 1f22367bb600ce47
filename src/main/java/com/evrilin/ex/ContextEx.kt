/*
 * Context extensions that hand text, shared content, phone numbers, email addresses, links and
 * local files to other apps through implicit intents, plus helpers for plain-text files in the app
 * cache directory. Most launchers build an intent, call startActivity and turn
 * ActivityNotFoundException or SecurityException into a logged warning, a toast or a false result
 * instead of a crash. openLink and openLinkCustomTab make a second attempt with a plain view
 * intent when the first start fails. The cache helpers resolve the same file name against
 * cacheDir, so a name written by saveToCache can be read, tested or deleted by the others.
 */
package com.evrilin.ex

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Browser
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.evrilin.R
import com.evrilin.android.ex.txt
import com.evrilin.timber.Timber
import java.io.File
import kotlin.io.readText
import kotlin.io.writeText

/**
 * Returns true once the chooser starts and false when no activity takes it or the start is
 * refused; no toast is shown, so any user feedback is left to the caller.
 */
fun Context.share(text: String, subject: String, title: String? = null): Boolean {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    return try {
        // A null title lets the chooser use its default heading.
        val shareIntent = Intent.createChooser(sendIntent, title)
        startActivity(shareIntent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to share text has been found", "text" to text)
        false
    } catch (e: SecurityException) {
        Timber.w(e, "No activity to share text has been found", "text" to text)
        false
    }
}

fun Context.shareByUri(type: String, uri: Uri) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = type
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    // The read grant lets the receiving app open the content behind uri, and createChooser carries
    // it over to the chosen target; assigning flags replaces any set before.
    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    startActivity(
        Intent.createChooser(
            shareIntent, null
        )
    )
}

fun Context.call(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // needed; the number is appended after "tel:" unchanged.
    val sendIntent: Intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())

    try {
        startActivity(sendIntent)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to make a phone call has been found", "phone" to phone)
        Toast.makeText(
            applicationContext,
            txt(R.string.install_app_call),
            Toast.LENGTH_LONG
        ).show()
    } catch (e: SecurityException) {
        Timber.w(e, "No activity to make a phone call has been found", "phone" to phone)
        Toast.makeText(
            applicationContext,
            txt(R.string.install_app_call),
            Toast.LENGTH_LONG
        ).show()
    }
}

fun Context.sendEmail(email: String) {
    // fromParts encodes the address as the scheme-specific part, so only apps handling mailto URIs
    // match ACTION_SENDTO.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))

    try {
        val shareIntent = Intent.createChooser(intent, txt(R.string.select_email_client))
        startActivity(shareIntent)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to send a email has been found", "email" to email)
        Toast.makeText(
            applicationContext,
            txt(R.string.install_app_email),
            Toast.LENGTH_LONG
        ).show()
    } catch (e: SecurityException) {
        Timber.w(e, "No activity to send a email has been found", "email" to email)
        Toast.makeText(
            applicationContext,
            txt(R.string.install_app_email),
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Returns true when either the link or the fallback opens; with no fallback a toast is shown and
 * false returned, while a failing fallback returns false without a toast.
 */
fun Context.openLink(link: String, fallback: String? = null): Boolean {
    val uri = link.toUri()
        .withEvrilinReferrer()
        .withExistingSchemeOrHttps()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // EXTRA_APPLICATION_ID names this app to the browser, which can then reuse one tab for links
    // coming from the same app.
    intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)

    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to open the link has been found", "link" to link)
        if (fallback == null) {
            Toast.makeText(
                applicationContext,
                txt(R.string.install_app_open_link),
                Toast.LENGTH_LONG
            ).show()
            // This return leaves the whole function from inside the try-expression, so the
            // fallback code below is skipped.
            return false
        }
        // Unlike the primary link, the fallback is not passed through withExistingSchemeOrHttps.
        val fallbackUri = fallback.toUri().withEvrilinReferrer()
        val intentFallback = Intent(Intent.ACTION_VIEW, fallbackUri)
        intentFallback.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        try {
            startActivity(intentFallback)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    } catch (e: SecurityException) {
        // Same steps as the ActivityNotFoundException branch above.
        Timber.w(e, "No activity to open the link has been found", "link" to link)
        if (fallback == null) {
            Toast.makeText(
                applicationContext,
                txt(R.string.install_app_open_link),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        val fallbackUri = fallback.toUri().withEvrilinReferrer()
        val intentFallback = Intent(Intent.ACTION_VIEW, fallbackUri)
        intentFallback.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        try {
            startActivity(intentFallback)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }
}

/**
 * Returns true only when the custom tab itself starts; the plain view attempt after a failure
 * never changes the result to true.
 */
fun Context.openLinkCustomTab(link: String): Boolean {
    val uri = link.toUri().withEvrilinReferrer()

    val customTabIntent = CustomTabsIntent.Builder().build()
    customTabIntent.intent.apply {
        data = uri
        // NO_HISTORY keeps the tab out of the back stack once the user leaves it, and NEW_TASK
        // allows starting from a non-activity Context.
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    return try {
        startActivity(customTabIntent.intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to open custom tabs for the link has been found", "link" to link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        // The plain browser is only a fallback; the result is still reported as not opened
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
        } catch (ex: SecurityException) {
        }
        false
    } catch (e: SecurityException) {
        Timber.w(e, "No activity to open custom tabs for the link has been found", "link" to link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, packageName)
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
        } catch (ex: SecurityException) {
        }
        false
    }
}

/**
 * The string is parsed as given; returns true when a viewer starts, otherwise shows a toast and
 * returns false.
 */
fun Context.openLocalFile(uri: String): Boolean {
    val newIntent = Intent()
    newIntent.action = Intent.ACTION_VIEW
    newIntent.data = uri.toUri()
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // The read grant lets the viewer open a content URI owned by this app.
    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return try {
        startActivity(newIntent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "No activity to open local file has been found")
        Toast.makeText(
            applicationContext,
            txt(R.string.no_app_found_to_open_file),
            Toast.LENGTH_LONG
        ).show()
        false
    } catch (e: SecurityException) {
        Timber.w(e, "No activity to open local file has been found")
        Toast.makeText(
            applicationContext,
            txt(R.string.no_app_found_to_open_file),
            Toast.LENGTH_LONG
        ).show()
        false
    }
}

/**
 * An update changes lastUpdateTime, so after any update this returns false; if the package lookup
 * fails, a first install is assumed.
 */
fun Context.isFirstInstall(): Boolean {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        packageInfo.firstInstallTime == packageInfo.lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.e(e, "Name or package not found")
        true
    }

}


fun Context.saveToCache(fileName: String, jsonString: String) {
    val file = File(cacheDir, fileName)
    // writeText replaces any existing content and writes UTF-8; an I/O failure propagates to the
    // caller.
    file.writeText(jsonString)
}

fun Context.readFromCache(fileName: String): String? {
    val file = File(cacheDir, fileName)
    // Returns null when the file is absent, so callers can tell a missing entry from an empty one.
    return if (file.exists()) file.readText() else null
}

fun Context.deleteCacheFile(fileName: String) {
    val file = File(cacheDir, fileName)
    if (file.exists()) {
        // The result of delete is ignored, so a failed delete goes unnoticed.
        file.delete()
    }
}

fun Context.cacheFileExists(fileName: String): Boolean {
    return File(cacheDir, fileName).exists()
}
