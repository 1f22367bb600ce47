/*
 * Subscribes a callback to a navigation source's events when the fragment's view is created.
 */
package com.evrilin.common.presentation.delegate.navigation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate
import com.evrilin.util.EventObserver

/**
 * Source and owner are lambdas evaluated only in onViewCreated, so they can refer to objects not
 * ready when the delegate is constructed.
 */
class NavigationObserverFragmentDelegate(
    private val navigationSourceDelegate: () -> NavigationSourceDelegate,
    private val lifecycleOwner: () -> LifecycleOwner,
    private val observer: (NavigationAction) -> Unit,
) : LifecycleFragmentDelegate {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each onViewCreated call adds a new observer; how long it lives depends on the returned
        // owner.
        navigationSourceDelegate.invoke().navigation.observe(lifecycleOwner.invoke(), EventObserver(observer::invoke))
    }
}
