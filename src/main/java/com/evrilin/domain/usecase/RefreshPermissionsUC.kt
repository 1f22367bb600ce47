/*
 * Refreshes a page's permissions by sending the current Facebook login's user id and token to the
 * repository. The outcome comes back as a RefreshPermissionResult on a cold flow.
 */
package com.evrilin.domain.usecase

import com.facebook.AccessToken
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Page
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshPermissionsUC @Inject constructor(
    private val pageRepository: PageRepository,
) {

    operator fun invoke(pageId: Page.Id): Flow<RefreshPermissionResult> = flow {
        val currentAccessToken = AccessToken.getCurrentAccessToken()
        // With no Facebook token there is nothing to send, so a Failure wrapping an
        // IllegalStateException is emitted and the flow ends before the repository is called.
        if (currentAccessToken == null) {
            Timber.e("Refresh permissions: facebook access token is null")
            emit(RefreshPermissionResult.Failure(pageId, IllegalStateException("Refresh permissions: facebook access token is null")))
            return@flow
        }

        val authData = FbAuthDataDto(
            profileId = currentAccessToken.userId,
            fbToken = currentAccessToken.token
        )

        val result = pageRepository.refreshPermissions(pageId, authData)

        if (result.isSuccess) emit(RefreshPermissionResult.Success)

        // Any exception the repository result carries is emitted as a Failure tagged with the
        // requested page id.
        result.exceptionOrNull()?.let {
            emit(RefreshPermissionResult.Failure(pageId, it))
        }
    }
}
