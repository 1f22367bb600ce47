package fragment

import com.evrilin.common.presentation.delegate.ComposeDelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/**
 * ComposeDelegatableFragment whose subclasses hand their delegates over under one of the names
 * below (each subclass overrides one of them); the delegates are those of all three, in this order.
 */
abstract class BaseComposeFragment : ComposeDelegatableFragment() {
    open fun getModules(): List<LifecycleFragmentDelegate> = emptyList()

    open val items: List<LifecycleFragmentDelegate> = emptyList()

    open val menuItems: List<LifecycleFragmentDelegate> = emptyList()

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = getModules() + items + menuItems
}
