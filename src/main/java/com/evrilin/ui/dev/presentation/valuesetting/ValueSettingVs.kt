/*
 * Describes one value row whose payload is a click handler rather than data. The delegate invokes
 * it with this same item, so the handler can read the title, value or id.
 */
package com.evrilin.ui.dev.presentation.valuesetting

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class ValueSettingVs(

    override val id: String = randomId(),
    override val payload: (ValueSettingVs) -> Unit,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val title: TextValue,
    val value: TextValue? = null,

    ) : ItemVs
