/*
 * Keeps a download state per URL, downloads files into local storage, copies picked files into the
 * app cache and uploads attachments to a page. Each URL has one shared MutableStateFlow in
 * fileStates, created on first observe or download and updated from sampled downloader events.
 * Downloads run in the injected scope, and the coroutine context of each running download or
 * upload is kept in runningJobs so it can be cancelled by URL or upload id. Local files are named
 * from the URL hash plus the bare file name and are looked up in the cache store first, then in
 * internal downloads.
 */
package com.evrilin.common.android.download.data

import android.content.Context
import android.net.Uri
import com.evrilin.android.ex.getFileName
import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.sampleWithLast
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class FileRepositoryImpl @Inject constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val remoteStore: PageRemoteStore,
    private val fileDownloader: FileDownloader,
) : FileRepository {

    private val cacheFileStore = LocalFileStore(context.externalCacheDir)
    private val internalDownloadsFileStore = LocalFileStore(context.internalDownloadsDir)
    /**
     * One shared state per URL: observeFile and downloadFile hand out the same instance, and
     * cancelDownload resets it to Idle.
     */
    private val fileStates = mutableMapOf<String /*url*/, MutableStateFlow<FileLoadState>>()
    /**
     * Entries are added when work starts and removed on completion, so a cancel after completion
     * finds nothing.
     */
    private val runningJobs = ConcurrentHashMap<String /*url or uploadId*/, CoroutineContext>()

    override fun observeFile(url: String, fileName: String): StateFlow<FileLoadState> {
        val localFileName = getLocalFileName(fileName, url)
        return getFileLoadState(url, localFileName)
    }

    override fun downloadFile(url: String, fileName: String): Flow<FileDownloadState> {
        val localFileName = getLocalFileName(fileName, url)
        val localUri = findLocalUri(localFileName)
        // A stored file skips the download: the returned flow emits a single Completed and the
        // shared state is not updated.
        if (localUri != null) {
            return flow { emit(FileDownloadState.Completed(localUri, true)) }
        }

        val stateToUpdate = getFileLoadState(url, localFileName)
        fileStates[url] = stateToUpdate
        return downloadFile(url, localFileName, stateToUpdate)
    }

    override fun copyToAppCache(sourceUri: Uri): Flow<Uri?> {
        return flow {
            // Only the last path segment is kept, so "docs/report.pdf" becomes "report.pdf", while
            // "", "." and ".." give null.
            val sourceName = sourceUri.getFileName(context)?.let { lastPathSegmentOrNull(it) }
            if (sourceName == null) {
                emit(null)
                return@flow
            }
            // The source is always copied, so an existing cache file with the same name is
            // overwritten with the chosen file's contents.
            val cacheFile = cacheFileStore.getFile(sourceName)
            // If openInputStream returns null nothing is copied, but the output file is still
            // created by FileOutputStream and its URI emitted.
            context.contentResolver.openInputStream(sourceUri).use { inputSteam ->
                FileOutputStream(cacheFile).use { outputStream ->
                    inputSteam?.copyTo(outputStream, FILE_COPY_BUFFER_SIZE_BYTES)
                }
            }
            emit(cacheFile.getUri(context))
        }.flowOn(Dispatchers.IO)
    }

    override fun cancelDownload(url: String, fileName: String) {
        // Order matters: the job is cancelled before its file is deleted, then observers are set
        // back to Idle.
        runningJobs.remove(url)?.cancel()
        findLocalFile(getLocalFileName(fileName, url)).ifExists { it.delete() }
        fileStates[url]?.value = FileLoadState.Idle(url)
    }

    override fun uploadFile(
        uploadId: String,
        pageId: Page.Id,
        fileUri: Uri,
        fileName: String?
    ): Flow<ContentBo<AttachmentDto.File>> {
        val start = flow<ContentBo<AttachmentDto.File>> {
            // Registered inside the flow, so the stored context is the collector's and
            // cancelUpload cancels that collection.
            runningJobs[uploadId] = currentCoroutineContext()
            emit(ContentBo.Loading)
            val result = remoteStore.uploadFile(pageId.asStringId(), fileUri, fileName)
            val error = result.exceptionOrNull()
            // A failed result emits Error and a successful one emits Data, each after Loading.
            if (error != null) {
                emit(ContentBo.Error(error))
            }
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value))
            }
        }
        // Runs on success, error and cancellation, so the entry never outlives the upload.
        return start.onCompletion {
            runningJobs.remove(uploadId)
        }
    }

    override fun cancelUpload(uploadId: String) {
        runningJobs.remove(uploadId)?.cancel()
    }

    /**
     * The download is launched at once in coroutineScope rather than on collection; the returned
     * flow only relays the states, so dropping it does not stop the download. Because onStart and
     * onCompletion sit after flowOn, runningJobs holds the launched job's context, which
     * cancelDownload cancels.
     */
    private fun downloadFile(
        url: String,
        fileName: String,
        stateToUpdate: MutableStateFlow<FileLoadState>,
    ): Flow<FileDownloadState> {
        val latestResultFlow = ConflatedSharedFlow<FileDownloadState>()
        // Sampling at 250 ms limits how often the shared state and relay flow are updated.
        return fileDownloader.download(url, fileName)
            .sampleWithLast(FILE_DOWNLOAD_PROGRESS_SAMPLING_RATE_MS)
            .onEach { state ->
                stateToUpdate.value = state.toFileLoadState(url)
                latestResultFlow.tryEmit(state)
            }
            .flowOn(Dispatchers.IO)
            .onStart { runningJobs[url] = currentCoroutineContext() }
            .onCompletion { runningJobs.remove(url) }
            .launchIn(coroutineScope)
            .let {
                latestResultFlow
            }
    }

    private fun createDownloadState(
        url: String,
        fileName: String,
    ): MutableStateFlow<FileLoadState> {
        // A file already present on disk starts the state as Loaded with its URI.
        val localExistingUri = findLocalUri(fileName)
        val initialState = if (localExistingUri != null) {
            FileLoadState.Loaded(url, localExistingUri.toString())
        } else {
            FileLoadState.Idle(url)
        }
        return MutableStateFlow(initialState)
    }

    private fun getLocalFileName(fileName: String, url: String): String {
        // Example: if url.hashCode() is 12345 and fileName is "a/b.pdf", the result is
        // "12345_b.pdf"; a negative hash keeps its minus sign.
        return "${url.hashCode()}_${File(fileName).name}"
    }

    private fun lastPathSegmentOrNull(name: String): String? {
        val segment = File(name).name
        return segment.takeUnless { it.isEmpty() || it == "." || it == ".." }
    }

    private fun getFileLoadState(
        url: String,
        fileName: String,
    ): MutableStateFlow<FileLoadState> {
        // Reused if present, so later callers get the flow already updated by a running download.
        val currentState = fileStates[url]
        return if (currentState == null) {
            createDownloadState(url, fileName).also { fileStates[url] = it }
        } else {
            currentState
        }
    }

    private fun findLocalUri(name: String): Uri? {
        val cacheUri = cacheFileStore.getUri(name, context)
        // The cache store wins when both directories hold the name.
        return cacheUri ?: internalDownloadsFileStore.getUri(name, context)
    }

    private fun findLocalFile(name: String): File {
        val cacheFile = cacheFileStore.getFile(name)
        // Falls back to the internal downloads File even when it does not exist, so callers check
        // existence.
        return if (cacheFile.exists()) cacheFile else internalDownloadsFileStore.getFile(name)
    }

    private fun FileDownloadState.toFileLoadState(url: String): FileLoadState {
        return when (this) {
            is FileDownloadState.Idle -> FileLoadState.Idle(url, size)
            is FileDownloadState.Downloading -> FileLoadState.DownloadingWithProgress(url, progress)
            is FileDownloadState.Completed -> FileLoadState.Loaded(
                url, localUri.toString(), size
            )

            // A failed download returns to Idle without a size, the same state cancelDownload
            // sets.
            FileDownloadState.Error -> FileLoadState.Idle(url)
        }
    }

    private companion object {
        /** limit for sampling events of file loading progress  **/
        const val FILE_DOWNLOAD_PROGRESS_SAMPLING_RATE_MS = 250L

        // buffer size used when copying a file into the app cache
        const val FILE_COPY_BUFFER_SIZE_BYTES = 1024 * 4
    }
}
