/*
 * Looks up a stored message by its mId in the page local store, handing a null id straight to the
 * store.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.domain.entity.Message
import javax.inject.Inject

class GetMessageByMidUC @Inject constructor(
    private val localStore: PageLocalStore,
) {

    suspend operator fun invoke(mId: String?): Message? =
        localStore.getMessageByMid(mId)
}
