package com.evrilin.data.api.dto.flow

import com.evrilin.domain.entity.automation.FlowEntity

/**
 * A null message list becomes empty, and each message is mapped in order.
 */
internal fun FlowDataDto.toBo(): FlowEntity.Data {
    return FlowEntity.Data(
        oid = oid,
        messages = messages?.map { it.toBo() } ?: emptyList()
    )
}
