/*
 * Turns changes to the my_id preference into its stored string, which may be null.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.prefs.UserPrefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMyIdUC @Inject constructor(
    private val userPrefs: UserPrefs
) {
    /**
     * Each emission is used as the key when the string is read back from the same prefs.
     */
    operator fun invoke(): Flow<String?> =
        userPrefs.observeKey(key = "my_id", skipInitial = true).map { userPrefs.getString(it) }
}
