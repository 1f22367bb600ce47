package com.evrilin.ui.profile.base.domain.bo

/**
 * The same system field (email or phone) with [value] as its new value; PrineNexViewModel hands
 * the edited (or cleared) field back with it.
 */
fun SufBo.copy(value: String?): SufBo = when (this) {
    is SufBo.Email -> copy(value = value)
    is SufBo.Phone -> copy(value = value)
}
