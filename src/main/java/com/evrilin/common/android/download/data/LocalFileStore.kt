/*
 * Maps names to files under one root directory, and existing files to FileProvider content uris; a
 * missing file gives a null uri.
 */
package com.evrilin.common.android.download.data

import android.content.Context
import android.net.Uri
import java.io.File

class LocalFileStore(private val rootDirectory: File) {

    fun getFile(name: String): File = File(rootDirectory, name)

    fun getUri(fileName: String, context: Context): Uri? {
        return getFile(fileName).ifExistsOrNull { file ->
            file.getUri(context)
        }
    }

}
