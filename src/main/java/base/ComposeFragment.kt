package base

import com.evrilin.common.presentation.delegate.ComposeDelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** The lifecycle delegate of DelegatableFragment, imported here under this name. */
typealias FragmentPlugin = LifecycleFragmentDelegate

/** ComposeDelegatableFragment whose subclasses hand their delegates over as plugins(). */
abstract class ComposeFragment : ComposeDelegatableFragment() {
    abstract fun plugins(): List<FragmentPlugin>

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = plugins()
}
