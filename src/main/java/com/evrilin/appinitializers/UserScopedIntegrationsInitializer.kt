/*
 * Initializes each injected integration at startup, then keeps all of them in sync with the
 * signed-in user from appScope: every non-null id is pushed to them and starts email tracking, and
 * a null id clears them.
 */
package com.evrilin.appinitializers

import android.app.Application
import com.evrilin.data.prefs.providers.MyIdProvider
import com.evrilin.data.prefs.providers.MyProfileProvider
import com.evrilin.domain.UserScopedIntegration
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class UserScopedIntegrationsInitializer @Inject constructor(
    private val idProvider: MyIdProvider,
    private val profileProvider: MyProfileProvider,
    private val integrations: Set<@JvmSuppressWildcards UserScopedIntegration>,
    private val appScope: CoroutineScope
) : AppInitializer {

    override fun postCreate(application: Application) {
        integrations.forEach { it.init() }

        appScope.launch {
            // Leading nulls are dropped, so starting without a logged-in user never triggers
            // clear().
            idProvider.observeIdChanges()
                .dropWhile { it == null }
                .collectLatest { id ->
                    // A null id after the first non-null one means the user logged out
                    if (id == null) {
                        integrations.forEach { it.clear() }
                        return@collectLatest
                    }

                    integrations.forEach { it.setUserId(id) }

                    // This collect never ends by itself; collectLatest cancels it when the next id
                    // arrives, so emails never reach a stale user.
                    profileProvider.observeEmailChanges()
                        .filterNotNull()
                        .collect { email ->
                            integrations.forEach { it.setUserEmail(email) }
                        }
                }
        }
    }
}
