/*
 * Identity mapping: the invite DTO serves directly as the business object.
 */
package com.evrilin.ui.invite.accept.domain

import com.evrilin.ui.invite.accept.data.InviteInfoDto

fun InviteInfoDto.toBo(): InviteInfoDto = this
