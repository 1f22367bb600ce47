/*
 * Parcelable enum of four keyword conditions, each carrying a lowercase string in value.
 */
package com.evrilin.domain.entity.automation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class KeywordConditionBo(val value: String) : Parcelable {
    EQUALS(value = "equals"),
    CONTAINS(value = "contains"),
    WORD_MATCH(value = "word_match"),
    STARTS(value = "starts");

    /**
     * An empty companion lets functions be declared as KeywordConditionBo.Companion extensions.
     */
    companion object
}
