/*
 * View state of one file: name, optional extension and size, and load state.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.file

import com.evrilin.common.android.download.domain.FileLoadState

data class FileVs(
    val id: String,
    val name: String,
    val extension: String?,
    val size: Long? = null,
    val loadState: FileLoadState
)
