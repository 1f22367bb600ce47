package com.evrilin.domain.entity

/** Ids expressible as a String ([EntityId]) under the name User.Id uses. */
typealias StringId = EntityId
