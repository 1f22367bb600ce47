/*
 * A list item for one audience user: it wraps the User as its payload under a string id, with an
 * optional decoration and group and a selection flag.
 */
package com.evrilin.ui.audience.base.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.domain.entity.User

data class AudienceUserVs(
    override val id: String,
    override val payload: User,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val selected: Boolean,
) : ItemVs
