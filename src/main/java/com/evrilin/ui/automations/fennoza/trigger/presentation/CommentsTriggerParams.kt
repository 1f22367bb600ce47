/*
 * Launch arguments for the comments-trigger screen, parcelable for navigation; the variant chosen
 * decides the edit mode.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.common.domain.EditMode
import kotlinx.parcelize.Parcelize

/**
 * Subclasses fix editMode: Create passes CREATION and Edit passes EDIT. Parcelize stores only each
 * subclass's own constructor properties, and the mode is restored by that constructor.
 */
sealed class CommentsTriggerParams(
    val editMode: EditMode,
): Parcelable {

    abstract val pageId: Page.Id
    abstract val trigger: FlowTrigger.FeedComment

    @Parcelize
    data class Create(
        override val pageId: Page.Id,
        override val trigger: FlowTrigger.FeedComment,
        val showSuccessScreen: Boolean,
    ) : CommentsTriggerParams(EditMode.CREATION)

    @Parcelize
    data class Edit(
        override val pageId: Page.Id,
        override val trigger: FlowTrigger.FeedComment,
        val flowNs: String?,
    ) : CommentsTriggerParams(EditMode.EDIT)
}
