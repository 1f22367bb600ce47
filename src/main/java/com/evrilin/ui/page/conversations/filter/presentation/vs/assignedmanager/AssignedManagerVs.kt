/*
 * Immutable row state for one manager in the filter list: the payload is the ManagerDto handed
 * back on click, selected drives the highlight, and nameAddition and count are optional extra
 * texts.
 */
package com.evrilin.ui.page.conversations.filter.presentation.vs.assignedmanager

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class AssignedManagerVs(
    override val id: String,
    override val payload: ManagerDto,
    override val decoration: Decoration?,
    override val group: Group? = null,
    val avatar: ImageValue,
    val selected: Boolean = false,
    val name: TextValue,
    val nameAddition: TextValue? = null,
    val count: TextValue? = null,
) : ItemVs
