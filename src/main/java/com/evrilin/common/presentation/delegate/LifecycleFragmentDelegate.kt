/*
 * Defines the callback set a fragment forwards to its delegates; every method defaults to a no-op,
 * so a delegate overrides only the callbacks it needs.
 */
package com.evrilin.common.presentation.delegate

import android.os.Bundle
import android.view.View

interface LifecycleFragmentDelegate {

    fun onCreate(savedInstanceState: Bundle?) = Unit
    fun onViewCreated(view: View, savedInstanceState: Bundle?) = Unit
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit
    fun onSaveInstanceState(outState: Bundle) = Unit
}
