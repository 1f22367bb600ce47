/*
 * A bottom sheet menu that builds its adapter binder once, on first read.
 */
package com.evrilin.ui.dev.presentation.menu

import com.evrilin.ui.menu.CustomMenuBottomSheet
import menu.AdapterBinder

open class StringToggleMenu : CustomMenuBottomSheet() {

    /**
     * NONE skips locking, so read it from one thread only.
     */
    private val menuLazy = lazy(LazyThreadSafetyMode.NONE) {
        AdapterBinder(this)
    }

    final override val menuAdapter: AdapterBinder get() = menuLazy.value
}
