/*
 * Small File and Context helpers: content uris through FileProvider, calls that run only when a
 * file exists, and a downloads directory under filesDir.
 */
package com.evrilin.common.android.download.data

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun File.getUri(context: Context): Uri {
    return FileProvider.getUriForFile(context, "com.evrilin.fileprovider", this)
}

/**
 * Returns null without calling predicate when the file is missing, so a null result can also mean
 * the file is absent.
 */
fun <T> File.ifExistsOrNull(predicate: (File) -> T): T? {
    return if (exists()) predicate(this) else null
}

inline fun File.ifExists(predicate: (File) -> Unit) {
    if (exists()) predicate(this)
}

/**
 * Creates the directory, with any missing parents, on each access where it does not yet exist.
 */
val Context.internalDownloadsDir: File
    get() = File(filesDir, "/downloads").also { if (!it.exists()) it.mkdirs() }
