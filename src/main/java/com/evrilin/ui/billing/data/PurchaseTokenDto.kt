package com.evrilin.ui.billing.data

/** The purchase-token request body is built once in data/api/dto; this package names it without an import. */
typealias PurchaseTokenDto = com.evrilin.data.api.dto.PurchaseTokenDto
