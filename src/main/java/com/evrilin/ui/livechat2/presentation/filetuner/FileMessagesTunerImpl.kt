/*
 * Keeps live file load states for chat messages and applies them to the item list.
 * onStartObserveFile links a message id to its file URL. All messages showing that URL share one
 * repository observation. Each state update is stored and emitted on refreshIntent, and callers
 * then re-run tuneItems. onStopObserveFile releases one subscriber, and the last release cancels
 * the observation and drops its cached state.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.design.base.ItemVs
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
    vararg delegates: FileMessagesTunerDelegate<out ItemVs>
) : FileMessagesTuner {

    private val applierHelper = FileMessagesTunerDelegateHelper<ItemVs>(*(delegates as Array<FileMessagesTunerDelegate<in ItemVs>>)) // the helper dispatches by exact item class

    /**
     * Maps a message id to the file URL it shows. One URL may back several messages.
     */
    private val messageFiles = mutableMapOf<String, String>()
    /**
     * Holds one reference-counted observation job per file URL.
     */
    private val fileSubscriptions = mutableMapOf<String, SharedJob>()
    /**
     * Holds the latest load state per file URL, written by the observation flow.
     */
    private val fileStates = mutableMapOf<String, FileLoadState>()

    /**
     * Seeded with one emission so that a collector refreshes right away.
     */
    override val refreshIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow<Unit>().apply {
        tryEmit(Unit)
    }

    override fun tuneItems(messages: List<ItemVs>): List<ItemVs> {
        return applierHelper.tuneItems(messages) { messageId -> getFileLoadState(messageId) }
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        messageFiles[messageId] = fileUrl
        // If a job already exists for the URL, it gains a subscriber and a refresh is requested so
        // the new message picks up the cached state. run yields a non-null Boolean, so the elvis
        // branch launches a new observation only when no job exists.
        fileSubscriptions[fileUrl]
            ?.addSubscriber()
            ?.run { refreshIntent.tryEmit(Unit) }
            ?: fileSubscriptions.put(
                fileUrl,
                repository.observeFile(fileUrl, fileName)
                    .onEach {
                        fileStates[fileUrl] = it
                        refreshIntent.tryEmit(Unit)
                    }
                    .launchIn(scope)
                    .asShared {
                        // Removing the job and the state together means a later start launches a
                        // fresh observation.
                        fileSubscriptions.remove(fileUrl)
                        fileStates.remove(fileUrl)
                    }
            )
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        // The mapping is removed only if it still points to this URL, so a message rebound to
        // another file keeps its newer entry.
        if (messageFiles[messageId] == fileUrl) messageFiles -= messageId
        fileSubscriptions[fileUrl]?.removeSubscriber()
    }

    override fun onMessageDownloadClick(fileUrl: String, fileName: String): Flow<FileDownloadState> {
        return repository.downloadFile(fileUrl, fileName)
    }

    override fun onMessageCancelDownloadClick(fileUrl: String, fileName: String) {
        repository.cancelDownload(fileUrl, fileName)
    }

    private fun getFileLoadState(messageId: String): FileLoadState? {
        // Looks up message to URL, then URL to state, and returns null if either is missing.
        return messageFiles[messageId]?.let { fileStates[it] }
    }

    private fun Job.asShared(onCanceled: () -> Unit) = SharedJob(
        job = this,
        onCanceled = onCanceled
    )

    // Reference-counted job: cancelled, with onCanceled run, once the last subscriber leaves.
    private class SharedJob(
        val job: Job,
        val onCanceled: () -> Unit
    ) {
        // Starts at 1 for the subscriber whose start call created the job.
        var count = 1

        fun addSubscriber() {
            ++count
        }

        fun removeSubscriber() {
            // For example, two messages share a URL, so the count is 2. The first stop leaves 1,
            // and the second reaches 0 and tears down.
            --count
            if (count == 0) {
                onCanceled()
                job.cancel()
            }
        }
    }
}
