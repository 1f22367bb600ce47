/*
 * Reduces each TwoSourcesResult into the current page list: Data replaces the list, while Error
 * and Loading keep the previous pages.
 */
package com.evrilin.ui.main

import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.TwoSourcesResult

private fun reducer(action: TwoSourcesResult<List<Page>>, state: List<Page>): List<Page> =
    when (action) {
        is TwoSourcesResult.Error,
        is TwoSourcesResult.Loading -> state
        is TwoSourcesResult.Data -> action.value
    }
