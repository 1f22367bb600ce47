/*
 * Fans out a fragment's lifecycle callbacks to the subclass's lifecycleDelegates, so reusable
 * behaviour can hook into the fragment without subclassing it. Each override calls super first and
 * then every delegate in list order. The optional layout id goes straight to Fragment, whose
 * default onCreateView inflates it; with the default of 0 no view is inflated unless a subclass
 * overrides onCreateView, as the Compose variant does.
 */
package com.evrilin.common.presentation.delegate

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

@Suppress("LeakingThis")
abstract class DelegatableFragment(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId) {

    abstract val lifecycleDelegates: List<LifecycleFragmentDelegate>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleDelegates.forEach { it.onCreate(savedInstanceState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleDelegates.forEach { it.onViewCreated(view, savedInstanceState) }
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegates.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegates.forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        lifecycleDelegates.forEach { it.onPause() }
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegates.forEach { it.onStop() }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDelegates.forEach { it.onDestroy() }
    }

    /**
     * Delegates write into the fragment's own bundle after it, so their keys must not collide with
     * each other's or the fragment's.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleDelegates.forEach { it.onSaveInstanceState(outState) }
    }
}
