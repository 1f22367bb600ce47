/*
 * Writes a string value into a named field for a subscriber on a page and reports it as a cold
 * Flow: Loading, then Data(Unit) on success, and Error when the result holds an exception.
 */
package com.evrilin.ui.profile.channels.edit.systemfield.domain

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetSystemFieldUC @Inject constructor(private val repository: UsersRepository) {

    /**
     * The flow is cold, so collecting it twice sends the write to the repository twice.
     */
    operator fun invoke(params: Params): Flow<ContentBo<Unit>>  {
        return flow {
            emit(ContentBo.Loading)

            val result = repository.setSystemField(
                params.pageId,
                params.subscriberId,
                params.field,
                params.value
            )
            if (result.isSuccess) {
                result.value
                emit(ContentBo.Data(Unit))
            }
            // Error comes after any Data, so a collector always sees Loading before either of
            // them.
            result.exceptionOrNull()?.also { emit(ContentBo.Error(it)) }
        }
    }

    /**
     * A plain class, not a data class, so it has no generated equals or copy; each of its four
     * properties is passed unchanged to setSystemField.
     */
    class Params(
        val pageId: Page.Id,
        val subscriberId: User.Id,
        val field: String,
        val value: String
    )

}
