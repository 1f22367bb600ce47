/*
 * Maps the transfer object to itself, so it serves as its own domain model.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.dto.starters.LanviNiaDto

fun LanviNiaDto.toBo() = this
