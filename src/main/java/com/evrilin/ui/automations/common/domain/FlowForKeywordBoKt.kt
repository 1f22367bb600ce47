/*
 * Maps a keyword-flow transfer object to its domain pair by converting the flow to an entity and
 * the keyword to its domain form.
 */
package com.evrilin.ui.automations.common.domain

import com.evrilin.data.api.dto.keyword.FlowForKeywordDto
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ui.automations.keywords.base.domain.toBo

fun FlowForKeywordDto.toBo() = FlowForKeywordBo(
    flow = flow.toEntity(),
    keyword = keyword.toBo()
)
