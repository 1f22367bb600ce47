package com.evrilin.ui.billing.data

import com.squareup.moshi.JsonClass

/**
 * Has no fields, so any JSON object decodes to it; only its presence matters.
 */
@JsonClass(generateAdapter = true)
class AppleProviderDto
