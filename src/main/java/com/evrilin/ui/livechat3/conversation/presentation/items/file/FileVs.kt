/*
 * Carries a file item's id, name, optional extension and size, and load state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.file

import com.evrilin.common.android.download.domain.FileLoadState

data class FileVs(
    val id: String,
    val name: String,
    val extension: String?,
    val size: Long? = null,
    val loadState: FileLoadState
)
