/*
 * Intercepts system back presses for a fragment and lets a caller-supplied predicate decide
 * whether the press should continue. The callback is registered in onViewCreated on the activity's
 * back dispatcher. Each press asks onBackPressed, and a true answer lets the default back handling
 * run.
 */
package com.evrilin.common.presentation.delegate.backpressed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

class BackPressedFragmentDelegate(private val parentFragment: Fragment, private val onBackPressed: () -> Boolean) :
    LifecycleFragmentDelegate {

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragment.goBack { onBackPressed() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view registers it again without stacking duplicates.
        parentFragment.requireActivity().onBackPressedDispatcher.addCallback(
            parentFragment.viewLifecycleOwner,
            backPressedCallback
        )
    }

    // Temporarily disables this callback so the dispatcher falls through to the default back handling.
    private fun Fragment.goBack(condition: () -> Boolean = { true }) {
        if (condition.invoke()) {
            backPressedCallback.isEnabled = false

            activity?.onBackPressedDispatcher?.onBackPressed()

            // Re-enabled right after the re-dispatch so the next back press is intercepted again;
            // if the predicate returns false, the press is swallowed.
            backPressedCallback.isEnabled = true
        }
    }
}
