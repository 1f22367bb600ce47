/*
 * Exposes the repository's observed page list as a flow, always passing false to observePages.
 */
package com.evrilin.ui.settings.base.domain.uc

import com.evrilin.data.repository.pages.PagesRepository
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveLocalPagesUC @Inject constructor(
  private val pagesRepository: PagesRepository
) {
  /**
   * Declared suspend, so callers need a coroutine even though the body only returns the flow.
   */
  suspend operator fun invoke(): Flow<List<Page>> {
    return pagesRepository.observePages(false)
  }
}
