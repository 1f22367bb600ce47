/*
 * Contract for a tuner that overlays file load state on chat items: a download click returns a
 * progress flow, and start and stop calls bracket each message's observation of a file URL.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.presentation.tuner.ItemTuner
import kotlinx.coroutines.flow.Flow

interface FileMessagesTuner : ItemTuner {

    fun onMessageDownloadClick(fileUrl: String, fileName: String): Flow<FileDownloadState>
    fun onMessageCancelDownloadClick(fileUrl: String, fileName: String)

    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String)
    fun onStopObserveFile(messageId: String, fileUrl: String)
}
