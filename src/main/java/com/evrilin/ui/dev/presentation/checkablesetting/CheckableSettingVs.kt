/*
 * Describes a titled checkbox row. checked is mutable so the holder can record toggles on the same
 * instance before passing it to payload; id defaults to a new randomId per instance.
 */
package com.evrilin.ui.dev.presentation.checkablesetting

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

internal data class CheckableSettingVs(
    override val id: String = randomId(),
    override val payload: (CheckableSettingVs) -> Unit,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    var checked: Boolean
) : ItemVs
