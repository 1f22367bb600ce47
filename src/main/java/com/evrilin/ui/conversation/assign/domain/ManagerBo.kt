/*
 * Returns the receiving manager DTO itself, unchanged, as its business form.
 */
package com.evrilin.ui.conversation.assign.domain

import com.evrilin.data.api.dto.ManagerDto

//FIXME BO
fun ManagerDto.toBo(): ManagerDto {
    return this
}
