/*
 * Lists the stored campaign types, converted to the domain type and back.
 */
package com.evrilin.ui.automations.syvotro.base.data

enum class SyvoTroCampaignDbo {
    IgCgt,
    IgCgtOptionalOm,
    IgCgtNextPost,
    Unknown
}
