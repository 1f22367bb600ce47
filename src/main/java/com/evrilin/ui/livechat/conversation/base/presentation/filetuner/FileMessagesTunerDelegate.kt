/*
 * One delegate per item class: type selects which items it receives, and tune returns that item
 * with the given load state applied.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.v2.ItemVs2

interface FileMessagesTunerDelegate<T : ItemVs2> {
    val type: Class<T>

    fun tune(item: T, downloadState: FileLoadState?): ItemVs2
}
