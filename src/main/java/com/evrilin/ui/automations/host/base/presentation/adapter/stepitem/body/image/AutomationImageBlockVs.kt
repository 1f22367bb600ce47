/*
 * Describes one image block list item: its identity, optional list metadata, the image state to
 * show, and a supplier that builds its context menu items when called.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.image

import com.evrilin.data.api.dto.ImageSizeDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs

data class AutomationImageBlockVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val content: Content,
) : ItemVs {

    // Context menu items are kept outside the data properties, so they take no part in equals/copy.
    constructor(
        id: String = randomId(),
        payload: Any? = null,
        decoration: Decoration? = null,
        group: Group? = null,
        content: Content,
        contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() },
    ) : this(id, payload, decoration, group, content) {
        // This runs after the property initializer below, so this value replaces the empty
        // default. Items built through the primary constructor keep the empty list.
        this.contextMenuItems = contextMenuItems
    }

    /**
     * Data carries the URL and size to draw. Loading and Error are single shared instances with no
     * fields.
     */
    sealed class Content {
        object Loading : Content()

        object Error : Content()

        data class Data(
            val url: String,
            val size: ImageSizeDto,
        ) : Content()
    }

    var contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
        private set
}
