/*
 * Names the two banner sizes, LARGE and MEDIUM, that InformationalBanner takes.
 */
package com.evrilin.design.compose.component.informationalbanner

enum class InformationalBannerSize {
    LARGE, MEDIUM,
}
