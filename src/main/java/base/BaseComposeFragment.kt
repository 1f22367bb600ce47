package base

import com.evrilin.common.presentation.delegate.ComposeDelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** ComposeDelegatableFragment whose subclasses hand their lifecycle delegates over as delegates. */
abstract class BaseComposeFragment : ComposeDelegatableFragment() {
    open val delegates: List<LifecycleFragmentDelegate> = emptyList()

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = delegates
}
