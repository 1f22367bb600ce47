/*
 * Loads a page's tags and then the user's profile for that page. It marks each page tag SELECTED
 * or CLEAR and emits the result through a flow that starts with ContentBo.Loading and then emits
 * Data or Error.
 */
package com.evrilin.ui.profile.tags.edit.domain

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.data.api.dto.UserTagDto
import com.evrilin.data.repository.page.tags.TagsRepository
import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.presentation.TagSpecWithState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadTagsWithStateUC @Inject constructor(
    private val tagsRepo: TagsRepository,
    private val usersRepo: UsersRepository
) {

    operator fun invoke(params: Params): Flow<ContentBo<List<TagSpecWithState>>> = flow {
        emit(ContentBo.Loading)

        val resTags = tagsRepo.getTags(params.pageId)
        if (resTags.isSuccess) {
            val pageTags = resTags.value

            // The profile is requested only after the page tags load successfully, so a failed tag
            // load emits a single Error and makes no profile call.
            val resProfile = usersRepo.getUserProfile(params.pageId, params.userId)
            if (resProfile.isSuccess) {
                emit(merge(pageTags, resProfile.value.tags))
            }
            resProfile.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }
        resTags.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    fun merge(allTags: List<PageTagDto>, userTags: List<UserTagDto>?): ContentBo.Data<List<TagSpecWithState>> {
        // Indexing user tags by id gives a constant-time lookup per page tag, and a null list
        // gives an empty map, so every tag is CLEAR; for example, page tags 1, 2, 3 with user tag
        // 2 give CLEAR, SELECTED, CLEAR.
        val userTagsById = userTags.toMap()
        return ContentBo.Data(
            value = allTags.map { it.withState(selected = userTagsById.containsKey(it.id)) }
        )
    }

    class Params(
        val pageId: Page.Id,
        val userId: User.Id
    )
}

private fun List<UserTagDto>?.toMap(): HashMap<Long, UserTagDto> {
    return HashMap<Long, UserTagDto>().apply {
        this@toMap?.forEach {
            this[it.id] = it
        }
    }
}

fun PageTagDto.withState(selected: Boolean): TagSpecWithState {
    return TagSpecWithState(
        tag = this,
        state = if (selected) TagSpecWithState.State.SELECTED else TagSpecWithState.State.CLEAR
    )
}
