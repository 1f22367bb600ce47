package plugins

import androidx.annotation.LayoutRes
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** The lifecycle delegate of DelegatableFragment, imported here under this name. */
typealias FragmentPlugin = LifecycleFragmentDelegate

/** DelegatableFragment whose subclasses hand their delegates over as plugins(). */
abstract class PluginFragment(@LayoutRes contentLayoutId: Int = 0) : DelegatableFragment(contentLayoutId) {
    abstract fun plugins(): List<FragmentPlugin>

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = plugins()
}
