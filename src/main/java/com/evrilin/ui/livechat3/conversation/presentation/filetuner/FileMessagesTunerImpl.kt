/*
 * Tracks the download state of files shown in conversation messages and rebuilds item lists with
 * it. Messages register their file URL through onStartObserveFile; one repository observation runs
 * per URL, shared among messages by a reference count. Each emitted state is cached and signals
 * refreshIntent so that tuneItems runs again. tuneItems resolves message id to URL to cached state
 * through the helper, while download and cancel calls go straight to the repository.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FileMessagesTunerImpl @Inject constructor(
    private val repository: FileRepository,
    private val scope: CoroutineScope,
    vararg delegates: FileMessagesTunerDelegate<out ItemVs2>,
) : FileMessagesTuner {

    private val applierHelper = FileMessagesTunerDelegateHelper(*delegates)

    /**
     * Maps message id to file URL; several messages can point at the same URL.
     */
    private val messageFiles = mutableMapOf<String, String>()
    /**
     * Both maps are keyed by file URL, and their entries are removed together when the last
     * subscriber leaves.
     */
    private val fileSubscriptions = mutableMapOf<String, SharedJob>()
    private val fileStates = mutableMapOf<String, FileLoadState>()
    override val refreshIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow<Unit>()

    init {
        // Queues an initial refresh signal before any file is observed.
        refreshIntent.tryEmit(Unit)
    }

    override fun tuneItems(messages: List<ItemVs2>): List<ItemVs2> {
        return applierHelper.tuneItems(messages) { getFileLoadState(it) }
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        messageFiles[messageId] = fileUrl

        val job = fileSubscriptions[fileUrl]
        // The URL is already being observed, so this bumps the count and refreshes so the new
        // message picks up the cached state at once.
        if (job != null) {
            job.addSubscriber()
            refreshIntent.tryEmit(Unit)
            return
        }
        fileSubscriptions[fileUrl] = repository.observeFile(fileUrl, fileName)
            .onEach { state ->
                fileStates[fileUrl] = state
                refreshIntent.tryEmit(Unit)
            }
            .launchIn(scope)
            .asShared {
                fileSubscriptions -= fileUrl
                fileStates -= fileUrl
            }
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        // The message is only unmapped if it still points at this URL, so a message re-bound to
        // another file keeps its newer mapping.
        if (messageFiles[messageId] == fileUrl) messageFiles -= messageId
        fileSubscriptions[fileUrl]
            ?.removeSubscriber()
    }

    override fun onMessageDownloadClick(
        fileUrl: String,
        fileName: String
    ): Flow<FileDownloadState> {
        return repository.downloadFile(fileUrl, fileName)
    }

    override fun onMessageCancelDownloadClick(fileUrl: String, fileName: String) {
        repository.cancelDownload(fileUrl, fileName)
    }

    private fun getFileLoadState(messageId: String): FileLoadState? {
        val fileUrl = messageFiles[messageId] ?: return null
        return fileStates[fileUrl]
    }

    private fun Job.asShared(onCanceled: () -> Unit) = SharedJob(this, onCanceled)

    // Reference-counted job: runs onCanceled and cancels the job once the last subscriber leaves.
    private class SharedJob(
        val job: Job,
        val onCanceled: () -> Unit,
    ) {
        var count = 1

        fun addSubscriber() {
            count++
        }

        fun removeSubscriber() {
            count--
            if (count == 0) {
                onCanceled()
                job.cancel()
            }
        }
    }
}
