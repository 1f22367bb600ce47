/*
 * Applies a file load state to an outgoing template message by copying the nested file through the
 * header and then the item.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.ui.livechat2.presentation.items.template.OutTemplateMessageVs

object OutTemplateFileTunerDelegate : FileMessagesTunerDelegate<OutTemplateMessageVs> {

    override val type: Class<OutTemplateMessageVs> = OutTemplateMessageVs::class.java

    override fun tune(item: OutTemplateMessageVs, downloadState: FileLoadState?): OutTemplateMessageVs {
        // Only document headers carry a file. Other header kinds, or a null state, return the item
        // unchanged.
        return if (item.header is OutTemplateMessageVs.Header.Document && downloadState != null) {
            item.copy(
                header = item.header.copy(
                    file = item.header.file.copy(loadState = downloadState)
                )
            )
        }
        else {
            item
        }
    }
}
