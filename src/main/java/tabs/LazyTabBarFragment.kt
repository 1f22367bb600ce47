package tabs

import androidx.annotation.LayoutRes
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** The lifecycle delegate of DelegatableFragment, imported here under this name. */
typealias Tab = LifecycleFragmentDelegate

/** DelegatableFragment whose subclasses hand their delegates over as tabs. */
abstract class LazyTabBarFragment(@LayoutRes contentLayoutId: Int = 0) : DelegatableFragment(contentLayoutId) {
    abstract val tabs: List<Tab>

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = tabs
}
