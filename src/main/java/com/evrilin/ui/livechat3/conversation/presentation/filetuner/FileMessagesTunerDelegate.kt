/*
 * Strategy keyed by item class: type picks the handled items, and tune returns a replacement item
 * given an optional load state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.compose.v2.ItemVs2

interface FileMessagesTunerDelegate<T : ItemVs2> {
    val type: Class<T>

    fun tune(item: T, downloadState: FileLoadState?): ItemVs2
}
