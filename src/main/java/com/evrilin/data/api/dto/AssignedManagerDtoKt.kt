package com.evrilin.data.api.dto

import com.evrilin.domain.entity.AssignedManagerBo

// Goes to src/main/java/com/evrilin/data/api/dto/ once domain/entity/AssignedManagerBo.kt compiles
// (it needs app.messaging.ParcelCreator); PageRepository maps the assignment answer with it.
fun AssignedManagerDto.toBo(): AssignedManagerBo = AssignedManagerBo(id, name, avatarUrl)
