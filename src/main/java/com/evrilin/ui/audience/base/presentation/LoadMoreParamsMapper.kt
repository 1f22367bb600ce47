/*
 * Builds load-audience use case parameters from a page and segment id pair plus an indexed
 * limiter.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.LoadAudienceUC
import com.evrilin.ui.audience.base.domain.SmartSegmentBo

internal class LoadMoreParamsMapper {

    suspend operator fun invoke(
        pageIdAudienceId: Pair<Page.Id, SmartSegmentBo.Id>,
        indexed: IndexedValue<Limiter>
    ): LoadAudienceUC.Params {
        // The limiter's index is ignored, and only its value is passed, after the page id and the
        // segment id.
        return LoadAudienceUC.Params(
            pageIdAudienceId.first,
            pageIdAudienceId.second,
            indexed.value
        )
    }

}
