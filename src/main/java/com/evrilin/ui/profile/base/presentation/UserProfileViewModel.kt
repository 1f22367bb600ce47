package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.ShopifyFieldsDto
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.domain.usecase.UserProfileResult
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.base.domain.bo.UserProfileBo
import com.evrilin.ui.profile.fields.base.vs.toVs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause

// helpers

internal fun UserProfileResult.toUiState(): (ProfileUiState) -> ProfileUiState {
    // Each mutator ignores the previous state and replaces it outright.
    return when (this) {
        is UserProfileResult.Loading -> userProfileLoading()
        is UserProfileResult.Data -> userProfileData(value)
        is UserProfileResult.Error -> userProfileError(error)
    }
}

/**
 * An empty list maps to Empty, never to Data holding an empty list.
 */
fun List<UserTagWithState>.toTagsMutator(): (TagsUiState) -> TagsUiState {
    return { if (isEmpty()) TagsUiState.Empty else TagsUiState.Data(this) }
}

fun List<SequenceWithState>.toSeqsMutator(): (SeqsUiState) -> SeqsUiState {
    return { if (isEmpty()) SeqsUiState.Empty else SeqsUiState.Data(this) }
}

internal fun SelectTagResult.toMutator(): (TagsUiState) -> TagsUiState {
    // Only success changes state; any other result returns the previous state unchanged.
    return when (this) {
        is SelectTagResult.Success -> selectSuccess()
        else -> { prev -> prev }
    }
}

@Suppress("DuplicatedCode")
private fun SelectTagResult.Success.selectSuccess(): (TagsUiState) -> TagsUiState {
    return { prev: TagsUiState ->
        when (prev) {
            is TagsUiState.Idle, is TagsUiState.Empty -> {
                val selected = this.selected
                val tag = this.tag

                // With nothing shown, a deselection has nothing to remove, so the state is kept.
                if (selected) {
                    TagsUiState.Data(
                        tags = listOf(UserTagWithState(tag, UserTagWithState.State.SELECTED))
                    )
                } else {
                    prev
                }
            }
            is TagsUiState.Data -> {
                val selected = this.selected
                val tag = this.tag

                // The new tag goes first; prev.tags is not checked for the same id.
                if (selected) {
                    prev.copy(
                        tags = (listOf(UserTagWithState(tag, UserTagWithState.State.SELECTED))) +
                            (prev.tags)
                    )
                } else {
                    // Removes every entry with that id. Example: Data([A, B]) minus A gives
                    // Data([B]); then minus B gives Empty.
                    val tags = prev.tags.filter { it.tag.id != tag.id }

                    if (tags.isEmpty()) TagsUiState.Empty else TagsUiState.Data(tags)
                }
            }
        }
    }
}

internal fun SelectSequenceResult.toMutator(): (SeqsUiState) -> SeqsUiState {
    return when (this) {
        is SelectSequenceResult.Success -> selectSuccess()
        else -> { prev -> prev }
    }
}

private fun SelectSequenceResult.Success.selectSuccess(): (SeqsUiState) -> SeqsUiState {
    return { prev: SeqsUiState ->
        when (prev) {
            is SeqsUiState.Idle, is SeqsUiState.Empty -> {
                val selected = this.selected
                val spec = this.spec

                // With nothing shown, a deselection has nothing to remove, so the state is kept.
                if (selected) {
                    SeqsUiState.Data(
                        seqs = listOf(SequenceWithState(spec, SequenceWithState.State.SELECTED))
                    )
                } else {
                    prev
                }
            }
            is SeqsUiState.Data -> {
                val selected = this.selected
                val spec = this.spec

                // The new sequence goes first; prev.seqs is not checked for the same id.
                if (selected) {
                    prev.copy(
                        seqs = (listOf(SequenceWithState(spec, SequenceWithState.State.SELECTED))) +
                            (prev.seqs)
                    )
                } else {
                    // Removes every entry with that id; removing the last one turns the state into
                    // Empty rather than empty Data.
                    val seqs = prev.seqs.filter { it.spec.id != spec.id }

                    if (seqs.isEmpty()) SeqsUiState.Empty else SeqsUiState.Data(seqs)
                }
            }
        }
    }
}

internal fun ShopifyFieldsDto.toShopifyUiState(): (ShopifyUiState) -> ShopifyUiState {
    // Replaces any previous Shopify state, including an earlier Data.
    return { ShopifyUiState.Data(this) }
}

internal fun fieldsUiState(
    cufFolders: List<CufFolderBo>,
    botTimeZone: BotTimeZone,
    cause: EditCufCause,
): (FieldUiState) -> FieldUiState {
    return {
        // No folders gives Empty; a folder list whose folders hold no cufs still gives Data.
        if (cufFolders.isEmpty()) {
            FieldUiState.Empty
        } else {
            val uiItems = buildList {
                // A single "other" folder is shown without its folder header
                if (cufFolders.size == 1 && cufFolders[0].isOther()) {
                    val cufs = cufFolders[0].cufs
                    addAll(cufs.map { it.toVs(botTimeZone, cause) })
                } else {
                    // Each folder header precedes its own fields. Example: F1 with two cufs and F2
                    // with one give five items: F1, cuf, cuf, F2, cuf.
                    cufFolders.forEach {
                        add(it.toVs())

                        val cufs = it.cufs
                        addAll(cufs.map { it.toVs(botTimeZone, cause) })
                    }
                }
            }

            // Holds an empty list when the only folder is "other" and has no cufs.
            FieldUiState.Data(uiItems)
        }
    }
}

/**
 * Loading discards whatever was shown before, including loaded profile data.
 */
private fun userProfileLoading() = { _: ProfileUiState -> ProfileUiState.Loading }

private fun userProfileData(data: UserProfileBo): (ProfileUiState) -> ProfileUiState {
    return { ProfileUiState.Data(data) }
}

private fun userProfileError(ex: Throwable): (ProfileUiState) -> ProfileUiState {
    return { ProfileUiState.Error(ex) }
}

const val USER_PROFILE_MENU_KEY = "user_profile_menu"
const val RESULT_CHANNELS_AFFECTED = "channels_affected"
const val RESULT_EDIT_CUF = "edit_cuf"
const val RESULT_EDIT_CUFS = "edit_cufs"
const val RESULT_EDIT_TAGS = "edit_tags"
const val RESULT_EDIT_SEQS = "edit_seqs"
const val RESULT_REMOVE_TAG = "profile_remove_tag"
const val RESULT_REMOVE_SEQUENCE = "profile_remove_sequence"
