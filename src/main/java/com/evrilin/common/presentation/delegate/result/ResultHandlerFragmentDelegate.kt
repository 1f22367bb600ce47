/*
 * Listens for fragment results under one key once the fragment's view exists and passes each
 * result bundle to onResult.
 */
package com.evrilin.common.presentation.delegate.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

class ResultHandlerFragmentDelegate(
    private val fragment: Fragment,
    private val key: String,
    private val onResult: (Bundle) -> Unit,
) : LifecycleFragmentDelegate {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is lifecycle-aware and is registered again on each view creation.
        // Registering again for the same key replaces the previous listener.
        fragment.setFragmentResultListener(key) { k: String, r: Bundle ->
            if (k == key) onResult(r)
        }
    }

}
