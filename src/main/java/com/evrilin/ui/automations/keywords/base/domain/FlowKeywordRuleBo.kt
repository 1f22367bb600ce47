/*
 * Pairs a flow's info with one keyword; the pending-deletion flag defaults to false.
 */
package com.evrilin.ui.automations.keywords.base.domain

import com.evrilin.data.api.dto.keyword.FlowInfoDto

data class FlowKeywordRuleBo(
    val flowInfo: FlowInfoDto,
    val keyword: KeywordBo,
    val isPendingDeletion: Boolean = false,
)
