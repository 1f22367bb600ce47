package com.evrilin.domain.entity

/** Call form `ability.isEnabled()` of the [isEnabled] property (live chat callers use this form). */
@JvmName("isEnabledCall")
fun Page.BasicAbility?.isEnabled(): Boolean = isEnabled
