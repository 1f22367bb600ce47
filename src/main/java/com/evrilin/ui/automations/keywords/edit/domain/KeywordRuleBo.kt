/*
 * Parcelable rule whose condition is a typed KeywordConditionBo rather than a raw string.
 */
package com.evrilin.ui.automations.keywords.edit.domain

import android.os.Parcelable
import com.evrilin.domain.entity.automation.KeywordConditionBo
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordRuleBo(
		val condition: KeywordConditionBo,
		val keywords: List<String>
) : Parcelable
