/*
 * Emits each upstream pair's first ContentBo<Boolean>, the same mapping FirstValueFlow uses; the
 * second element is ignored.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SecondFirstValueFlow(val upstream: Flow<Pair<ContentBo<Boolean>, *>>) :
    Flow<ContentBo<Boolean>> by upstream.map({ it.first })
