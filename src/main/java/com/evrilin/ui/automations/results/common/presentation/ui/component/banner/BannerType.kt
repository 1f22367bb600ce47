/*
 * Enumerates the three kinds of informational banner: no data, educational and notifications.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.banner

enum class BannerType {
    NO_DATA,

    EDUCATIONAL,

    NOTIFICATIONS,
}
