package com.evrilin.ui.dev.presentation.valuesetting

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

/**
 * A dev-settings row under the names DevSettingsViewModel builds it with: [click] runs on a tap and is
 * the row's payload, [lineDecoration] its decoration, as in the [ValueSettingVs] constructor.
 */
fun ValueSettingVs(
    id: String = randomId(),
    title: TextValue,
    value: TextValue? = null,
    lineDecoration: Decoration? = null,
    click: (ValueSettingVs) -> Unit,
): ValueSettingVs = ValueSettingVs(id = id, payload = click, decoration = lineDecoration, title = title, value = value)
