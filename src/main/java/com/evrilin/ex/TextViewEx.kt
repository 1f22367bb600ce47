/*
 * Renders HTML into a TextView with clickable links, passing the caller's click callback along
 * with a handler that opens a link's URL, with a referrer added, in an app that can view it.
 */
package com.evrilin.ex

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.evrilin.android.ex.linkifyHtml

fun TextView.linkifyHtml(
        value: CharSequence,
        underline: Boolean = false,
        click: (String) -> Unit = { }
) = linkifyHtml(value, underline, click) { url ->
    with(context) {
        val uri = Uri.parse(url).withEvrilinReferrer()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Tells the browser which app launched it, so it can reuse a tab for this package.
        intent.putExtra("com.android.browser.application_id", packageName)
        // A missing handler app or a refused launch is swallowed, so the tap does nothing instead
        // of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        } catch (e: SecurityException) {
        }
    }
}
