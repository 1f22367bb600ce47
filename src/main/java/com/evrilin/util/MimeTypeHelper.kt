/*
 * Finds MIME types from file extensions, checking a small audio table before falling back to the
 * platform MimeTypeMap.
 */
package com.evrilin.util

import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypeHelper {

    /**
     * Keyed by lowercase extension; for example "m4a" returns audio/x-m4a without a MimeTypeMap
     * lookup.
     */
    private val mimeTypeToExtMap = mapOf(
        "mp3" to "audio/mp3",
        "mp4" to "audio/mp4",
        "m4a" to "audio/x-m4a",
        "aac" to "audio/aac",
    )

    fun getMimeType(lowerCaseExtension: String): String? = mimeTypeToExtMap[lowerCaseExtension]
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCaseExtension)

    fun getFileExtensionFromUrl(url: String): String = MimeTypeMap.getFileExtensionFromUrl(url)
        .lowercase(Locale.getDefault())
}
