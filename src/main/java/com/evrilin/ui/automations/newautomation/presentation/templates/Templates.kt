/*
 * Adds the templates section to a lazy list: one header item, then one card per template, each
 * reporting its tap through TemplateCallbacks with that template's id.
 */
package com.evrilin.ui.automations.newautomation.presentation.templates

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.automations.newautomation.presentation.SectionHeader

fun LazyListScope.Templates(
    state: ImmutableList<TemplateObraVio>,
    callbacks: TemplateCallbacks
) {
    // The header has a constant key, and that key cannot match any "templates_" plus number key
    // below.
    item(key = "templates_section_header") {
        SectionHeader(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            stringResource(R.string.new_automation_templates_section_title),
            stringResource(R.string.new_automation_templates_section_subtitle)
        )
    }
    // Keys come from the id, so id 7 gives "templates_7"; duplicate ids in state would give
    // duplicate keys, which Compose lazy lists reject.
    items(state, key = { "templates_${it.id}" }) { automationStarter ->
        TemplateCard(
            Modifier.padding(horizontal = 16.dp),
            automationStarter,
            { callbacks.onTemplateClick(automationStarter.id) }
        )
    }
}
