package com.evrilin.domain.entity

/**
 * Per-country message prices, of which toPrefsString keeps only smsIn and smsOut.
 */
class SmsPricing(
    val countryCode: String,
    /**
     * Price for receiving MMS
     */
    val mmsIn: Double,
    /**
     * Price for sending single MMS (message with attachments)
     */
    val mmsOut: Double,
    /**
     * Price for receiving simple text SMS
     */
    val smsIn: Double,
    /**
     * Price for sending single simple text SMS
     */
    val smsOut: Double,
)
