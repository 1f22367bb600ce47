/*
 * Wraps each API call in loadContentFlow, maps the DTO to a domain object with toBo, and shifts
 * the work onto the IO dispatcher. The account id is fixed at construction, so each instance
 * connects pages for one account only.
 */
package com.evrilin.ui.signin.connect.facebook.data

import com.evrilin.di.IoDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.loadContentFlow
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepository
import com.evrilin.ui.signin.connect.facebook.domain.FacebookConnectionBo
import com.evrilin.ui.signin.connect.facebook.domain.FacebookPageConnectionsBo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ConnectFacebookRepositoryImpl(
    private val accountId: Page.Id? = null,
    private val api: ConnectFacebookApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ConnectFacebookRepository {

    override fun loadFacebookPageConnections(): Flow<ContentBo<FacebookPageConnectionsBo>> {
        // flowOn affects everything upstream of it, so both the network call and toBo run on the
        // dispatcher rather than in the collector's context.
        return loadContentFlow {
            api.loadPages().toBo()
        }.flowOn(dispatcher)
    }

    override fun connectFacebookPage(facebookPageId: Long): Flow<ContentBo<FacebookConnectionBo>> {
        return loadContentFlow {
            // The page id is sent as a decimal string, so 12345L becomes "12345". With no account
            // id, the second field is null.
            api.connectPage(ConnectFbPageRequestDto(facebookPageId.toString(), accountId?.asStringId()))
                .toBo()
        }.flowOn(dispatcher)
    }
}
