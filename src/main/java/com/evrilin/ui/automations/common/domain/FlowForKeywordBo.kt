/*
 * Pairs a flow with a keyword as a plain data-class value.
 */
package com.evrilin.ui.automations.common.domain

import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.keywords.base.domain.KeywordBo

data class FlowForKeywordBo(
    val flow: FlowEntity,
    val keyword: KeywordBo,
)
