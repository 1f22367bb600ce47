/*
 * Immutable list item state for a trigger block: an icon resource, title and subtitle, alongside
 * the identity, payload, decoration and group fields that ItemVs requires.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.trigger

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class AutomationTriggerBlockVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val icon: ImageValue.Resource,
    val title: TextValue,
    val subtitle: TextValue,
) : ItemVs
