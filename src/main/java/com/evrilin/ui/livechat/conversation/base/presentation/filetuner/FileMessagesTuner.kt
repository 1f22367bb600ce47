/*
 * Contract for tuning chat message items with file load state: downloads start and cancel by file
 * url and name, and each message registers and unregisters interest in its file by id and url.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.presentation.tuner.ItemTuner2
import kotlinx.coroutines.flow.Flow

interface FileMessagesTuner : ItemTuner2 {
    fun onMessageDownloadClick(fileUrl: String, fileName: String): Flow<FileDownloadState>
    fun onMessageCancelDownloadClick(fileUrl: String, fileName: String)
    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String)
    fun onStopObserveFile(messageId: String, fileUrl: String)
}
