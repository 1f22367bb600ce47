/*
 * Converts keyword rules between the domain form, which holds a KeywordConditionBo, and the
 * transfer form, which holds only the condition's raw value; the keywords pass through unchanged.
 */
package com.evrilin.ui.automations.keywords.edit.data

import com.evrilin.domain.entity.automation.KeywordConditionBo
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo

fun KeywordRuleBo.toDto(): KeywordRuleDto {
    return KeywordRuleDto(
        condition.value,
        keywords
    )
}

fun KeywordRuleDto.toBo(): KeywordRuleBo {
    return KeywordRuleBo(
        KeywordConditionBo.of(condition),
        keywords
    )
}
