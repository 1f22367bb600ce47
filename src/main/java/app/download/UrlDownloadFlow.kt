/*
 * Downloads the URL into a file named fileName inside the store's directory and reports progress
 * to a flow collector. The collector first receives Idle, then Downloading with the total length,
 * then fractional Downloading updates while bytes are copied, and finally a MediaUriEvent for the
 * saved file. An HTTP status outside 2xx or a missing body produces Failed. Cancellation or an I/O
 * error deletes the partial file.
 */
package app.download

import com.bumptech.glide.d_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import app.core2.PreferenceStore
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import kotlinx.coroutines.flow.FlowCollector
import logging.LogForest
import okhttp3.Request
import app.transfer.Downloading
import transfer.Failed
import transfer.Idle
import app.transfer.MediaUriEvent

class UrlDownloadFlow(
    private val url: String,
    private val store: PreferenceStore,
    private val fileName: String,
) {

    suspend fun download(collector: FlowCollector<Any?>) {
        collector.emit(Idle())
        try {
            val request = FirebasePerfOkHttpClient.execute(
                store.callFactory.newCall(
                    Request.Builder()
                        .url(url)
                        .build(),
                ),
            )

            val body = request.body
            val code = request.code

            // When the status is outside 2xx or the body is null, Failed is emitted and nothing is
            // written; any body that exists is closed first so the response is released.
            if (code !in 200..299 || body == null) {
                body?.close()
                collector.emit(Failed)
                return
            }

            val dir = store.directory.value
            val file = File(dir, fileName)

            // contentLength is -1 when the server gives no size; that value is still sent as the
            // total, but the maxLength check in the loop then suppresses per-chunk progress.
            val maxLength = body.contentLength().toFloat()
            collector.emit(Downloading(0f, maxLength.toLong()))
            // Write the file
            val input = body.source().inputStream()
            input.use { file.outputStream().use { fileOut ->
                var bytesCopied = 0
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    fileOut.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    bytes = input.read(buffer)
                    // Progress is the number of bytes written divided by the total; for example,
                    // 4096 bytes written of a 16384-byte body gives 0.25.
                    if (maxLength > 0) collector.emit(Downloading(bytesCopied.toFloat() / maxLength, null))
                }
            } }

            // Uri pointing at the downloaded file
            val uri = d_2.v(store.context, file)
            collector.emit(MediaUriEvent(isVideo = false, uri = uri))

        } catch (e: CancellationException) {
            // On cancellation the partial file is removed and the state returns to Idle;
            // rethrowing lets the coroutine still finish as cancelled.
            File(store.directory.value, fileName).delete()
            collector.emit(Idle())
            throw e
        } catch (e: IOException) {
            collector.emit(Failed)

            // Remove the maybe-downloaded file
            val file = File(store.directory.value, fileName)
            if (file.exists()) file.delete()

            // SSL and timeout errors emit Failed like other I/O errors but are not logged.
            if (e is SSLException || e is SocketTimeoutException) return
            LogForest.i(e, "Failed to load the file")
        }
    }
}
