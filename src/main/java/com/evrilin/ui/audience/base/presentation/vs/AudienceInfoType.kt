/*
 * The kinds of info banner, set as each banner's payload so the banners can be told apart.
 */
package com.evrilin.ui.audience.base.presentation.vs

enum class AudienceInfoType {
    HOW_TO_USE_SMART_SEGMENTS,
    WARNING_FREE_PRICING,
    BLOCK_FREE_PRICING,
}
