/*
 * Converts a bulk-action result for the domain layer by returning it unchanged.
 */
package com.evrilin.ui.audience.bulk.domain

import com.evrilin.data.api.dto.BulkActionResultDto

internal fun BulkActionResultDto.toBo(): BulkActionResultDto {
    return this
}
