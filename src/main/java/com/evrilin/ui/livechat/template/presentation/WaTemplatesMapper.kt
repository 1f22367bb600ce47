/*
 * Maps a template to a list item, keeping the template as the payload and showing a readable
 * language name.
 */
package com.evrilin.ui.livechat.template.presentation

import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.ui.livechat.template.presentation.vs.TemplateItemVs

fun TemplateDto.toVs(): TemplateItemVs {
    return TemplateItemVs(
        payload = this,
        title = nameHuman,
        languageTitle = languageCode?.toFriendlyLanguageName(),
        body = message
    )
}
