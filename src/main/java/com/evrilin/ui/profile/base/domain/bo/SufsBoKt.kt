/*
 * Wraps the DTO's email and phone values in their typed holders.
 */
@file:JvmName("SufsBoKt")

package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.SufsDto

fun SufsDto.toBo(): SufsBo {
    return SufsBo(
        email = SufBo.Email(value = email),
        phone = SufBo.Phone(value = phone)
    )
}
