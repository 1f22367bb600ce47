package com.evrilin.design.compose.component.infobanner

/**
 * Every method is a no-op by default, so implementers override only the events they need.
 */
interface InfoBannerCallbacks {

    fun onInfoBannerClick(key: Any?) {
        // no op
    }

    fun onInfoBannerLinkClick(key: Any?, url: String) {
        // no op
    }

    fun onInfoBannerActionIconClick(key: Any?) {
        // no op
    }

    fun onInfoBannerActionButtonClick(key: Any?) {
        // no op
    }

    companion object {
        /** Callbacks that ignore every event. */
        val EMPTY: InfoBannerCallbacks = object : InfoBannerCallbacks {}
    }
}
