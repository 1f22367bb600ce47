package com.evrilin.ui.livechat

import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.TwoSourcesResult

/**
 * Only Data replaces the list. Error and Loading keep the previous pages.
 */
private fun reducer(action: TwoSourcesResult<List<Page>>, state: List<Page>): List<Page> = when (action) {
  is TwoSourcesResult.Data -> action.value
  is TwoSourcesResult.Error -> state
  is TwoSourcesResult.Loading -> state
}
