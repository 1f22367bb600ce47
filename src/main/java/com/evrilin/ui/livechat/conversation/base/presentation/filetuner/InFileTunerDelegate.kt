/*
 * Copies an incoming file message with the new load state placed inside its fileState; a null
 * state returns the item unchanged, keeping whatever load state it already had.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`.InFileMessageVs

object InFileTunerDelegate : FileMessagesTunerDelegate<InFileMessageVs> {
    override val type: Class<InFileMessageVs> = InFileMessageVs::class.java

    override fun tune(item: InFileMessageVs, downloadState: FileLoadState?): InFileMessageVs {
        downloadState ?: return item
        return item.copy(fileState = item.fileState.copy(loadState = downloadState))
    }
}
