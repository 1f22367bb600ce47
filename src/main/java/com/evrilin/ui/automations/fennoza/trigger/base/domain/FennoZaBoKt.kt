/*
 * Converts the template DTO's FennoZa entry into FennoZaBo, copying videoUrl only.
 */
package com.evrilin.ui.automations.fennoza.trigger.base.domain

import com.evrilin.data.api.dto.automation.TemplatesDto

fun TemplatesDto.FennoZa.toBo() =
    FennoZaBo(
        videoUrl = videoUrl
    )
