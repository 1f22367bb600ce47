/*
 * Hosts a Compose screen in a Material bottom sheet dialog and forwards its lifecycle callbacks to
 * a list of delegates supplied by the subclass. Each forwarded callback first lets the framework
 * run its own handling and then calls every delegate in list order, so delegates see the fragment
 * already in the new state. The view is a ComposeView whose composition is tied to the view
 * lifecycle and wraps the subclass's Content in EvriLinTheme.
 */
package com.evrilin.common.presentation.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrilin.design.compose.theme.EvriLinTheme

@Suppress("LeakingThis")
abstract class ComposeDelegatableBottomSheetDialogFragment() : BottomSheetDialogFragment() {
    /**
     * The property is read again on every forwarded callback, so a getter that builds a new list
     * would hand each callback different delegate instances.
     */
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        lifecycleDelegates.forEach { it.onSaveInstanceState(outState) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposing on the view lifecycle rather than the fragment's frees the composition
            // when the view is torn down while the fragment itself lives on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EvriLinTheme {
                    this@ComposeDelegatableBottomSheetDialogFragment.Content()
                }
            }
        }
    }

    @Composable
    abstract fun Content()
}
