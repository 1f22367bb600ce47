package base

import androidx.annotation.LayoutRes
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** DelegatableFragment (with its content layout) whose subclasses hand their lifecycle delegates over as delegates. */
abstract class BaseMviFragment(@LayoutRes contentLayoutId: Int = 0) : DelegatableFragment(contentLayoutId) {
    open val delegates: List<LifecycleFragmentDelegate> = emptyList()

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = delegates
}
