/*
 * Refreshes the stored profile of the logged-in user. On the injected dispatcher, it skips all
 * work when no token is saved. Otherwise it fetches the profile through the user API and, on
 * success, writes the name, email and avatar URL into the preferences as one bulk edit. A failed
 * request is only logged. A failure while writing the preferences cancels the bulk edit and is
 * rethrown to the caller.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.api.dto.ProfileDto
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.di.IoDispatcher
import com.evrilin.ex.executeAsResult
import com.evrilin.timber.Timber
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateSelfProfileUc @Inject constructor(
    private val userApi: UserApi,
    private val prefs: UserPrefs,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    private val timber: Timber.Tree get() = Timber.tag("UpdateSelfProfileUc")

    suspend operator fun invoke() {
        withContext(dispatcher) {

            // A missing token means no session, so the request is never sent.
            if (prefs.token == null) {
                timber.i("Unable to update self profile, user is not logged in")
                return@withContext
            }

            timber.i("Updating self profile")
            val result = userApi.selfProfile().executeAsResult { it.profile }

            if (result.isSuccess) {
                val self = result.value
                timber.i("Successfully updated self profile: $self")
                storeSelfProfile(self)
            }

            // Checked apart from isSuccess so that a failed request is logged with its exception
            // instead of being thrown.
            result.exceptionOrNull()?.let {
                timber.e(it, "Failed to update self profile")
            }
        }
    }

    private fun storeSelfProfile(self: ProfileDto) {
        // Write all profile fields in one bulk edit; drop the edit if any write fails
        prefs.beginBulk()
        try {
            prefs.myName = self.name
            prefs.myEmail = self.email
            prefs.myAvatarUrl = self.avatarUrl
        } catch (e: Exception) {
            prefs.cancelBulk()
            throw e
        }
        // Reached only after all three writes succeeded.
        prefs.endBulk(true)
    }

}
