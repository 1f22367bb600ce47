package com.evrilin.ui.conversation.assign

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.value.toTextValueChars
import com.evrilin.kotlin.ex.endWith

/**
 * Sentinel value kept as a file-level constant.
 */
private const val UNASSIGNED = "unassigned"

fun mapper(selectedId: String?, myId: String?): (List<ManagerDto>) -> List<ManagerVs> = { bos: List<ManagerDto> ->
   bos.map { (id, name, avatarUrl, counter) ->
      ManagerVs.Manager(id, name.toTextValueChars(), avatarUrl.orEmpty(), counter, selectedId == id, myId == id)
   }
      .sortedBy {
         it.id == myId
      }
      .endWith(ManagerVs.Unassign)
}
