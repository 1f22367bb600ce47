/*
 * Copies a flow content DTO field by field into the entity's Content, converting its nested data
 * with the flow-data mapper.
 */
package com.evrilin.data.api.dto.flow

import com.evrilin.domain.entity.automation.FlowEntity

internal fun FlowContentDto.toBo(): FlowEntity.Content {
    return FlowEntity.Content(
        type = type,
        contentId = contentId,
        caption = caption,
        namespace = namespace,
        data = data.toBo(),
    )
}
