/*
 * Keeps one repository subscription per file url, shared by every message showing that file, and
 * caches the latest load state it emits. Each emitted state and each extra subscriber emits on
 * refreshIntent so that items can be tuned again; tuneItems maps message id to url, url to cached
 * state, and hands that state to the delegate helper. Subscriptions are reference counted, and the
 * last stop removes the url's entries and cancels its job.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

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

    @Suppress("UNCHECKED_CAST")
    private val applierHelper = FileMessagesTunerDelegateHelper<ItemVs2>(
        delegates = delegates as Array<FileMessagesTunerDelegate<ItemVs2>>
    )

    private val messageFiles = mutableMapOf<String, String>() // message id to file url
    private val fileSubscriptions = mutableMapOf<String, FileMessagesTunerImpl.SharedJob>() // file url to subscription
    /**
     * Latest state per file url, reached only through messageFiles, so a message sees a state only
     * while its id maps to that url.
     */
    private val fileStates = mutableMapOf<String, FileLoadState>()

    override val refreshIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()

    init {
        // Emits once at creation so a refresh is requested before any file has reported a state.
        refreshIntent.tryEmit(Unit)
    }

    override fun tuneItems(messages: List<ItemVs2>): List<ItemVs2> {
        return applierHelper.tuneItems(messages) { messageId ->
            getFileLoadState(messageId)
        }
    }

    override fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String) {
        messageFiles[messageId] = fileUrl
        // A second message with the same url joins the existing job instead of opening another;
        // the refresh lets it show the state already cached for that url.
        val existSubscription = fileSubscriptions[fileUrl]
        if (existSubscription != null) {
            existSubscription.addSubscriber()
            refreshIntent.tryEmit(Unit)
            return
        }

        fileSubscriptions[fileUrl] = repository
            .observeFile(fileUrl, fileName)
            .onEach { state ->
                fileStates[fileUrl] = state
                refreshIntent.tryEmit(Unit)
            }
            .launchIn(scope).asShared {
                // Runs from removeSubscriber when the count reaches zero, just before the job is
                // canceled.
                fileSubscriptions.remove(fileUrl)
                fileStates.remove(fileUrl)
            }
    }

    override fun onStopObserveFile(messageId: String, fileUrl: String) {
        // Drops the mapping only while it still points at this url, so a message that has since
        // been mapped to another file keeps its newer entry.
        if (messageFiles[messageId] == fileUrl) messageFiles -= messageId
        // An unknown url does nothing.
        fileSubscriptions[fileUrl]?.removeSubscriber()
    }

    override fun onMessageDownloadClick(fileUrl: String, fileName: String): Flow<FileDownloadState> {
        return repository.downloadFile(fileUrl, fileName)
    }

    override fun onMessageCancelDownloadClick(fileUrl: String, fileName: String) {
        repository.cancelDownload(fileUrl, fileName)
    }

    private fun getFileLoadState(messageId: String): FileLoadState? {
        val fileUrl = messageFiles[messageId] ?: return null
        return fileStates[fileUrl]
    }

    private fun Job.asShared(onCanceled: () -> Unit): FileMessagesTunerImpl.SharedJob {
        return SharedJob(this, onCanceled)
    }

    // Job shared by all subscribers of one file; canceled when the last subscriber leaves.
    private class SharedJob(
        val job: Job,
        val onCanceled: () -> Unit,
    ) {
        /**
         * Starts at one for the message that created the subscription; two starts then one stop
         * leave 1 and keep the job, and a second stop reaches 0 and cancels it.
         */
        var count = 1

        fun addSubscriber() {
            count += 1
        }

        fun removeSubscriber() {
            count -= 1
            if (count == 0) {
                onCanceled()
                job.cancel()
            }
        }
    }
}
