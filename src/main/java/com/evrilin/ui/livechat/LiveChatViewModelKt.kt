/*
 * Keeps the current page list unless the action is Data, whose value replaces the state wholesale.
 */
package com.evrilin.ui.livechat

import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.TwoSourcesResult

fun reducer(action: TwoSourcesResult<out List<Page>>, state: List<Page>): List<Page> = when (action) {
    is TwoSourcesResult.Data -> action.value
    else -> state
}
