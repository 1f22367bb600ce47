/*
 * Delegate for incoming file messages: it copies the item with the load state put into its
 * fileState, or returns it unchanged when no state is known.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`.InFileMessageVs

object InFileTunerDelegate : FileMessagesTunerDelegate<InFileMessageVs> {

    override val type = InFileMessageVs::class.java

    override fun tune(item: InFileMessageVs, downloadState: FileLoadState?) =
        downloadState?.let {
            item.copy(fileState = item.fileState.copy(loadState = it))
        } ?: item
}
