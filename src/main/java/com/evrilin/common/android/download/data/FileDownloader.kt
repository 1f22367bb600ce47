package com.evrilin.common.android.download.data

import android.content.Context
import com.evrilin.common.android.download.domain.FileDownloadState
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 8 * 1024 = 8192 bytes per buffer.
 */
private const val BUFFER_LENGTH_BYTES = 8 * 1024

/**
 * Downloads files over HTTP into the app's internal downloads directory, reporting progress.
 */
class FileDownloader @Inject constructor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * Emits Idle, then Downloading with a 0..1 progress for each buffer written when the server
     * tells the size, then Completed with the file's uri, or Error when the request fails, the
     * server answers with an error or the file can't be written. A partly written file is deleted
     * when the download fails or is cancelled.
     */
    fun download(url: String, fileName: String): Flow<FileDownloadState> = flow {
        emit(FileDownloadState.Idle())
        val target = LocalFileStore(context.internalDownloadsDir).getFile(fileName)
        val response = try {
            okHttpClient.newCall(Request.Builder().url(url).build()).execute()
        } catch (e: IOException) {
            null
        }
        if (response == null || !response.isSuccessful) {
            response?.close()
            emit(FileDownloadState.Error)
            return@flow
        }
        val body = response.body
        val size = body?.contentLength()?.takeIf { it >= 0 }
        var completed = false
        try {
            body?.byteStream()?.use { input ->
                FileOutputStream(target).use { output ->
                    val buffer = ByteArray(BUFFER_LENGTH_BYTES)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (size != null && size > 0) {
                            emit(FileDownloadState.Downloading(written.toFloat() / size, size))
                        }
                    }
                }
                completed = true
            }
        } catch (e: IOException) {
            completed = false
        } finally {
            response.close()
            if (!completed) target.delete()
        }
        if (completed) {
            emit(FileDownloadState.Completed(target.getUri(context), fromCache = false, size = size))
        } else {
            emit(FileDownloadState.Error)
        }
    }
}
