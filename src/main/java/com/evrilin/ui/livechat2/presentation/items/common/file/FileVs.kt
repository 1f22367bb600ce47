/*
 * Data holder pairing a file's id, name, optional extension and size with its FileLoadState.
 */
package com.evrilin.ui.livechat2.presentation.items.common.file

import com.evrilin.common.android.download.domain.FileLoadState

data class FileVs(
    val id: String,
    val name: String,
    val extension: String?,
    val size: Long? = null,
    val loadState: FileLoadState
)
