/*
 * Automation record that AutomationRemote inserts in batches and deletes by page, namespace, path
 * or name; status and post may be null.
 */
package app.automation3

import automation.model.AutomationStatus
import com.evrilin.domain.entity.Page

internal data class AutomationDBo(
    val pageId: Page.Id,
    val alias: String,
    val path: String,
    val name: String,
    val namespace: String,
    val lastUpdate: Long,
    val channels: kotlin.collections.List<Channel>,
    val status: AutomationStatus?,
    val stats: Statistics,
    val post: Post?,
    val builder: Builder,
    val isProcessingLocally: Boolean,
)
