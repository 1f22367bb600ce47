package com.evrilin.ui.automations.syvotro.cgt.domain

/**
 * The same other action (its enabled flag kept) with [update] applied to its value, as the
 * config screen's text and caption handlers change one field of the value.
 */
fun <T : Any> SyvoTroConfigCgtBo.OtherAction<T>.updateValue(update: (T) -> T): SyvoTroConfigCgtBo.OtherAction<T> =
    copy(value = update(value))
