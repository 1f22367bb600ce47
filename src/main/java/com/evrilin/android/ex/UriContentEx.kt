package com.evrilin.android.ex

import android.content.Context
import android.net.Uri
import com.evrilin.util.MimeTypeHelper
import java.io.InputStream

/**
 * The extension of the file behind this link, lowercased, taken from the link text ("" when it has none).
 */
fun Uri.getFileExtension(): String = MimeTypeHelper.getFileExtensionFromUrl(toString())

/**
 * The mime type of the file behind this link: the one its content provider reports, else the one its extension
 * stands for; "" when neither is known (it then parses to no media type).
 */
fun Uri.getMimeType(context: Context): String =
    context.contentResolver.getType(this)
        ?: MimeTypeHelper.getMimeType(getFileExtension())
        ?: ""

/**
 * Opens the file behind this link for reading; null when the content resolver cannot open it.
 */
fun Uri.getInputStream(context: Context): InputStream? = context.contentResolver.openInputStream(this)
