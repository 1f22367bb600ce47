package com.evrilin.android.ex

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The display name of the file behind this link: for a content link, the name its provider
 * reports; otherwise (or when the provider has none) the last path segment. Null if neither exists.
 */
fun Uri.getFileName(context: Context): String? {
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        val displayName = runCatching {
            context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        }.getOrNull()
        if (!displayName.isNullOrEmpty()) return displayName
    }
    return lastPathSegment
}

/** Every query parameter of this link by name, with its first value (a parameter without a value maps to ""). */
fun Uri.getQueryParametersMap(): Map<String, String> =
    queryParameterNames.associateWith { name -> getQueryParameter(name).orEmpty() }
