/*
 * Holds one folder row's display state, with the source CufFolderBo as payload and prepared title
 * and count texts. Decoration and group stay null unless a caller passes them, and data-class
 * equality compares all six fields.
 */
package com.evrilin.ui.profile.fields.base.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo

data class CufFolderVs(
    override val id: String,
    override val payload: CufFolderBo,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val count: TextValue,
) : ItemVs
