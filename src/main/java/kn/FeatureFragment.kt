package kn

import androidx.annotation.LayoutRes
import com.evrilin.common.presentation.delegate.DelegatableFragment
import com.evrilin.common.presentation.delegate.LifecycleFragmentDelegate

/** The lifecycle delegate of DelegatableFragment, imported here under this name. */
typealias Feature = LifecycleFragmentDelegate

/** DelegatableFragment whose subclasses hand their delegates over as features. */
abstract class FeatureFragment(@LayoutRes contentLayoutId: Int = 0) : DelegatableFragment(contentLayoutId) {
    abstract val features: List<Feature>

    final override val lifecycleDelegates: List<LifecycleFragmentDelegate>
        get() = features
}
