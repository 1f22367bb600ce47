/*
 * Holds email and phone values; empty when both are null.
 */
package com.evrilin.ui.profile.base.domain.bo

data class SufsBo(val email: SufBo, val phone: SufBo) {
    fun isEmpty() = email.value == null && phone.value == null
}
