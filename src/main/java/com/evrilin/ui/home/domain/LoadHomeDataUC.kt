/*
 * Injectable use case that hands the page id straight to HomeRepository and returns its flow of
 * home data content unchanged.
 */
package com.evrilin.ui.home.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.home.data.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LoadHomeDataUC @Inject constructor(
    private val repository: HomeRepository
) {

    operator fun invoke(pageId: Page.Id): Flow<ContentBo<HomeDataBo>> {
        return repository.loadHomeData(pageId)
    }
}
