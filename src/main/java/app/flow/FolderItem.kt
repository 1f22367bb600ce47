/*
 * Wraps an AutomationFolder as a list item, with a short toString label.
 */
package app.flow

import app.bundle.util.LinearBarcodeWriter
import app.messaging.AutomationFolder

internal data class FolderItem(val folder: AutomationFolder) : LinearBarcodeWriter() {
    override fun toString() = "Folder(value=$folder)"
}
