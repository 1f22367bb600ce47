/*
 * Copies an outgoing file message with the new load state placed inside its fileState; a null
 * state returns the item untouched, so its previous load state stays.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.out.OutFileMessageVs

object OutFileTunerDelegate : FileMessagesTunerDelegate<OutFileMessageVs> {
    override val type: Class<OutFileMessageVs> = OutFileMessageVs::class.java

    override fun tune(item: OutFileMessageVs, downloadState: FileLoadState?): OutFileMessageVs {
        downloadState ?: return item
        return item.copy(fileState = item.fileState.copy(loadState = downloadState))
    }
}
