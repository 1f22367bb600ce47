/*
 * Describes one kind of external deeplink: whether a URI matches, the navigation result it builds,
 * and sample links.
 */
package com.evrilin.common.navigation.externaldeeplink

import android.net.Uri
import com.evrilin.domain.entity.Page

interface ExternalDeeplinkHandler {
    fun matches(uri: Uri): Boolean
    fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult

    val samples: List<String>
}
