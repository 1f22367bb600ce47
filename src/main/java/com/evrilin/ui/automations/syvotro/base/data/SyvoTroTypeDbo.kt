/*
 * A closed set of four type constants, ending with Unknown.
 */
package com.evrilin.ui.automations.syvotro.base.data

enum class SyvoTroTypeDbo {
    IgCgt,
    IgCgtOptionalOm,
    IgCgtNextPost,
    Unknown
}
