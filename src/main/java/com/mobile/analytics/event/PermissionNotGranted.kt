/*
 * Events for a permission-not-granted screen. Every event here, including the retry and close
 * clicks, carries the screen name parameter.
 */
package com.mobile.analytics.event

sealed class PermissionNotGranted: Event() {
    class ShowEvent(screenNameParam: ScreenNameParam): PermissionNotGranted() {
        override val id = id(this, 10295)
        override val params = toMap(screenNameParam)
    }

    /**
     * Retry and Close each nest a class named ClickedEvent, and the enclosing sealed class keeps
     * the two same-named classes apart.
     */
    sealed class Retry: PermissionNotGranted() {
        class ClickedEvent(screenNameParam: ScreenNameParam): Retry() {
            override val id = id(this, 10296)
            override val params = toMap(screenNameParam)
        }
    }

    sealed class Close: PermissionNotGranted() {
        class ClickedEvent(screenNameParam: ScreenNameParam): Close() {
            override val id = id(this, 10297)
            override val params = toMap(screenNameParam)
        }
    }
}
