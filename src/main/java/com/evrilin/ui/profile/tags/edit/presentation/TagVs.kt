package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.presentation.TagSpecWithState

/**
 * One existing tag row of the edit-tags list: EditTagsViewModel builds it, TagItemDelegate binds it
 * (title, checkbox state, whether the row takes taps). The fields of the decompiled copy
 * app/dialog/args/TagVs.kt, as the ItemVs the readable delegate binds.
 */
data class TagVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: TagSpecWithState,
    override val group: Group? = null,
    val title: TextValue.Chars,
    val checked: Boolean,
    val clickable: Boolean,
) : ItemVs
