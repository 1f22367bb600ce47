package com.evrilin.ui.profile.tags.edit

import com.evrilin.domain.entity.PageTag
import com.evrilin.domain.entity.UserTag
import com.evrilin.domain.usecase.CreateTagResult
import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import com.evrilin.ui.profile.tags.edit.adapter.UiTag
import timber.log.Timber

/**
 * Any entry other than UiTag.Value, such as a Dummy row, is dropped with a warning.
 */
internal fun toTagsWithState(tags: List<UiTag>): List<TagSpecWithState> {
    return tags.mapNotNull { tag ->
        when (tag) {
            is UiTag.Value -> tag.tag
            else -> {
                Timber.w("Unsupported value for cast to TagSpecWithState $tag")
                null
            }
        }
    }
}

/**
 * Returns a reducer over the previous list. Only the tag whose id matches result.tag changes
 * state, and all other tags pass through unchanged.
 */
internal fun toMutator(result: SelectTagResult): (List<TagSpecWithState>) -> List<TagSpecWithState> {
    return { prev ->
        when (result) {
            is SelectTagResult.InProgress -> {
                // While the request is pending, the tag shows a transitional state: SELECTING when
                // adding it and CLEARING when removing it.
                val state = if (result.selected) TagSpecWithState.State.SELECTING else TagSpecWithState.State.CLEARING
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
            is SelectTagResult.Success -> {
                val state = if (result.selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
            is SelectTagResult.Error -> {
                // Roll the tag back to the state it had before the failed request
                val state = if (result.selected) TagSpecWithState.State.CLEAR else TagSpecWithState.State.SELECTED
                prev.map {
                    if (it.id == result.tag.id) {
                        it.copy(state = state)
                    } else {
                        it
                    }
                }
            }
        }
    }
}

internal fun PageTag.withState(selected: Boolean) = TagSpecWithState(id, name, if (selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR)

internal fun PageTag.toUserTag(): UserTag = UserTag(id, name)

/**
 * Success and Error both remove the in-progress placeholder.
 */
internal fun CreateTagResult.toNewTagState(): NewTag = when (this) {
    is CreateTagResult.InProgress -> NewTag.Progress(name)
    is CreateTagResult.Success -> NewTag.Absent
    is CreateTagResult.Error -> NewTag.Absent
}

/**
 * With query "vi" and tags "VIP" and "Video", the result is [Dummy("vi", IDLE), VIP, Video]. With
 * query "vip", it is just [VIP].
 */
internal fun toResult(tags: List<TagSpecWithState>, newTag: NewTag, query: String): List<UiTag> {
    val result = mutableListOf<UiTag>()
    // An idle dummy offering to create the query as a tag is shown unless a tag
    // is already being created or an existing tag matches the query exactly
    var dummyNeeded = true

    if (newTag is NewTag.Progress) {
        result.add(UiTag.Dummy(newTag.name, UiTag.Dummy.State.IN_PROGRESS))
        dummyNeeded = false
    }

    tags.forEach {
        // Matching is a case-insensitive substring check, so an empty query keeps every tag.
        if (!it.name.contains(query, true)) return@forEach
        result.add(UiTag.Value(it))
        // The name already contains the query, so equal length means an exact case-insensitive
        // match.
        if (dummyNeeded && it.name.length == query.length) {
            dummyNeeded = false
        }
    }

    if (dummyNeeded && query.isNotBlank()) {
        // The dummy is placed at the front so the create option sits above the matches.
        result.add(0, UiTag.Dummy(query, UiTag.Dummy.State.IDLE))
    }

    return result
}
