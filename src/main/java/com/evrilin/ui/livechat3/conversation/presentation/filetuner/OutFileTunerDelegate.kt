/*
 * Delegate for outgoing file messages: it copies the item with the load state put into its
 * fileState, or returns it unchanged when no state is known.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat3.conversation.presentation.items.file.out.OutFileMessageVs

object OutFileTunerDelegate : FileMessagesTunerDelegate<OutFileMessageVs> {

    override val type = OutFileMessageVs::class.java

    override fun tune(
        item: OutFileMessageVs,
        downloadState: FileLoadState?
    ) = downloadState?.let {
        item.copy(fileState = item.fileState.copy(loadState = it))
    } ?: item
}
