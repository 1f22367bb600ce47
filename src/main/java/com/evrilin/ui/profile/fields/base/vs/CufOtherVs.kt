/*
 * A single shared row state for the "other" entry, with the fixed id "other" and no payload,
 * decoration or group.
 */
package com.evrilin.ui.profile.fields.base.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group

object CufOtherVs : ItemVs {
    override val id: String = "other"
    override val payload: Any? = null
    override val decoration: Decoration? = null
    override val group: Group? = null

    /**
     * This delegates to the default equals, so the object is equal only to itself.
     */
    override fun equals(other: Any?): Boolean = super.equals(other)
}
