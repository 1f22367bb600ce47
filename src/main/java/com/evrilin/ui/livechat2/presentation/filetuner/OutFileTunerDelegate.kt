/*
 * Copies a non-null load state into an outgoing file message's nested file state, producing a new
 * item. With null, the item comes back unchanged and keeps its existing load state.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat2.presentation.items.file.out.OutFileMessageVs

object OutFileTunerDelegate : FileMessagesTunerDelegate<OutFileMessageVs> {

    override val type: Class<OutFileMessageVs> = OutFileMessageVs::class.java

    override fun tune(item: OutFileMessageVs, downloadState: FileLoadState?): OutFileMessageVs {
        return downloadState?.let {
            item.copy(fileState = item.fileState.copy(loadState = downloadState))
        } ?: item
    }
}
