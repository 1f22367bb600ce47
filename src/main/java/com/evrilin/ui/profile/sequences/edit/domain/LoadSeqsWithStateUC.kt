/*
 * Loads a page's sequences and the user's own sequences and emits them as content states: Loading
 * first, then one Data list giving each page sequence a selection state, or one Error. The profile
 * request runs only after the page request succeeds, so a page failure skips it.
 */
package com.evrilin.ui.profile.sequences.edit.domain

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.base.presentation.SequenceWithState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadSeqsWithStateUC
@Inject constructor(private val usersRepository: UsersRepository,
                    private val pageRepository: PageRepository,
) {

    operator fun invoke(params: Params): Flow<ContentBo<List<SequenceWithState>>> = flow {
        emit(ContentBo.Loading)
        pageRepository.getSequences(params.pageId)
            .onSuccess { page ->
            usersRepository.getUserProfile(params.pageId, params.userId)
                .onSuccess { userProfile ->
                    emit(merge(page, userProfile.sequences))
                }
                .onFailure {
                    emit(ContentBo.Error(it))
                }
        }.onFailure {
            emit(ContentBo.Error(it))
        }
    }

    // Marks every sequence of the page as selected when the user is subscribed to it
    fun merge(allSequences: List<SequenceSpecDto>,
              userSequences: List<SequenceSpecDto>?): ContentBo.Data<List<SequenceWithState>> {
        return with(mutableListOf<SequenceWithState>()) {
            // An id-keyed map keeps each membership check to a single lookup; a null user list
            // gives an empty map, so every sequence ends up CLEAR.
            val existSeqs = userSequences.toMap()
            // Output keeps the page's order; for example, page ids 1, 2, 3 with user ids 2 and 9
            // give CLEAR, SELECTED, CLEAR, and the unmatched 9 is dropped.
            for (seq in allSequences) {
                add(seq.withState(isSelected = existSeqs.contains(seq.id)))
            }
            ContentBo.Data(this)
        }
    }

    class Params(val pageId: Page.Id,
                 val userId: User.Id)
}

private fun SequenceSpecDto.withState(isSelected: Boolean): SequenceWithState {
    return SequenceWithState(this, state = if (isSelected) SequenceWithState.State.SELECTED else SequenceWithState.State.CLEAR)
}

private fun List<SequenceSpecDto>?.toMap(): HashMap<Long, SequenceSpecDto> {
    return hashMapOf<Long, SequenceSpecDto>().apply {
        this@toMap?.forEach {
            set(it.id, it)
        }
    }
}
