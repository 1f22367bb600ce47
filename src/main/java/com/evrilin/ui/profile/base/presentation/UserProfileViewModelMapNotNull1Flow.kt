/*
 * Exposes the non-null sequence lists of loaded profiles as a flow. Every collect starts a new
 * upstream collection through UserProfileViewModelMapNotNull1Collector.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.domain.usecase.UserProfileResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the non-null sequence lists of loaded profiles.
 */
internal class UserProfileViewModelMapNotNull1Flow(
    internal val upstream: Flow<UserProfileResult.Data>,
) : Flow<List<SequenceSpecDto>> {
    override suspend fun collect(collector: FlowCollector<List<SequenceSpecDto>>) {
        upstream.collect(UserProfileViewModelMapNotNull1Collector(collector))
    }
}
