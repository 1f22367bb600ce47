/*
 * Narrows a profile-result flow to its Data values. Each collect call re-collects the source
 * through UserProfileDataCollector1, and exceptions from the source reach the caller.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileDataFlow1(
    private val source: Flow<UserProfileResult>
) : Flow<UserProfileResult.Data> {
    override suspend fun collect(collector: FlowCollector<UserProfileResult.Data>) {
        source.collect(UserProfileDataCollector1(collector))
    }
}
