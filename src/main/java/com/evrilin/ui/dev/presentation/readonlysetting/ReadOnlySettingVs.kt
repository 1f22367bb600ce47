/*
 * Describes one read-only row: a required title and optional value text. The id is random by
 * default, and payload is the string handed to the delegate's click callback.
 */
package com.evrilin.ui.dev.presentation.readonlysetting

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class ReadOnlySettingVs(

    override val id: String = randomId(),
    override val payload: String? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val title: TextValue,
    val value: TextValue? = null,

    ) : ItemVs
