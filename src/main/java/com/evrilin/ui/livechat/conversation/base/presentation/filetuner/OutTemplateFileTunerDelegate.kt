/*
 * Applies the load state only to outgoing template messages whose header is a Document, replacing
 * the load state of that header's file; any other header kind, or a null state, returns the item
 * as it is.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateMessageVs

object OutTemplateFileTunerDelegate : FileMessagesTunerDelegate<OutTemplateMessageVs> {
    override val type: Class<OutTemplateMessageVs> = OutTemplateMessageVs::class.java

    override fun tune(item: OutTemplateMessageVs, downloadState: FileLoadState?): OutTemplateMessageVs {
        val documentVs = item.header as? OutTemplateMessageVs.Header.Document ?: return item
        downloadState ?: return item
        return item.copy(
            header = documentVs.copy(
                file = documentVs.file.copy(loadState = downloadState)
            )
        )
    }
}
