/*
 * Builds a cold flow that unsubscribes a subscriber from a page's SMS channel through the users
 * repository, emitting Loading first and then a Data or Error state from the repository's result.
 */
package com.evrilin.ui.profile.channels.base.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UnsubscribeFromSmsUC @Inject constructor(
  private val repository: UsersRepository
) {

  operator fun invoke(pageId: Page.Id, subscriberId: User.Id): Flow<ContentBo<Any>> = flow {
    emit(ContentBo.Loading)

    val resultUc = repository.unsubscribeFromSms(pageId, userId = subscriberId)
    // The success check and the exception check are separate ifs, not an if/else pair.
    if (resultUc.isSuccess) {
      emit(ContentBo.Data(resultUc.value))
    }
    resultUc.exceptionOrNull()?.let {
      emit(ContentBo.Error(it))
    }
  }
}
