/*
 * Contract for a conversation item tuner that extends ItemTuner2 with per-message file
 * observation, starting and stopping it, plus triggering or cancelling a download whose states
 * come back as a flow.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileDownloadState
import com.evrilin.common.presentation.tuner.ItemTuner2
import kotlinx.coroutines.flow.Flow

interface FileMessagesTuner : ItemTuner2 {

    fun onStartObserveFile(messageId: String, fileUrl: String, fileName: String)
    fun onStopObserveFile(messageId: String, fileUrl: String)

    fun onMessageDownloadClick(fileUrl: String, fileName: String): Flow<FileDownloadState>
    fun onMessageCancelDownloadClick(fileUrl: String, fileName: String)
}
