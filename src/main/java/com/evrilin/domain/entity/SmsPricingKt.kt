/*
 * Writes only the SMS prices as "smsIn;smsOut" (for example, 0.01 and 0.02 give "0.01;0.02"), and
 * leaves out the MMS prices.
 */
package com.evrilin.domain.entity

fun SmsPricing.toPrefsString(): String {
    return "$smsIn;$smsOut"
}
