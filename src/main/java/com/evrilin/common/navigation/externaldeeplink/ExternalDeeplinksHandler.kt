/*
 * Routes an incoming URI to the first injected handler that matches it, passing the last active
 * page id from user prefs. Failures and unmatched links yield null rather than a result.
 */
package com.evrilin.common.navigation.externaldeeplink

import android.net.Uri
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.app.AppScope
import com.evrilin.kotlin.ex.getFileName
import javax.inject.Inject

@AppScope
class ExternalDeeplinksHandler @Inject constructor(
    private val handlers: Set<@JvmSuppressWildcards ExternalDeeplinkHandler>,
    private val userPrefs: UserPrefs,
) {
    fun handle(uri: Uri): ExternalDeeplinkResult? {
        // Any exception from prefs or a handler is swallowed, and handle returns null.
        return runCatching {
            // With no stored last active page, no handler is consulted and handle returns null.
            val pageId = userPrefs.lastActivePageId ?: return null
            // If several handlers match, the set's iteration order decides which one handles the
            // link.
            val handler = handlers.find { it.matches(uri) }
            return handler?.handle(pageId, uri)
        }.getOrNull()
    }

    private fun ExternalDeeplinkHandler.sampleLines(): CharSequence {
        // Builds one "sample : name:1" line per sample, joined by newlines.
        return samples.joinToString("\n") { s -> s.sampleLine(this) }
    }

    private fun String.sampleLine(handler: ExternalDeeplinkHandler): CharSequence {
        return "$this : ${handler.getFileName()}:1"
    }
}
