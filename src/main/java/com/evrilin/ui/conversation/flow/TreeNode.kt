/*
 * Links each folder's loaded chunk to its parent node, so that an update can be merged into the
 * node for a given folder.
 */
package com.evrilin.ui.conversation.flow

import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.FlowFolder
import com.evrilin.domain.entity.merge

internal class TreeNode(
    val parent: TreeNode? = null,
    val folder: FlowFolder,
    var chunk: FlowChunk? = null
) {
    /**
     * Checks this node and then its ancestors only, and returns null when none matches.
     */
    fun findAndUpdateChunk(flowFolder: FlowFolder, update: FlowChunk): FlowChunk? = if (folder == flowFolder) {
        chunk = chunk.merge(update)
        chunk
    } else {
        parent?.findAndUpdateChunk(flowFolder, update)
    }
}
