@file:JvmName("CufDtoKt")

package com.evrilin.ui.profile.base.domain.bo

import com.evrilin.data.api.dto.CufDto

/**
 * The raw value string is read by the field's type: date and datetime with this package's
 * toDate/toDateTime (an unparseable value gives a null date), boolean as "true"/"false";
 * an unknown type keeps the string as text.
 */
fun CufDto.toBo(): CufBo = CufBo(
    id = id,
    folderId = folderId,
    status = when (status) {
        CufBo.Status.Active.value -> CufBo.Status.Active
        CufBo.Status.Deleted.value -> CufBo.Status.Deleted
        CufBo.Status.Archived.value -> CufBo.Status.Archived
        else -> CufBo.Status.Unknown
    },
    title = caption,
    description = description,
    createdTs = createdTs,
    lastUsageTs = lastUsageTs,
    value = when (type) {
        "number" -> CufBo.Value.Number(value)
        "date" -> CufBo.Value.Date(value?.let { runCatching { it.toDate() }.getOrNull() })
        "datetime" -> CufBo.Value.DateTime(value?.let { runCatching { it.toDateTime() }.getOrNull() })
        "boolean" -> CufBo.Value.Boolean(value?.toBooleanStrictOrNull())
        else -> CufBo.Value.Text(value)
    },
)
