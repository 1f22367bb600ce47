/*
 * Copies a non-null load state into an incoming file message's nested file state, producing a new
 * item. With null, the item comes back unchanged and keeps its existing load state.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat2.presentation.items.file.`in`.InFileMessageVs

object InFileTunerDelegate : FileMessagesTunerDelegate<InFileMessageVs> {

    override val type: Class<InFileMessageVs> = InFileMessageVs::class.java

    override fun tune(item: InFileMessageVs, downloadState: FileLoadState?): InFileMessageVs {
        return downloadState?.let {
            item.copy(fileState = item.fileState.copy(loadState = downloadState))
        } ?: item
    }
}
