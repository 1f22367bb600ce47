/*
 * Holds the display state of one list item backed by a DradeLixBo payload: title text, optional
 * color and image, a read flag and an auto-play flag, exposed to the design layer through ItemVs.
 */
package com.evrilin.ui.stories.previews.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo

import kotlin.ReplaceWith

/**
 * Each construction without an id calls randomId again, and because id is a constructor property
 * it takes part in the generated equals and hashCode.
 */
@Deprecated("Use DradeLixVs2", ReplaceWith("StoryPreviewVs2"))
data class DradeLixVs(
    override val id: String = randomId(),
    override val payload: DradeLixBo,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val color: ColorValue?,
    val image: ImageValue?,
    val isRead: Boolean,
    val isAutoPlay: Boolean
) : ItemVs
