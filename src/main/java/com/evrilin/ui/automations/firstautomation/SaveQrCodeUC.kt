/*
 * Encodes a string as a QR bitmap and saves it through saveBitmap under the name "qrCode". It then
 * emits a content Uri for the saved file, built with the "com.evrilin.fileprovider" authority. The
 * work runs on Dispatchers.IO and starts only when the flow is collected.
 */
package com.evrilin.ui.automations.firstautomation

import android.content.Context
import android.net.Uri
import com.evrilin.android.ex.saveBitmap
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import androidx.core.content.FileProvider

class SaveQrCodeUC @Inject constructor(private val context: Context) {
    operator fun invoke(content: String): Flow<Uri> = flow {
        val bitmap = content.toQrCode()
        // If saveBitmap returns null, the flow completes without emitting anything, so collectors
        // must handle an empty flow.
        context.saveBitmap(bitmap, "qrCode")
            ?.let {
                val file = File(it)
                val uri = FileProvider.getUriForFile(context, "com.evrilin" + ".fileprovider", file)
                emit(uri)
            }
    }
        .flowOn(Dispatchers.IO)
}
