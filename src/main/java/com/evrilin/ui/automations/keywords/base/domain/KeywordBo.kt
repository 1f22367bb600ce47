/*
 * Holds a keyword's id, its system and enabled flags, and its rules. It maps a KeywordDto into
 * this form by copying those fields and converting each rule with toBo.
 */
package com.evrilin.ui.automations.keywords.base.domain

import com.evrilin.data.api.dto.keyword.KeywordDto
import com.evrilin.ui.automations.keywords.edit.data.toBo
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo

data class KeywordBo(
    val id: Long,
    val isSystem: Boolean,
    val isEnabled: Boolean,
    val keywordRules: List<KeywordRuleBo>,
)

fun KeywordDto.toBo(): KeywordBo {
    return KeywordBo(
        id = id,
        isSystem = isSystem,
        isEnabled = isEnabled,
        keywordRules = keywordRules.map { it.toBo() }
    )
}
