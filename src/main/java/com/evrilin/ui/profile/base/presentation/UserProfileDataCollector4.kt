/*
 * Forwards UserProfileResult.Data values to the wrapped collector and discards all other results.
 * Each forward suspends until the downstream emit returns.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.FlowCollector

class UserProfileDataCollector4(
    private val collector: FlowCollector<UserProfileResult.Data>
) : FlowCollector<UserProfileResult> {
    override suspend fun emit(value: UserProfileResult) {
        if (value is UserProfileResult.Data) collector.emit(value)
    }
}
