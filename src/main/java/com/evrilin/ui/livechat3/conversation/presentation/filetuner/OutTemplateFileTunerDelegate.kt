/*
 * Delegate for outgoing template messages. Only a Document header carries a file, so the load
 * state is written into header.file; other header types, or a null state, leave the item
 * untouched. Nested copy calls rebuild the item, header and file while keeping their other fields.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat3.conversation.presentation.items.template.OutTemplateMessageVs

object OutTemplateFileTunerDelegate : FileMessagesTunerDelegate<OutTemplateMessageVs> {

    override val type = OutTemplateMessageVs::class.java

    override fun tune(
        item: OutTemplateMessageVs,
        downloadState: FileLoadState?
    ): OutTemplateMessageVs {
        val header = item.header
        return if (header is OutTemplateMessageVs.Header.Document && downloadState != null) {
            item.copy(
                header = header.copy(
                    file = header.file.copy(
                        loadState = downloadState
                    )
                )
            )
        } else {
            item
        }
    }
}
