/*
 * Strategy that copies a file load state into one kind of chat item.
 */
package com.evrilin.ui.livechat2.presentation.filetuner

import com.evrilin.common.android.download.domain.FileLoadState
import com.evrilin.design.base.ItemVs

interface FileMessagesTunerDelegate<T : ItemVs> {
    val type: Class<T>

    fun tune(item: T, downloadState: FileLoadState?): ItemVs
}
