/*
 * Moshi adapter that writes a Page.AbilityState as its value string and reads a string back
 * through AbilityStateParser.fromValue.
 */
package com.evrilin.data.db.converter

import com.evrilin.domain.entity.AbilityStateParser
import com.evrilin.domain.entity.Page
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object PageAbilityStateAdapter {

    @FromJson
    fun fromJson(value: String): Page.AbilityState = AbilityStateParser.fromValue(value)

    @ToJson
    fun toJson(value: Page.AbilityState): String = value.value
}
