/*
 * Holds the callbacks that start and stop observing a file by its id and checksum; each defaults
 * to a no-op.
 */
package com.evrilin.ui.livechat2.presentation.items.file

class FileObserverCallbacks(
    val onStartObserveFile: (
        fileId: String,
        dataId: String,
        checkSum: String,
    ) -> Unit = { _, _, _ -> },
    val onStopObserveFile: (
        fileId: String,
        checkSum: String,
    ) -> Unit = { _, _ -> },
)
