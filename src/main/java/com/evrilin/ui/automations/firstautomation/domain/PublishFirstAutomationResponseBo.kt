/*
 * Returns the publish response DTO unchanged as its business object.
 */
package com.evrilin.ui.automations.firstautomation.domain

import com.evrilin.data.api.dto.flow.PublishFirstAutomationResponseDto

fun PublishFirstAutomationResponseDto.toBo(): PublishFirstAutomationResponseDto {
    return this
}
