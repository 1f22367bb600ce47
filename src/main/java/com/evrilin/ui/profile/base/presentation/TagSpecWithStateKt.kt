/*
 * Converts tags between shapes: a stateful page tag back into a user tag, and a page tag into
 * stateful form.
 */
@file:JvmName("TagSpecWithStateKt")

package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.UserTagDto

fun TagSpecWithState.toUserTag() = UserTagDto(
    id = this.tag.id,
    name = this.tag.name
)

/**
 * Only the settled states come out of this mapping; SELECTING and CLEARING are never produced
 * here.
 */
fun PageTagDto.withState(selected: Boolean) = TagSpecWithState(
    tag = this,
    state = if (selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR
)
