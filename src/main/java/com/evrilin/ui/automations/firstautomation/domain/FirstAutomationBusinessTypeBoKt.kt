/*
 * Maps a business type DTO to its domain object and converts each message using its list index as
 * its id; a null message list stays null.
 */
package com.evrilin.ui.automations.firstautomation.domain

import com.evrilin.data.api.dto.automation.FirstAutomationBusinessTypeDto

fun FirstAutomationBusinessTypeDto.toBo() = FirstAutomationBusinessTypeBo(
    id = id,
    name = name,
    flowName = flowName,
    messages = messages?.mapIndexed { index, it -> it.toBo(index = index) }
)
