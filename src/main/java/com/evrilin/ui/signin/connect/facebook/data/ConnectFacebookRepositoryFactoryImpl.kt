/*
 * Builds repositories that each carry one account id, while sharing the injected API and IO
 * dispatcher across every instance.
 */
package com.evrilin.ui.signin.connect.facebook.data

import com.evrilin.di.IoDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepository
import com.evrilin.ui.signin.connect.facebook.domain.ConnectFacebookRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ConnectFacebookRepositoryFactoryImpl @Inject constructor(
    private val api: ConnectFacebookApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ConnectFacebookRepositoryFactory {

    /**
     * A null accountId is passed through unchanged, and the connect request then carries null for
     * the account field.
     */
    override fun create(accountId: Page.Id?): ConnectFacebookRepository {
        return ConnectFacebookRepositoryImpl(accountId, api, dispatcher)
    }
}
